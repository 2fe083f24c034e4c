/*
 * Starts a new game for each test and checks steering, the clock, speed, pickups, level changes
 * and endings. Most tests take the frames from the race's own thread with countdown. They then
 * advance an exact number of frames by painting into an offscreen image, so positions and counters
 * can be checked step by step. upQuickensTheRaceThread and tryAgainReplaysTheLevelOnOneThread
 * leave that thread running and wait on time or flags instead. hurdleOnPlayer and finish set
 * fields directly to force a collision or a finish.
 */
package WelteFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RaceTest {

	Skelton midlet;
	GameCanvas game;

	@Before
	public void newGame() throws Exception {
		midlet = Host.start();
		Host.newGame(midlet);
		game = midlet.game;
	}

	/** Takes the frames over from the race's thread and runs the 3-2-1 countdown. */
	Graphics countdown() throws InterruptedException {
		Graphics g = Host.ownFrames(midlet);
		// The countdown gets at most 45 frames to set readyFlag, and speed is expected to be 20
		// once it is set.
		for (int i = 0; i < 45 && !game.readyFlag; i++)
			Host.frames(midlet, g, 1);
		assertTrue(game.readyFlag);
		assertEquals(20, game.speed);
		return g;
	}

	@Test
	public void raceSteersWithinTheScreenAndTimesDown() throws Exception {
		Graphics g = countdown();
		assertEquals(60, game.time);
		// Thirteen frames after the countdown take the clock from 60 to 59.
		Host.frames(midlet, g, 13);
		assertEquals(59, game.time);

		game.keyPressed(game.getKeyCode(Canvas.LEFT));
		Host.frames(midlet, g, 1);
		// One LEFT press keeps steering across frames. After twenty more frames playerX rests at
		// -15, and after thirty RIGHT frames it rests at 195, so these are the limits.
		assertEquals(65, game.playerX);
		Host.frames(midlet, g, 20);
		assertEquals(-15, game.playerX);
		game.keyPressed(game.getKeyCode(Canvas.RIGHT));
		Host.frames(midlet, g, 30);
		assertEquals(195, game.playerX);
	}

	@Test
	public void upQuickensTheRaceThread() throws Exception {
		Host.waitFor("countdown over", () -> game.readyFlag);
		int start = game.hurdleCounter;
		Thread.sleep(1500);
		int normal = game.hurdleCounter - start;
		game.keyPressed(game.getKeyCode(Canvas.UP));
		start = game.hurdleCounter;
		Thread.sleep(1500);
		int fast = game.hurdleCounter - start;
		// Both windows last 1.5 s on the live thread. UP must raise the frame count by more than a
		// third, so 30 frames must become more than 40.
		assertTrue(normal + " frames, then " + fast + " with UP", fast * 3 > normal * 4);
	}

	/** Puts the current hurdle, of the given type, on the player. */
	void hurdleOnPlayer(int type) {
		game.hurdleType = type;
		// Putting the hurdle on the player's position makes the next frame treat it as contact.
		game.hurdleX = game.playerX;
		game.hurdleY = game.playerY;
		game.canLoseLife = true;
	}

	@Test
	public void coinsScoreAndHurdlesCostLifeOnce() throws Exception {
		Graphics g = countdown();
		game.coinX = game.playerX;
		game.coinY = game.playerY;
		game.isCoinCollected = false;
		Host.frames(midlet, g, 2);
		assertEquals(1, game.coinCount);

		hurdleOnPlayer(1);
		Host.frames(midlet, g, 3);
		// Three frames on a type 1 hurdle leave lifeCount at 17 and speed at 0.
		assertEquals(17, game.lifeCount);
		assertEquals(0, game.speed);
	}

	@Test
	public void magnetAndShieldActThenWearOff() throws Exception {
		Graphics g = countdown();
		// Touching type 7 sets the magnet flag, and touching type 8 sets the shield flag.
		hurdleOnPlayer(7);
		Host.frames(midlet, g, 1);
		assertTrue(game.isMagnetCollected);
		// the next coin comes in right of the player, on the left edge, and is drawn to it
		game.playerX = -15;
		// Moving the hurdle below the screen ends contact, so only the coin's motion is measured.
		game.hurdleY = game.height + 10;
		Host.frames(midlet, g, 1);
		int coinX = game.coinX;
		Host.frames(midlet, g, 1);
		assertTrue(coinX + " to " + game.coinX, game.coinX < coinX);

		hurdleOnPlayer(8);
		Host.frames(midlet, g, 1);
		assertTrue(game.isInvincibleCollected);
		hurdleOnPlayer(1);
		Host.frames(midlet, g, 1);
		// With the shield on, this type 1 hit leaves lifeCount at 19.
		assertEquals(19, game.lifeCount);

		// After another 81 frames both effects are expected to have worn off.
		Host.frames(midlet, g, 81);
		assertFalse(game.isMagnetCollected);
		assertFalse(game.isInvincibleCollected);
	}

	@Test
	public void goalWithinTimeWinsAndTimeOutShortOfItLoses() {
		// checkLevelComplete is called directly. Reaching endValue wins even at time 0, while ten
		// short at time 0 is game over.
		game.currValue = game.endValue;
		game.time = 0;
		game.checkLevelComplete();
		assertTrue(game.levelCompleteFlag);
		assertFalse(game.gameOverFlag);

		game.levelCompleteFlag = false;
		game.currValue = game.endValue - 10;
		game.checkLevelComplete();
		assertTrue(game.gameOverFlag);
		assertFalse(game.levelCompleteFlag);
	}

	/** Runs the finish from just short of the goal until the level is complete. */
	void finish(Graphics g) {
		game.currValue = 12590;
		for (int i = 0; i < 100 && !game.levelCompleteFlag; i++)
			Host.frames(midlet, g, 1);
		assertTrue(game.levelCompleteFlag);
	}

	@Test
	public void levelsGoOneTwoOneWithTheirOwnBackgrounds() throws Exception {
		Graphics g = countdown();
		finish(g);
		game.keyPressed(midlet.LSK);
		Host.shown(midlet.formScreen);
		// After the first finish, LSK leads to the start screen with level raised to 2. Level 2's
		// background colour at (200, 150) is then checked, and backgnd3 stays null.
		assertEquals(2, game.level);
		midlet.formScreen.keyPressed(midlet.LSK);
		Host.shown(game);

		Image frame = Image.createImage(240, 320);
		g = Host.ownFrames(midlet);
		game.paint(frame.getGraphics());
		int[] pixel = new int[1];
		frame.getRGB(pixel, 0, 1, 200, 150, 1, 1);
		assertEquals(0x204020, pixel[0] & 0xffffff);
		assertNull(game.backgnd3);
		// Forty-four frames cover level 2's countdown. After the second finish, LSK sets level
		// back to 1.
		Host.frames(midlet, g, 44);
		finish(g);
		game.keyPressed(midlet.LSK);
		assertEquals(1, game.level);
	}

	@Test
	public void burntBikeEndsTheRaceAndNoLeavesTheMenuWithoutResume() throws Exception {
		Graphics g = countdown();
		game.lifeCount = 0;
		// With no lives left, 16 frames are enough to set fireFlag and end the race. RSK then
		// returns to a menu with no Resume entry.
		Host.frames(midlet, g, 16);
		assertTrue(game.fireFlag);
		assertTrue(game.gameOverFlag);
		game.keyPressed(midlet.RSK);
		Host.shown(midlet.menu);
		assertFalse(midlet.resumeOption);
		assertEquals("New Game", midlet.menu.item[0]);
	}

	@Test
	public void tryAgainReplaysTheLevelOnOneThread() throws Exception {
		Thread first = game.gameThread;
		// The race's own thread runs here. Time 0 short of the goal ends the race, and yes on the
		// start screen must replay level 1 with the clock back at 60.
		game.time = 0;
		Host.waitFor("game over", () -> game.gameOverFlag);
		game.keyPressed(midlet.LSK);
		Host.shown(midlet.formScreen);
		midlet.formScreen.keyPressed(midlet.LSK);
		Host.shown(game);
		// The old thread has a second to end while a new one runs, so exactly one thread drives
		// the replay.
		first.join(1000);
		assertFalse(first.isAlive());
		assertTrue(game.gameThread.isAlive());
		assertEquals(1, game.level);
		assertEquals(60, game.time);
	}
}
