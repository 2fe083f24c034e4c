package WelteFen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: builds the race, reads settings and the saved race from record store "LAK" and
 * switches between the menu, the start screen and the race.
 */
public class Skelton extends MIDlet implements CommandListener {

	Display display;
	GameCanvas game;
	GameParam param;
	ScreenCanvas formScreen;
	AMenu menu;
	Command ok, select, gameok;
	boolean exitFlag, resumeOption;
	// MicroEmulator's key codes for the left and right soft keys and select
	int LSK = -6, RSK = -7, fire = -5;

	protected void startApp() {
		if (display == null) {
			display = Display.getDisplay(this);
			ok = new Command("Ok", Command.OK, 1);
			select = new Command("Select", Command.OK, 1);
			gameok = new Command("Yes", Command.OK, 1);
			// GameParam loads into and saves from the game, so it exists first; levelSetting gives a
			// race resumed after a restart the fields that the store does not keep.
			game = new GameCanvas(this);
			game.levelSetting();
			param = new GameParam(this);
			param.readParamsFromDB();
			formScreen = new ScreenCanvas(this);
			menu = new AMenu(this);
			menu.soundPlay = !param.soundoff;
			resumeMidlet();
		}
	}

	protected void pauseApp() {
	}

	/**
	 * Saves the sound setting and the race, then tells the host that the MIDlet has ended.
	 */
	public void destroyApp(boolean unconditional) {
		param.soundoff = !menu.soundPlay;
		param.saveParamsToDB();
		notifyDestroyed();
	}

	/**
	 * Shows the menu, rebuilt with Resume first while the race can be resumed.
	 */
	public void resumeMidlet() {
		resumeOption = param.isResumable;
		while (menu.size() > 0)
			menu.delete(0);
		if (resumeOption)
			menu.appendItem("Resume");
		menu.appendItem("New Game");
		menu.appendItem("Sound");
		menu.appendItem("Help");
		menu.appendItem("About Us");
		menu.currentSelect = 0;
		// MicroEmulator hides the current screen after showing it again, which would stop the menu.
		if (display.getCurrent() != menu)
			display.setCurrent(menu);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == select)
			display.setCurrent(formScreen);
		else if (c == gameok) {
			game.startGame();
			display.setCurrent(game);
		} else if (c == ok)
			resumeMidlet();
	}

	/**
	 * Plays /sound/n.wav through the media API while sound is on in the menu.
	 */
	public void playSound(int n) {
		if (menu.soundPlay) {
			try {
				Player player = Manager.createPlayer(getClass().getResourceAsStream(
						"/sound/" + n + ".wav"), "audio/x-wav");
				player.start();
			} catch (Exception e) {
				System.out.println("ex in playSound " + e);
			}
		}
	}
}
