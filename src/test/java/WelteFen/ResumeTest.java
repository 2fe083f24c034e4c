/*
 * Checks that pausing saves the race and Resume continues it, both within one run and after the
 * MIDlet is started again on the same in-memory record store. MenuTest also uses pause and resume.
 * pause expects the menu back with Resume first, and resume presses fire on it, since resumeMidlet
 * resets the selection to 0.
 */
package WelteFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ResumeTest {

	/** RSK during the race: the race's thread saves it and shows the menu with Resume first. */
	static void pause(Skelton midlet) throws InterruptedException {
		midlet.game.keyPressed(midlet.RSK);
		Host.shown(midlet.menu);
		assertTrue(midlet.resumeOption);
		assertEquals("Resume", midlet.menu.item[0]);
	}

	static void resume(Skelton midlet) throws InterruptedException {
		midlet.menu.keyPressed(midlet.fire);
		Host.shown(midlet.game);
	}

	@Test
	public void pauseSavesTheRaceAndResumeGoesOn() throws Exception {
		Skelton midlet = Host.start();
		Host.newGame(midlet);
		GameCanvas game = midlet.game;
		// Waiting for a few hurdles makes sure the race has moved before the snapshot.
		Host.waitFor("the race moves", () -> game.hurdleCounter > 3);
		pause(midlet);
		int distance = game.currValue, x = game.playerX, time = game.time;
		resume(midlet);
		Host.waitFor("the race goes on", () -> game.hurdleCounter > 5);
		assertEquals(1, game.level);
		assertEquals(x, game.playerX);
		// Across the pause, x stays the same, the distance does not drop and at most one second
		// comes off the clock.
		assertTrue(game.currValue >= distance && time - game.time <= 1);
	}

	@Test
	public void restartResumesTheSavedRaceOnLevelTwo() throws Exception {
		Skelton midlet = Host.start();
		Host.newGame(midlet);
		midlet.game.level = 2;
		midlet.game.startGame();
		midlet.game.currValue = 5000;
		midlet.game.time = 30;
		pause(midlet);

		// A second Host.start builds a new MIDlet that reads the race pause saved back from the
		// store.
		midlet = Host.start();
		GameCanvas game = midlet.game;
		assertTrue(midlet.resumeOption);
		assertEquals(2, game.level);
		assertEquals(5000, game.currValue);
		assertEquals(30, game.time);
		resume(midlet);
		Graphics g = Host.ownFrames(midlet);
		// The resumed level 2 race leaves backgnd3 null, and sixty frames take it past the saved
		// 5000.
		assertNull(game.backgnd3);
		Host.frames(midlet, g, 60);
		assertTrue(game.currValue > 5000);
	}
}
