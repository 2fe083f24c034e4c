/*
 * Drives the menu of a newly started MIDlet through key codes, pointer presses and direct
 * selection, then checks its fields and painted pixels. @Before starts the MIDlet through
 * Host.start and records the item labels. select and the checks work by label, whether or not
 * Resume leads the list. pixel paints the menu as it is now into an offscreen image and reads back
 * one colour. The sound test reaches the menu from a running race through ResumeTest.pause.
 */
package WelteFen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	Skelton midlet;
	AMenu menu;
	String[] items;

	@Before
	public void start() throws Exception {
		midlet = Host.start();
		menu = midlet.menu;
		// Only the first size() labels are copied. Later tests compare against this copy to
		// confirm the menu was rebuilt with the same items.
		items = Arrays.copyOf(menu.item, menu.size());
	}

	/**
	 * getKeyCode turns the game action into this device's key code, so the test does not depend on
	 * the emulator's numbering.
	 */
	void press(int gameAction, int times) {
		for (int i = 0; i < times; i++)
			menu.keyPressed(menu.getKeyCode(gameAction));
	}

	void select(String item) {
		// indexOf returns -1 for a label missing from the snapshot, so pass only labels the menu
		// holds.
		menu.currentSelect = Arrays.asList(items).indexOf(item);
	}

	/** The colour at (x, y) of the menu as it paints now. */
	int pixel(int x, int y) {
		Image frame = Image.createImage(240, 320);
		menu.paint(frame.getGraphics());
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte that getRGB returns, leaving 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	@Test
	public void upAndDownStayWithinTheItems() {
		// The selection clamps rather than wraps: UP at 0 stays 0, and ten DOWNs stop on the last
		// index.
		press(Canvas.UP, 1);
		assertEquals(0, menu.currentSelect);
		press(Canvas.DOWN, 2);
		assertEquals(2, menu.currentSelect);
		press(Canvas.DOWN, 10);
		assertEquals(items.length - 1, menu.currentSelect);
		press(Canvas.UP, 10);
		assertEquals(0, menu.currentSelect);
	}

	@Test
	public void newGameShowsTheStartScreenAndNoGoesBack() throws Exception {
		select("New Game");
		// The bottom corners act as soft keys: the left one selects and the right one on the start
		// screen goes back.
		menu.pointerPressed(5, 315); // the bottom-left button
		Host.shown(midlet.formScreen);
		midlet.formScreen.pointerPressed(235, 315); // the bottom-right button
		Host.shown(menu);
		assertArrayEquals(items, Arrays.copyOf(menu.item, menu.size()));
		Host.newGame(midlet);
		assertEquals(1, midlet.game.level);
	}

	@Test
	public void helpAndAboutOpenTheirPageAndOkReturns() throws Exception {
		for (String page : new String[] { "Help", "About Us" }) {
			select(page);
			menu.keyPressed(midlet.LSK);
			assertTrue(menu.StillScreen);
			// Help draws its label at (120, 60); About Us its logo at (0, 0).
			if (page == "Help")
				assertEquals(0xc0ffc0, pixel(120, 65));
			else
				assertTrue(pixel(5, 5) > 0xd0d0d0);
			menu.keyPressed(midlet.LSK);
			// The second LSK leaves the page. The pause lets the host deliver its events before
			// state and pixels are read.
			Thread.sleep(200); // the host's show and hide events
			assertFalse(menu.StillScreen);
			assertEquals(0, menu.currentSelect);
			// On return the selection is 0 and the first row, just below StartY, has the highlight
			// colour.
			assertEquals(0xff9900, pixel(100, menu.StartY + 2)); // the first item, highlighted
			assertArrayEquals(items, Arrays.copyOf(menu.item, menu.size()));
		}
	}

	@Test
	public void soundTogglesAndPlaysOnlyWhileOn() throws Exception {
		select("Sound");
		// Rows are 50 pixels apart. For example, Sound at index 1 is checked at StartY + 62.
		int labelY = menu.StartY + menu.currentSelect * 50 + 12;
		assertEquals(0x40ff40, pixel(120, labelY));
		menu.keyPressed(midlet.LSK);
		assertEquals(0xff4040, pixel(120, labelY));
		// LSK flips the label's colour, LEFT sets soundPlay on and RIGHT sets it off.
		press(Canvas.LEFT, 1);
		assertTrue(menu.soundPlay);
		press(Canvas.RIGHT, 1);
		assertFalse(menu.soundPlay);

		Host.newGame(midlet);
		ResumeTest.pause(midlet);
		// The off setting survives a race and a pause, and while it holds playSound prints
		// nothing.
		assertFalse(menu.soundPlay);
		assertEquals("", played(midlet));
		menu.soundPlay = true;
		// There is no sound device here: the media API refuses the sound and playSound prints why.
		assertTrue(played(midlet).contains("playSound"));
	}

	static String played(Skelton midlet) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			midlet.playSound(5);
		} finally {
			// Restoring System.out in finally keeps later output visible even if playSound throws.
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void exitPromptTakesPrecedenceAndYesEndsTheMidlet() throws Exception {
		menu.keyPressed(midlet.RSK);
		assertTrue(midlet.exitFlag);
		menu.keyPressed(midlet.RSK);
		assertFalse(midlet.exitFlag);

		select("Help");
		// With the exit prompt up, LSK answers it instead of opening Help. The host then no longer
		// reports this MIDlet as current.
		menu.keyPressed(midlet.RSK);
		menu.keyPressed(midlet.LSK);
		assertFalse(menu.StillScreen);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
