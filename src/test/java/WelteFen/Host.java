package WelteFen;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator without a window and drives it as a player would.
 */
class Host {

	static Skelton start() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"WelteFen.Skelton" });
		Skelton midlet = (Skelton) MIDletBridge.getCurrentMIDlet();
		shown(midlet.menu);
		return midlet;
	}

	/** Waits until the host shows d; Display.setCurrent takes effect on the host's event thread. */
	static void shown(Displayable d) throws InterruptedException {
		waitFor(d + " is shown", d::isShown);
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(what, condition.getAsBoolean());
	}

	/** Starts level 1 from the menu: New Game, then yes on the start screen. */
	static void newGame(Skelton midlet) throws InterruptedException {
		midlet.menu.currentSelect = midlet.resumeOption ? 1 : 0;
		midlet.menu.keyPressed(midlet.LSK);
		shown(midlet.formScreen);
		midlet.formScreen.keyPressed(midlet.LSK);
		shown(midlet.game);
	}

	/** Stops the race's own thread, so that the test drives each frame. */
	static Graphics ownFrames(Skelton midlet) throws InterruptedException {
		Thread t = midlet.game.gameThread;
		midlet.game.gameThread = null;
		t.join(1000);
		return Image.createImage(240, 320).getGraphics();
	}

	static void frames(Skelton midlet, Graphics g, int n) {
		for (int i = 0; i < n; i++)
			midlet.game.paint(g);
	}
}
