/*
 * Checks the Setting screen, reached from Startup's drawer. It first shows the defaults; after a
 * save, the chosen size and keep-screen-on value are applied by a later detail screen and shown
 * again by a new Setting screen. It also checks that each detail screen and Setting itself can
 * open the settings when the app targets Android 7.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void savedSizeAndScreenOnReachTheDetailScreens() throws Exception {
		Startup startup = Screens.start(Startup.class, null);
		DrawerTest.item(startup, "setting").performClick();
		Setting setting = Screens.follow(startup);
		CheckBox keepOn = (CheckBox) setting.findViewById(R.id.chbR);
		TextView size = (TextView) setting.findViewById(R.id.textView1);
		SeekBar seekBar = (SeekBar) setting.findViewById(R.id.seekBar1);
		// Nothing saved yet: the defaults that the detail screens use.
		assertTrue(keepOn.isChecked());
		assertEquals("18", size.getText().toString());

		// Progress is the size less Setting.MIN_SIZE, so the default 18 is progress 8; adding 6
		// gives progress 14 and a shown size of 24.
		seekBar.setProgress(seekBar.getProgress() + 6);
		assertEquals("24", size.getText().toString());
		keepOn.setChecked(false);
		setting.findViewById(R.id.btnSave).performClick();
		// Save commits and then finishes the screen, so the values are written before any later
		// screen opens.
		assertTrue(setting.isFinishing());

		Activity list = ReadingTest.openList(ReadingTest.LISTS[0]);
		ReadingTest.row(list, 0).findViewById(R.id.layoutRoot).performClick();
		Activity detail = Screens.follow(list);
		// Both the text and the title take the saved 24, and the flag mask is zero because the box
		// was unchecked.
		assertEquals(24f, ((TextView) detail.findViewById(R.id.txtText)).getTextSize(), 0.01f);
		assertEquals(24f, ((TextView) detail.findViewById(R.id.txtTitle)).getTextSize(), 0.01f);
		assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Setting again = Screens.start(Setting.class, null);
		assertEquals("24", ((TextView) again.findViewById(R.id.textView1)).getText().toString());
		assertFalse(((CheckBox) again.findViewById(R.id.chbR)).isChecked());
	}

	/** From Android 7 on, opening a file that others may write throws: the settings must be opened private. */
	@Test
	public void theSettingsOpenOnAnAppThatTargetsAndroid7() throws Exception {
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		for (Class<? extends Activity> type : DrawerTest.screens()) {
			// Only the detail screens open the settings in this loop; the test passes if none of
			// them throws.
			if (!type.getSimpleName().startsWith("ActivityDetail"))
				continue;
			// Forgets the opened settings, so that this screen opens them first.
			ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
			G.selectedNote = new StructNote();
			Screens.start(type, null);
		}
		// The cache is cleared once more so that Setting is the first to open the file.
		ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
		Screens.start(Setting.class, null);
	}
}
