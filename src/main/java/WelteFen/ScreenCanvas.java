/*
 * Shows the pre-game screen with a title, wrapped instructions and Yes/No soft keys. A thread
 * repaints it every 200 ms while it is shown. LSK or fire sends midlet.gameok, and RSK calls
 * midlet.resumeMidlet. setMessage also serves AMenu for its Help text.
 */
package WelteFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScreenCanvas extends Canvas implements Runnable {
	Skelton midlet;
	Thread scthread;
	int width, height, startX, StartY, displace;
	boolean imageCreated;
	String title;
	Image backgd, blockbg, buttonbg, yesButton, nobutton;

	public ScreenCanvas(Skelton midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	protected void showNotify() {
		// createImage loads only null fields, so clearing them first makes every show reload the
		// images.
		nullImage();
		createImage();
		setValue();

		if (scthread == null) {
			scthread = new Thread(this);
			scthread.start();
		}

		System.out.println("show notify of screencanvas");
	}

	protected void hideNotify() {

		// Clearing scthread ends run's loop, and the next show starts a new thread.
		scthread = null;
		nullImage();

	}

	void setValue() {
		width = 240;
		height = 320;

	}

	void nullImage() {
		backgd = null;
		blockbg = null;
		buttonbg = null;
		yesButton = null;
		nobutton = null;
	}

	void createImage() {
		imageCreated = false;
		try {
			if (backgd == null)
				backgd = Image.createImage("/game/menu.jpg");
			if (blockbg == null) // for message screenlog
				blockbg = Image.createImage("/game/data.jpg");

			if (buttonbg == null)
				buttonbg = Image.createImage("/game/s_button.png");
			if (yesButton == null)
				yesButton = Image.createImage("/game/yes.png");
			if (nobutton == null)
				nobutton = Image.createImage("/game/no.png");
		} catch (Exception e) {
			System.out.println("ex in create img of screen canvas");
		}
		imageCreated = true;

	}

	public void paint(Graphics g) {
		if (imageCreated) {
			// Fills the screen in the current colour before the background image is drawn over it.
			g.fillRect(0, 0, width, height);
			g.drawImage(backgd, 0, 0, g.TOP | g.LEFT);
			g.drawImage(blockbg, width / 2, height / 2, g.HCENTER | g.VCENTER);
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_LARGE));
			setTitle("UFO Saver", g);

			g.drawImage(buttonbg, 0, height - buttonbg.getHeight(), g.TOP
					| g.LEFT);
			g.drawImage(buttonbg, width - buttonbg.getWidth(), height
					- buttonbg.getHeight(), g.TOP | g.LEFT);
			g.drawImage(yesButton, buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);
			g.drawImage(nobutton, width - buttonbg.getWidth() / 2, height
					- buttonbg.getHeight() / 2, g.HCENTER | g.VCENTER);
			setMessage(
					"Use up key to speed up. Collect as many coins to score more. Are You Ready to Begin ?",
					g);

		}
	}

	void setTitle(String title, Graphics g) {
		this.title = title;
		g.setColor(0xffffff);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString(title, width / 2, 55, g.HCENTER | g.TOP);
	}

	/**
	 * Wraps words into lines of at most 16 characters, counting each trailing space, drawn centred
	 * at x=120 and 20 pixels apart from y=110.
	 */
	void setMessage(String message, Graphics g) {
		startX = 35;
		StartY = 110;
		displace = 0;
		// The added space ensures the last word is flushed into line.
		message += " ";
		char msgArr[] = message.toCharArray();
		int linesize = 0;
		String word = "";
		String line = "";
		for (int i = 0; i < msgArr.length; i++) {
			if (msgArr[i] == 32) // 32 - unicode value of space
			{

				int size = word.length();
				linesize = linesize + size + 1;
				// Example: "Use up key to speed up." gives running totals 4, 7, 11 and 14. "speed"
				// would reach 20, so "Use up key to " is drawn at y=110, and "speed up. " is drawn
				// at y=130 after the loop.
				if (linesize > 16) {

					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
							Font.SIZE_MEDIUM));
					g.drawString(line, 120, StartY + displace, g.HCENTER
							| g.TOP);
					linesize = size + 1;
					line = "";
					displace = displace + 20;
				}
				line += word + " ";
				word = "";
			}

			else {
				word += msgArr[i];
			} // end else

		}

		g.drawString(line, 120, StartY + displace, g.HCENTER | g.TOP);
	}

	protected void pointerPressed(int x, int y) {
		// A tap in the bottom-left corner acts as LSK and one in the bottom-right acts as RSK,
		// with each area the size of buttonbg.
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
		if ((keyCode == midlet.LSK) || (keyCode == midlet.fire)) {
			// Yes (LSK or fire) starts the game through the gameok command, and No (RSK) resumes
			// the midlet.
			midlet.commandAction(midlet.gameok, this);
		}
		if (keyCode == midlet.RSK) {

			midlet.resumeMidlet();
		}
	}

	public void run() {
		while (Thread.currentThread() == scthread) {

			try {

				// Sleeps 200 ms per cycle, so the screen repaints about five times a second.
				Thread.sleep(200);

				repaint();
			} catch (InterruptedException ex) {

				ex.printStackTrace();

			}

		}
	}

}
