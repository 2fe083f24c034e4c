/*
 * Draws the game's main menu on a full-screen canvas and routes its key and touch input. Labels
 * are added through appendItem, and paint picks one of three views. It shows an exit confirmation
 * while midlet.exitFlag is set, a Help or About page while StillScreen is set, and otherwise the
 * item list with the current selection highlighted. showNotify reloads the images and starts a
 * thread that repaints every 50 ms. hideNotify drops that thread and the images. keyPressed turns
 * soft keys and fire into midlet commands, and pointerPressed maps taps on the bottom corners to
 * the same soft keys.
 */
package WelteFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AMenu extends Canvas implements Runnable {

	Skelton midlet;
	ScreenCanvas sc;
	/**
	 * Layout values are fixed by setValue for a 240x320 screen rather than read from
	 * getWidth/getHeight.
	 */
	int height, width, startX, StartY, displace;
	boolean imageCreated, soundPlay, soundPlayR;
	Thread menuThread;
	Image backgd, block, buttonbg, menuBtnSelect, menuBtnUnselect, selectbt,
			exitbt, yesbt, nobt, okbt, txtResume, txtNewGame, txtAbout, txtHelp,
			txtSound, soundOn, soundOff, soundSelect, logo;
	/**
	 * Holds at most 10 labels; only the first count entries are live.
	 */
	String item[] = new String[10]; // list for menu items
	int count, currentSelect;
	/**
	 * StillScreen means a Help or About page is showing, backtoMenu means the next LSK or fire
	 * leaves it, and threadFlag lets run repaint.
	 */
	boolean StillScreen, backtoMenu, threadFlag;

	public AMenu(Skelton midlet) {
		this.midlet = midlet;
		setValue();
		sc = new ScreenCanvas(midlet);
	}

	protected void showNotify() {
		System.out.println(" sh nt of menu called");
		setFullScreenMode(true);
		// createImage only loads fields that are null, so clearing them first forces a fresh load
		// on every show.
		nullImage();
		createImage();
		threadFlag = true;
		// hideNotify sets menuThread to null, so each later show starts exactly one new repaint
		// loop.
		if (menuThread == null) {
			menuThread = new Thread(this);
			menuThread.start();
		}
	}

	protected void hideNotify() {
		// Clearing the reference ends run's loop, because its loop condition compares the running
		// thread with menuThread.
		menuThread = null;
		StillScreen = false;
		backtoMenu = false;
		threadFlag = false;
		nullImage();
	}

	/**
	 * Also sets count to 0, which empties the visible list; the labels stay in item until the next
	 * appendItem calls overwrite them.
	 */
	public void setValue() {
		height = 320;
		width = 240;
		startX = 35;
		count = 0;
		StartY = 70;
		displace = 10;
		currentSelect = 0;
		StillScreen = false;
		soundPlay = true;
		soundPlayR = true;
		backtoMenu = false;
	}

	void nullImage() {
		backgd = null;
		block = null;
		buttonbg = null;
		selectbt = null;
		exitbt = null;
		yesbt = null;
		nobt = null;
		okbt = null;
		menuBtnSelect = null;
		menuBtnUnselect = null;
		soundOn = null;
		soundOff = null;
		soundSelect = null;
		txtResume = null;
		txtNewGame = null;
		txtAbout = null;
		txtHelp = null;
		txtSound = null;
		logo = null;
	}

	void createImage() {
		try {
			// imageCreated becomes true only after every load succeeds; if any load throws, it
			// stays false and paint skips the item list.
			imageCreated = false;
			if (backgd == null)
				backgd = Image.createImage("/game/menu.jpg");
			if (block == null) // for message screenlog
				block = Image.createImage("/game/data.jpg");

			if (buttonbg == null)
				buttonbg = Image.createImage("/game/s_button.png");
			if (selectbt == null)
				selectbt = Image.createImage("/game/select.png");
			if (exitbt == null)
				exitbt = Image.createImage("/game/exit.png");
			if (yesbt == null)
				yesbt = Image.createImage("/game/yes.png");
			if (nobt == null)
				nobt = Image.createImage("/game/no.png");
			if (okbt == null)
				okbt = Image.createImage("/game/ok.png");
			if (menuBtnUnselect == null)
				menuBtnUnselect = Image.createImage("/game/button2.png");
			if (menuBtnSelect == null)
				menuBtnSelect = Image.createImage("/game/button1.png");

			if (txtResume == null)
				txtResume = Image.createImage("/game/resume.png");
			if (txtNewGame == null)
				txtNewGame = Image.createImage("/game/new-game.png");
			if (txtAbout == null)
				txtAbout = Image.createImage("/game/about.png");
			if (txtHelp == null)
				txtHelp = Image.createImage("/game/help.png");

			if (soundOn == null)
				soundOn = Image.createImage("/game/soundon.png");
			if (soundOff == null)
				soundOff = Image.createImage("/game/soundoff.png");
			if (logo == null)
				logo = Image.createImage("/game/logo.jpg");

			imageCreated = true;
		} catch (Exception e) {
			System.out.println("ex in paint of Menu");
		}
	}

	public void paint(Graphics g) {
		// The exit confirmation takes precedence over both the info page and the item list.
		if (midlet.exitFlag == true) {

			if (backgd != null)
				g.drawImage(backgd, 0, 0, g.TOP | g.LEFT);
			if (block != null)
				g.drawImage(block, width / 2, height / 2, g.HCENTER | g.VCENTER);

			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_MEDIUM));
			g.drawString("Do You Want to Exit?", width / 2, height / 2,
					g.HCENTER | g.TOP);

			g.drawImage(buttonbg, 0, height - buttonbg.getHeight(), g.TOP
					| g.LEFT);
			g.drawImage(buttonbg, width - buttonbg.getWidth(), height
					- buttonbg.getHeight(), g.TOP | g.LEFT);
			g.drawImage(yesbt, buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);
			g.drawImage(nobt, width - buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);
		} else if (StillScreen)
			drawScreen(g);
		else // Menu items
		{
			if (imageCreated) {

				if (backgd != null)
					g.drawImage(backgd, 0, 0, Graphics.TOP | Graphics.LEFT);

				// Each row sits at StartY + i*(displace + button height); for example, with
				// 40-pixel buttons, row 2 starts at 70 + 2*50 = 170 and its label 8 pixels lower.
				for (int i = 0; i < count; i++) {
					if (currentSelect == i) // draw for selected item
						g.drawImage(menuBtnSelect, startX, StartY + i
								* (displace + menuBtnUnselect.getHeight()), 0);

					else
						// draw for unselected item
						g.drawImage(menuBtnUnselect, startX, StartY
								+ i
								* (displace + menuBtnUnselect.getHeight()), 0);

					// Labels are matched with ==, so item entries must be the same String
					// instances as these literals. Resume is drawn only while midlet.resumeOption
					// is set.
					if (midlet.resumeOption && item[i] == "Resume")
						g.drawImage(txtResume, width / 2, StartY + i
								* (displace + menuBtnUnselect.getHeight()) + 8,
								g.HCENTER | g.TOP);

					if (item[i] == "New Game")
						g.drawImage(txtNewGame, width / 2, StartY + i
								* (displace + menuBtnUnselect.getHeight()) + 8,
								g.HCENTER | g.TOP);

					if (item[i] == "Help")
						g.drawImage(txtHelp, width / 2, StartY + i
								* (displace + menuBtnUnselect.getHeight()) + 8,
								g.HCENTER | g.TOP);

					if (item[i] == "About Us")
						g.drawImage(txtAbout, width / 2, StartY + i
								* (displace + menuBtnUnselect.getHeight()) + 8,
								g.HCENTER | g.TOP);

					// The Sound row shows the on or off image according to soundPlay, which
					// keyPressed toggles.
					if (item[i] == "Sound")
						if (soundPlay == true)
							g.drawImage(soundOn, width / 2, StartY
									+ i
									* (displace + menuBtnUnselect.getHeight())
									+ 8, g.HCENTER | g.TOP);
						else
							g.drawImage(soundOff, width / 2,
									StartY
											+ i
											* (displace + menuBtnUnselect
													.getHeight()) + 8, g.HCENTER
											| g.TOP);

				}

				// These are the left Select and right Exit soft-key areas, and pointerPressed
				// tests the same rectangles.
				g.drawImage(buttonbg, 0, height - buttonbg.getHeight(), g.TOP
						| g.LEFT);
				g.drawImage(buttonbg, width - buttonbg.getWidth(), height
						- buttonbg.getHeight(), g.TOP | g.LEFT);
				g.drawImage(selectbt, buttonbg.getWidth() / 2, height
						- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);
				g.drawImage(exitbt, width - buttonbg.getWidth() / 2, height
						- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);

			}
		}
	}

	void appendItem(String item_) {
		// An eleventh append exceeds the 10-slot array and throws ArrayIndexOutOfBoundsException.
		item[count] = item_;
		count++;
	}

	void drawScreen(Graphics g) {

		// Only Help and About Us have pages; for any other selected label, nothing is drawn while
		// StillScreen is set.
		if (item[currentSelect] == "Help") {
			if (backgd != null)
				g.drawImage(backgd, 0, 0, g.TOP | g.LEFT);
			if (block != null)
				g.drawImage(block, width / 2, height / 2, g.HCENTER | g.VCENTER);

			g.drawImage(txtHelp, width / 2, 60, g.HCENTER | g.TOP);
			g.setColor(0xffffff);
			// Reuses ScreenCanvas's word wrapping, which draws centred lines from y=110 downward.
			sc.setMessage(
					"Use left/Right key to save your player from hurdles and collect coins.",
					g);

			g.drawImage(buttonbg, 0, height - buttonbg.getHeight(), g.TOP
					| g.LEFT);
			g.drawImage(okbt, buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);

		} else if (item[currentSelect] == "About Us") {

			if (backgd != null)
				g.drawImage(backgd, 0, 0, g.TOP | g.LEFT);
			if (block != null)
				g.drawImage(block, width / 2, height / 2, g.HCENTER | g.VCENTER);
			g.setColor(0x000000);
			g.fillRect(width, height, 0, 0);
			g.drawImage(logo, 0, 0, g.TOP | g.LEFT);

			g.drawImage(buttonbg, 0, height - buttonbg.getHeight(), g.TOP
					| g.LEFT);
			g.drawImage(okbt, buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);

		}

	}

	public int size() {
		return count;
	}

	public void delete(int index) {
		// Shifts later entries left and clears the last slot; for example, [A,B,C] with delete(0)
		// becomes [B,C,null] with count 2. An index at or past count is ignored.
		if (index < count && count > 0) {
			for (int i = index; i < count - 1; i++)
				item[i] = item[i + 1];

			item[count - 1] = null;
			count--;
			repaint();
		}
	}

	protected void pointerPressed(int x, int y) {
		// A tap inside the bottom-left button-sized rectangle acts as LSK, and one in the
		// bottom-right rectangle acts as RSK.
		if ((x > 0) && (x < buttonbg.getWidth()) && (y < height)
				&& (y > height - buttonbg.getHeight())) {
			keyPressed(midlet.LSK);
		}
		if ((x > width - buttonbg.getWidth()) && (x < width) && (y < height)
				&& (y > height - buttonbg.getHeight())) {
			keyPressed(midlet.RSK);
		}
	}

	protected void keyPressed(int keyCode) {
		// While the exit prompt shows, LSK or fire quits. On an info page it returns to the menu,
		// and otherwise it acts on the selected label.
		if ((keyCode == midlet.LSK) || (keyCode == midlet.fire)) {

			if (midlet.exitFlag == true)
				midlet.destroyApp(true);
			else if (backtoMenu == true) {
				// Resets the selection and page flags before the ok command hands control back.
				setValue();
				midlet.commandAction(midlet.ok, this); // ok command

			} else {

				// New Game starts from level 1 before the select command runs.
				if (item[currentSelect] == "New Game") {
					midlet.game.level = 1;
					midlet.commandAction(midlet.select, this); // select command
				} else if (item[currentSelect] == "Resume") {
					midlet.game.resumeGame();
					midlet.display.setCurrent(midlet.game);
				} else if (item[currentSelect] == "Sound")
					;
				else {
					StillScreen = true;
					backtoMenu = true;
				}

				// LSK or fire flips soundPlay each time Sound is chosen.
				if (item[currentSelect] == "Sound") {
					if (soundPlay == false)
						soundPlay = true;
					else if (soundPlay == true)
						soundPlay = false;
				}

			}
		}
		// RSK opens or closes the exit prompt, but is ignored on an info page.
		if ((keyCode == midlet.RSK) && (StillScreen == false))
		{
			if (midlet.exitFlag == true)
				midlet.exitFlag = false;
			else
				midlet.exitFlag = true;
		}

		// Runs for every key, including the soft keys handled above. Up and down stay within
		// 0..count-1 and stay still on a Help or About page; left and right set sound on or off
		// only while Sound is selected.
		switch (getGameAction(keyCode)) {
		case UP:

			if (currentSelect > 0 && StillScreen == false)
				currentSelect--;
			break;

		case DOWN:

			if (currentSelect < (count - 1) && StillScreen == false)
				currentSelect++;
			break;

		case LEFT:
			if (item[currentSelect] == "Sound")
				soundPlay = true;
			break;

		case RIGHT:
			if (item[currentSelect] == "Sound")
				soundPlay = false;
			break;
		}

	}

	public void run() {
		// The loop ends once hideNotify replaces menuThread; with threadFlag false the thread
		// waits briefly on this object instead of repainting, then checks again.
		while (Thread.currentThread() == menuThread) {
			if (threadFlag == true) {
				try {
					// The 50 ms sleep limits repaints to about twenty per second.
					Thread.sleep(50);
					repaint();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				try {
					synchronized (this) {
						wait(50);
					}
				} catch (Exception ex) {
				}
			}
		}
	}
}
