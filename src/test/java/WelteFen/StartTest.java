package WelteFen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {

	@Test
	public void firstStartShowsMenuAndWritesDefaults() throws Exception {
		Skelton midlet = Host.start();
		assertFalse(midlet.resumeOption);
		assertArrayEquals(new String[] { "New Game", "Sound", "Help", "About Us" },
				java.util.Arrays.copyOf(midlet.menu.item, midlet.menu.size()));
		RecordStore db = RecordStore.openRecordStore("LAK", false);
		assertEquals(3, db.getNumRecords());
		db.closeRecordStore();
		assertEquals("****", midlet.param.name[4]);
		assertFalse(midlet.param.soundoff);
	}
}
