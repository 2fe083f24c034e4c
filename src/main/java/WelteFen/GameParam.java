/*
 * Saves and loads settings, high scores and saved game state in the record store "LAK". The store
 * uses three records: 1 holds a sound byte, 2 holds a vibration byte, and 3 holds a serialized
 * block from compressToByte. readParamsFromDB fills defaults and writes a full save when fewer
 * than three records exist. Otherwise it reads all three back into this object and into
 * midlet.game.
 */
package WelteFen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameParam {

	public int[] maxscore = new int[5];
	public String[] name = new String[5];
	public boolean soundoff, vibrationoff, ispaused, isResumable;
	Skelton midlet;
	boolean addRecords;

	public GameParam(Skelton midlet) {
		this.midlet = midlet;
		System.out.println("game---- " + midlet.game);
	}

	/**
	 * Serializes five scores, five names, two flags and eight game fields; expandToVars must read
	 * them in this exact order and type.
	 */
	byte[] compressToByte() {
		ByteArrayOutputStream byteArrayOut = null;
		DataOutputStream out = null;
		byte[] outputBuffer = null;
		System.out.println("compdb  ");
		try {
			byteArrayOut = new ByteArrayOutputStream();
			out = new DataOutputStream(byteArrayOut);
			for (int i = 0; i < 5; i++)
				out.writeInt(maxscore[i]);
			for (int i = 0; i < 5; i++)
				out.writeUTF(name[i]);
			out.writeBoolean(isResumable);
			out.writeBoolean(ispaused);
			// These game fields follow the scores and flags, ending with time and startTime.
			out.writeInt(midlet.game.level);
			out.writeInt(midlet.game.endValue);
			out.writeInt(midlet.game.playerX);
			out.writeInt(midlet.game.currValue);
			out.writeInt(midlet.game.playerY);
			out.writeBoolean(midlet.game.leftmove);
			out.writeInt(midlet.game.time);
			out.writeInt(midlet.game.startTime);

			outputBuffer = byteArrayOut.toByteArray();

		} catch (Exception e) {
			System.out.println("compdb  " + e + "compreess to byte");
		} finally {
			try {
				out.close();
			} catch (Exception ex) {
			}
			try {
				byteArrayOut.close();
			} catch (Exception ex) {
				System.out.println("compdb  " + ex);
			}
		}
		return outputBuffer;
	}

	void expandToVars(byte[] inputBuffer) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(inputBuffer));
			// Mirrors compressToByte field for field, so a change to one format must be repeated
			// in the other.
			for (int i = 0; i < 5; i++)
				maxscore[i] = in.readInt();
			for (int i = 0; i < 5; i++)
				name[i] = in.readUTF();

			isResumable = in.readBoolean();
			ispaused = in.readBoolean();

			midlet.game.level = in.readInt();
			midlet.game.endValue = in.readInt();
			midlet.game.playerX = in.readInt();
			midlet.game.currValue = in.readInt();
			midlet.game.playerY = in.readInt();
			midlet.game.leftmove = in.readBoolean();
			midlet.game.time = in.readInt();
			midlet.game.startTime = in.readInt();

		} catch (Exception e) {
			System.out.println("ex in expand to var" + e);
		} finally {
			try {
				in.close();
			} catch (Exception ex) {
			}
		}

	}

	private void insertData(RecordStore db, byte[] recordData, int docId) {
		try {
			// Adding appends a new record, while updating overwrites the record with id docId.
			if (addRecords == true) // insert ordered
			{
				db.addRecord(recordData, 0, recordData.length);
		}else				
	// update record
	db.setRecord(docId, recordData, 0, recordData.length);

		} catch (RecordStoreNotFoundException rex) {
			System.out.println("Ex1 in insertData for id=" + docId);
		}

		catch (Exception ex) {
			System.out.println("Ex2 in insertData for id=" + docId);
		}

	}

	

	public void saveSettings() {
		saveParamsToDB(false);
	}

	public void saveParamsToDB() {
		saveParamsToDB(true);
	}

	public void saveParamsToDB(boolean saveGameState) {
		byte[] recordData = new byte[1];
		RecordStore db = null;
		int count;
		try {
			db = RecordStore.openRecordStore("LAK", true);
			count = db.getNumRecords();
			// With fewer than three records, all writes append. In an empty store they receive ids
			// 1, 2 and 3 in call order, which matches the docId values passed below.
			if (count < 3)
				addRecords = true;
			else
				addRecords = false;
			// insert/update music record
			if (soundoff == false)
				recordData[0] = 1;
			else
				recordData[0] = 0;

			insertData(db, recordData, 1);

			// insert/update vibration record
			if (vibrationoff == false)
				recordData[0] = 1;
			else
				recordData[0] = 0;
			insertData(db, recordData, 2);
			// saveSettings passes false, so it writes only records 1 and 2.
			if (saveGameState == true)
				insertData(db, compressToByte(), 3);

			db.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Ex in saveDB");
		}

	}

	public void readParamsFromDB() {
		byte[] data;
		int count;
		RecordStore db = null;
		try {
			db = RecordStore.openRecordStore("LAK", true);

			// read first record
			count = db.getNumRecords();
			// A store without all three records is treated as a first run: defaults are set and
			// everything is saved.
			if (count < 3) {
				db.closeRecordStore();
				initParam();
				saveParamsToDB();
				return;
			}
			// Record ids match the order used in saveParamsToDB.
			data = db.getRecord(1);

			if (data[0] == 1)
				soundoff = false;
			else
				soundoff = true;

			data = db.getRecord(2);
			if (data[0] == 1)
				vibrationoff = false;
			else
				vibrationoff = true;

			data = db.getRecord(3);
			expandToVars(data);

			db.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Ex in read param");
		}

	}

	public void defaultParam() {
		ispaused = true;
	}

	/**
	 * Names default to "****" so each slot holds a string that writeUTF can encode.
	 */
	public void initParam() {
		defaultParam();
		isResumable = false;
		maxscore[0] = 0;
		maxscore[1] = 0;
		maxscore[2] = 0;
		maxscore[3] = 0;
		maxscore[4] = 0;
		name[0] = "****";
		name[1] = "****";
		name[2] = "****";
		name[3] = "****";
		name[4] = "****";
		soundoff = false;
		vibrationoff = false;
	}
}
