/*
 * Walks the reading path a user takes: Startup's buttons open the three category screens, a
 * category row opens a list, and a list row opens a detail screen or, for a locked row, Payment.
 * LISTS ties each category row to its list, its detail screen and its database table. The static
 * helpers open a list the user's way and read its rows and titles through the adapter. Expected
 * contents come straight from G.database, so the checks follow whatever the bundled tables hold.
 * G.premiumState is a shared static that one test flips and then sets back to false.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The category menus, the 11 lists, search, the free/premium gate and the 11 detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
	/**
	 * This suffix marks rows that open without premium; expectedTitles adds it to rows 0 and 1,
	 * and to every row of an alwaysOpen shelf.
	 */
	static final String FREE = " (رایگان)";

	/** A category screen, its row, the list that it opens, the list's detail screen and table. */
	record Shelf(Class<? extends Activity> category, int row, Class<?> list, Class<?> detail, String table, boolean alwaysOpen) {
	}

	/**
	 * The eight battle and commander lists lock rows from the third on, while the three empire
	 * lists are alwaysOpen. DrawerTest and PaymentTest also index this array, and PaymentTest
	 * relies on LISTS[0] having a locked row 2.
	 */
	static final Shelf[] LISTS = {
			new Shelf(ActivityNabard.class, R.id.lytrome, Activitywar_eroup.class, ActivityDetailwar_eroup.class, "wareroup", false),
			new Shelf(ActivityNabard.class, R.id.iran, Activitywar_iran.class, ActivityDetailwar_iran.class, "wariran", false),
			new Shelf(ActivityNabard.class, R.id.world, Activitywar_world.class, ActivityDetailwar_world.class, "warworld", false),
			new Shelf(ActivityNabard.class, R.id.slam, Activitywar_slam.class, ActivityDetailwar_slam.class, "warslam", false),
			new Shelf(ActivityNabard.class, R.id.cross, Activitywar_cross.class, ActivityDetailwar_cross.class, "warcross", false),
			new Shelf(ActivitySardaran.class, R.id.arab, Activityjernal_arab.class, ActivityDetailjernal_arab.class, "jernalarab", false),
			new Shelf(ActivitySardaran.class, R.id.iran, Activityjernal_iran.class, ActivityDetailjernal_iran.class, "jernaliran", false),
			new Shelf(ActivitySardaran.class, R.id.rome, Activityjernal_rome.class, ActivityDetailjernal_rome.class, "jernalrome", false),
			new Shelf(ActivityEmpire.class, R.id.dodman, Activitydodman.class, ActivityDetaildodman.class, "dodman", true),
			new Shelf(ActivityEmpire.class, R.id.empire, Activityempires.class, ActivityDetailempires.class, "empires", true),
			new Shelf(ActivityEmpire.class, R.id.selsele, Activityselsele.class, ActivityDetailselsele.class, "selsele", true), };

	/** Title and text of every row of a table, read straight from the database. */
	static List<String[]> rows(String table) {
		List<String[]> rows = new ArrayList<String[]>();
		// Column names are the table name plus _Title and _Text; there is no ORDER BY, and rows
		// are compared by position with the list's rows.
		Cursor c = G.database.rawQuery("SELECT " + table + "_Title, " + table + "_Text FROM " + table, null);
		while (c.moveToNext())
			rows.add(new String[] { c.getString(0), c.getString(1) });
		c.close();
		return rows;
	}

	/** Opens a list the way a user does: its category screen, then the category's row. */
	static Activity openList(Shelf list) throws Exception {
		// Each call builds a new category screen, so no state carries over from an earlier open.
		Activity category = Screens.start(list.category(), null);
		category.findViewById(list.row()).performClick();
		Activity screen = Screens.follow(category);
		// Comparing classes catches a category row that is wired to the wrong list.
		assertSame(list.list(), screen.getClass());
		return screen;
	}

	static ListView listOf(Activity screen) {
		return (ListView) screen.findViewById(R.id.lstContent);
	}

	static View row(Activity screen, int position) {
		ListView lst = listOf(screen);
		// With a null convertView, a new row view is inflated on every call, so rows read here are
		// never recycled.
		return lst.getAdapter().getView(position, null, lst);
	}

	static List<String> titles(Activity screen) {
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = listOf(screen).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(((TextView) row(screen, i).findViewById(R.id.txtTitle)).getText().toString());
		return titles;
	}

	@Test
	public void startupButtonsOpenTheCategories() throws Exception {
		Startup startup = Screens.start(Startup.class, null);
		int[] buttons = { R.id.btnnabard, R.id.btnsardaran, R.id.btnempire };
		Class<?>[] screens = { ActivityNabard.class, ActivitySardaran.class, ActivityEmpire.class };
		for (int i = 0; i < buttons.length; i++) {
			startup.findViewById(buttons[i]).performClick();
			assertSame(screens[i], Screens.follow(startup).getClass());
		}
	}

	static List<String> expectedTitles(Shelf list) {
		List<String[]> rows = rows(list.table());
		List<String> expected = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++)
			expected.add(rows.get(i)[0] + (i <= 1 || list.alwaysOpen() ? FREE : ""));
		return expected;
	}

	@Test
	public void eachListShowsItsTitlesWithTheFreeRowsMarked() throws Exception {
		for (Shelf list : LISTS)
			assertEquals(list.table(), expectedTitles(list), titles(openList(list)));
	}

	@Test
	public void aListShowsItsOwnRowsAgainAfterAnotherListWasOpened() throws Exception {
		// Each list is set up, paused and stopped, then the next shelf's list is opened, wrapping
		// from the last shelf to the first. After the restart, the first list must still show its
		// own table's titles, not those the other list loaded.
		for (int i = 0; i < LISTS.length; i++) {
			ActivityController<? extends Activity> first = Robolectric.buildActivity(LISTS[i].list().asSubclass(Activity.class), null).setup();
			first.pause().stop();
			openList(LISTS[(i + 1) % LISTS.length]);
			first.restart().start().resume();
			assertEquals(LISTS[i].table(), expectedTitles(LISTS[i]), titles(first.get()));
		}
	}

	static int likeShown(View row) {
		// Gives the drawable resource the like icon was created from, either R.drawable.green or
		// R.drawable.red.
		return shadowOf(((ImageView) row.findViewById(R.id.imglike)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void likeIconTogglesAndStaysWithItsNoteWhenTheRowIsReused() throws Exception {
		for (Shelf list : LISTS) {
			ListView lst = listOf(openList(list));
			View row = lst.getAdapter().getView(0, null, lst);
			// Three taps on row 0 give green, then red, then an unchecked third state that the
			// later rebinding shows as green.
			row.findViewById(R.id.imglike).performClick();
			assertEquals(list.table(), R.drawable.green, likeShown(row));
			row.findViewById(R.id.imglike).performClick();
			assertEquals(list.table(), R.drawable.red, likeShown(row));
			row.findViewById(R.id.imglike).performClick();

			// The liked row's view now shows the next note, which nobody liked.
			row = lst.getAdapter().getView(1, row, lst);
			assertEquals(list.table(), R.drawable.red, likeShown(row));
			row.findViewById(R.id.imglike).performClick();
			assertEquals(list.table(), R.drawable.green, likeShown(row));
			row = lst.getAdapter().getView(0, row, lst);
			assertEquals(list.table(), R.drawable.green, likeShown(row));
			row.findViewById(R.id.imglike).performClick();
			assertEquals(list.table(), R.drawable.red, likeShown(row));
		}
	}

	static Dialog openSearch(Activity screen) {
		// The search view on the list screen opens a dialog whose own field, also with id search,
		// is looked up on the dialog below.
		screen.findViewById(R.id.search).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void searchKeepsTheTitlesThatContainTheText() throws Exception {
		for (Shelf list : LISTS) {
			Activity screen = openList(list);
			String title = rows(list.table()).get(2)[0];
			Dialog dialog = openSearch(screen);
			((EditText) dialog.findViewById(R.id.search)).setText(title.substring(1, title.length() - 1));
			dialog.findViewById(R.id.btnOk).performClick();
			assertFalse(dialog.isShowing());
			List<String> found = titles(screen);
			assertEquals(list.table() + " " + found, 1, found.size());
			// startsWith is used because the shown title may carry the FREE suffix.
			assertTrue(found.get(0).startsWith(title));
		}
	}

	@Test
	public void searchWithNoMatchEmptiesTheListAndTheOtherButtonOnlyCloses() throws Exception {
		Activity screen = openList(LISTS[0]);
		Dialog dialog = openSearch(screen);
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		// btnNo only closes the dialog, so all 3 rows of the first table stay.
		assertEquals(3, listOf(screen).getAdapter().getCount());

		dialog = openSearch(screen);
		((EditText) dialog.findViewById(R.id.search)).setText("zzz");
		dialog.findViewById(R.id.btnOk).performClick();
		// A text found in no title empties the adapter rather than keeping the old rows.
		assertEquals(0, listOf(screen).getAdapter().getCount());
	}

	/** Taps a row and names the screen that it starts. */
	static Class<?> tap(Shelf list, int position) throws Exception {
		Activity screen = openList(list);
		row(screen, position).findViewById(R.id.layoutRoot).performClick();
		// The started intent is only read, not launched, so tap learns the target without building
		// that screen.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertNotNull(next);
		return Class.forName(next.getComponent().getClassName());
	}

	@Test
	public void freeRowsOpenAndLockedRowsGoToPaymentUntilPremium() throws Exception {
		for (Shelf list : LISTS) {
			// The first three taps run unpaid; with the flag on, row 2 must open the detail screen
			// on every shelf, and the flag is set back to false after the loop.
			G.premiumState = false;
			assertSame(list.detail(), tap(list, 0));
			assertSame(list.detail(), tap(list, 1));
			assertSame(list.alwaysOpen() ? list.detail() : Payment.class, tap(list, 2));
			G.premiumState = true;
			assertSame(list.detail(), tap(list, 2));
		}
		G.premiumState = false;
	}

	@Test
	public void detailShowsTheRowsTitleAndTextAndSharesTheText() throws Exception {
		for (Shelf list : LISTS) {
			Activity screen = openList(list);
			// Row 1 is free on every shelf, so this click opens the detail screen without premium.
			row(screen, 1).findViewById(R.id.layoutRoot).performClick();
			Activity detail = Screens.follow(screen);
			assertSame(list.detail(), detail.getClass());

			String[] expected = rows(list.table()).get(1);
			TextView title = (TextView) detail.findViewById(R.id.txtTitle);
			TextView text = (TextView) detail.findViewById(R.id.txtText);
			assertEquals(list.table() + " title", expected[0], title.getText().toString());
			assertEquals(list.table() + " text", expected[1], text.getText().toString());
			assertNotNull(title.getTypeface());
			assertNotNull(text.getTypeface());
			// With nothing saved under sett, the defaults that Setting also uses apply: text size
			// 18 and the screen kept on.
			assertEquals(18f, text.getTextSize(), 0.01f);
			assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

			// share(View) is called by reflection, with the text view as the clicked View, and the
			// chooser's wrapped send intent must carry the row's text.
			detail.getClass().getMethod("share", View.class).invoke(detail, text);
			Intent chooser = shadowOf(detail).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(expected[1], send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}
}
