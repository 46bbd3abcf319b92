/*
 * Checks two things the list screens rely on. The first is that an AdapterNote row shows its
 * note's title and, when tapped, opens an ActivityDetail that applies the size and keep-screen-on
 * values saved under "sett". The second is that HelperIO.copyFile copies from path to path and, in
 * its stream form, closes both streams.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdapterNoteTest {

	@Test
	public void rowsOpenActivityDetailWithTheSavedSettings() throws Exception {
		Startup startup = Screens.start(Startup.class, null);
		// Size 20 and chk false differ from the defaults 18 and true, so the detail checks below
		// can only pass if the detail screen reads these saved values.
		startup.getSharedPreferences("sett", Activity.MODE_PRIVATE).edit().putInt("size", 20).putBoolean("chk", false).commit();
		StructNote note = new StructNote();
		note.title_war_eroup = "نبرد کانای";
		ArrayList<StructNote> notes = new ArrayList<StructNote>();
		notes.add(note);

		// A new ListView on the startup activity is the row's parent, and the started screen is
		// then looked up on startup.
		View row = new AdapterNote(notes).getView(0, null, new ListView(startup));
		assertEquals("نبرد کانای", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		row.findViewById(R.id.layoutRoot).performClick();
		ActivityDetail detail = Screens.follow(startup);
		assertEquals(20f, ((TextView) detail.findViewById(R.id.txtText)).getTextSize(), 0.01f);
		// A zero after masking means FLAG_KEEP_SCREEN_ON is clear, as the saved chk false asks.
		assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void helperIOCopiesAndClosesBoth() throws Exception {
		File in = File.createTempFile("copy-in", ".bin");
		File out = File.createTempFile("copy-out", ".bin");
		// Multi-byte UTF-8 text checks that every byte comes through unchanged, not only ASCII.
		Files.write(in.toPath(), "باستان".getBytes("UTF-8"));
		HelperIO.copyFile(in.getPath(), out.getPath());
		assertEquals("باستان", new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		// Each overriding close() sets its own slot, so the assertion proves that copyFile closed
		// both the input and the output stream.
		final boolean[] closed = new boolean[2];
		HelperIO.copyFile(new ByteArrayInputStream(new byte[] { 1 }) {
			public void close() {
				closed[0] = true;
			}
		}, new ByteArrayOutputStream() {
			public void close() {
				closed[1] = true;
			}
		});
		assertTrue(closed[0] && closed[1]);
	}
}
