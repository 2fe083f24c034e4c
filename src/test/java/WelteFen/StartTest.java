/*
 * Checks the defaults the MIDlet uses when record store "LAK" is missing or too short. Each test
 * starts once so the store exists and can be deleted. It then starts again and expects a menu
 * without Resume, five "****" names, zero scores and sound on.
 */
package WelteFen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {

	static void assertDefaults(Skelton midlet) {
		assertFalse(midlet.resumeOption);
		assertArrayEquals(new String[] { "New Game", "Sound", "Help", "About Us" },
				Arrays.copyOf(midlet.menu.item, midlet.menu.size()));
		assertArrayEquals(new String[] { "****", "****", "****", "****", "****" }, midlet.param.name);
		assertArrayEquals(new int[5], midlet.param.maxscore);
		assertFalse(midlet.param.soundoff);
	}

	@Test
	public void firstStartShowsMenuAndWritesDefaults() throws Exception {
		Host.start();
		RecordStore.deleteRecordStore("LAK");
		assertDefaults(Host.start());
		RecordStore db = RecordStore.openRecordStore("LAK", false);
		// The defaults are written back as three records.
		assertEquals(3, db.getNumRecords());
		db.closeRecordStore();
	}

	@Test
	public void storeWithFewerThanThreeRecordsGetsDefaults() throws Exception {
		Host.start();
		RecordStore.deleteRecordStore("LAK");
		RecordStore db = RecordStore.openRecordStore("LAK", true);
		// A store holding a single one-byte record is treated like a missing one.
		db.addRecord(new byte[] { 0 }, 0, 1);
		db.closeRecordStore();
		assertDefaults(Host.start());
	}
}
