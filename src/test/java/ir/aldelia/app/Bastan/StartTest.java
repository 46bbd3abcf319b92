/*
 * Launches the app through the manifest's launcher intent. It checks the splash and the move to
 * Startup, the premium state as the billing helper reports it, and the copy of the bundled
 * database. The tests share statics such as G.preferences, G.premiumState and
 * IabHelper.purchasedSkus, so the @After hook waits for the splash to finish and empties
 * purchasedSkus. waitFor polls for up to six seconds, because the splash moves on from a timer.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import util.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Lists every table the bundled database must hold; each is checked for rows whose first title
	 * and text are not empty.
	 */
	static final String[] TABLES = { "wareroup", "wariran", "warslam", "warcross", "warworld", "jernaliran",
			"jernalarab", "jernalrome", "selsele", "empires", "dodman" };

	Application app = RuntimeEnvironment.getApplication();
	Activity splash;

	/** Lets the splash's timer end here, not in a later test. */
	@After
	public void finishSplashAndForgetPurchases() throws InterruptedException {
		// Only a test that calls launch() sets splash, since each test runs on a new instance; the
		// others skip the wait.
		if (splash != null)
			waitFor(() -> splash.isFinishing());
		IabHelper.purchasedSkus.clear();
	}

	void launch() throws Exception {
		// The intent comes from the manifest's launcher entry, so the test starts whichever
		// activity is declared there rather than a class named here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		splash = Screens.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
	}

	static void installStore() {
		PackageInfo store = new PackageInfo();
		// With a package of this name installed, storeSaysUnpaid expects vipState to be written;
		// without it, the launcher test expects no vipState.
		store.packageName = "com.farsitel.bazaar";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Returns as soon as done holds or after 6000 ms, without failing, so the caller's own
		// assert reports a timeout.
		long end = System.currentTimeMillis() + 6000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(50);
	}

	/** Launches the manifest's launcher as a phone would; the README's start command runs this. */
	@Test
	public void launcherShowsSplashThenStartup() throws Exception {
		launch();
		assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);

		// Startup is only started once the splash's timer ends, so the test polls for the started
		// intent before following it.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Startup startup = Screens.follow(splash);
		assertTrue(splash.isFinishing());
		System.out.println(splash.getClass().getSimpleName() + " -> " + startup.getClass().getSimpleName() + ": "
				+ ((Button) startup.findViewById(R.id.btnnabard)).getText() + " | "
				+ ((Button) startup.findViewById(R.id.btnsardaran)).getText() + " | "
				+ ((Button) startup.findViewById(R.id.btnempire)).getText());
		// Without the store app nobody is asked, so no premium state is written.
		assertFalse(G.preferences.contains("vipState"));

		startup.findViewById(R.id.img).performClick();
		assertTrue(Screens.rightDrawerOpen(startup));
	}

	@Test
	public void storeSaysUnpaid() throws Exception {
		installStore();
		launch();
		waitFor(() -> G.preferences.contains("vipState"));
		assertTrue(G.preferences.contains("vipState"));
		assertFalse(G.premiumState);
	}

	@Test
	public void purchaseFoundByTheStoreIsSavedAcrossAStart() throws Exception {
		installStore();
		// The inventory then holds "bastan", so launching must end with G.premiumState true.
		IabHelper.purchasedSkus.add("bastan");
		launch();
		waitFor(() -> G.premiumState);
		assertTrue(G.premiumState);

		// The flag is cleared by hand, and rerunning Application.onCreate must set it true again
		// on this next start.
		G.premiumState = false;
		app.onCreate();
		assertTrue(G.premiumState);
	}

	@Test
	public void bundledDatabaseIsReadOnFirstStartAndKeptOnTheNext() {
		for (int start = 1; start <= 2; start++) {
			// For example, dodman counts 3 on start 1 and 4 on start 2, while every other table
			// stays at 3.
			if (start == 2) {
				// A row that only this device's file holds: the next start must not copy over it.
				G.database.execSQL("INSERT INTO dodman (dodman_Title, dodman_Text) VALUES (?, ?)", new Object[] { "a", "b" });
				app.onCreate();
			}
			for (String table : TABLES) {
				Cursor cursor = G.database.rawQuery("SELECT " + table + "_Title, " + table + "_Text FROM " + table, null);
				assertEquals(table + " on start " + start, start == 2 && table.equals("dodman") ? 4 : 3, cursor.getCount());
				cursor.moveToFirst();
				assertFalse(cursor.getString(0).isEmpty());
				assertFalse(cursor.getString(1).isEmpty());
				cursor.close();
			}
		}
	}
}
