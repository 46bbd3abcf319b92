/*
 * Drives the right-hand drawer on each screen that has one. screens() lists those screens, item()
 * finds a drawer entry by its place in ITEMS, and handles() skips entries for which a screen has
 * no public handler. One test clicks each handled entry and checks the intent or toast it
 * produces. The other test makes the store link unresolvable and expects each screen to open the
 * web page instead.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The right-hand drawer menu of every screen that has one. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	/** The drawer's items, in the order drawer_layout_right lists them (exit is not run: it ends the JVM). */
	static final String[] ITEMS = { "home", "setting", "buy", "rate", "email", "shareapp", "about" };

	/**
	 * Holds Startup, the three category screens, then the list and detail screen of each
	 * ReadingTest shelf, and lastly ActivityDetail; asSubclass fails at once if a shelf names a
	 * class that is not an Activity.
	 */
	static List<Class<? extends Activity>> screens() {
		List<Class<? extends Activity>> screens = new ArrayList<Class<? extends Activity>>();
		screens.add(Startup.class);
		screens.add(ActivityNabard.class);
		screens.add(ActivitySardaran.class);
		screens.add(ActivityEmpire.class);
		for (ReadingTest.Shelf shelf : ReadingTest.LISTS) {
			screens.add(shelf.list().asSubclass(Activity.class));
			screens.add(shelf.detail().asSubclass(Activity.class));
		}
		screens.add(ActivityDetail.class);
		return screens;
	}

	static View item(Activity screen, String name) {
		// The entries are the children of the DrawerLayout's second child, in ITEMS order; for an
		// unknown name indexOf gives -1, and so getChildAt gives null.
		ViewGroup drawer = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.drawer_layout)).getChildAt(1);
		return drawer.getChildAt(Arrays.asList(ITEMS).indexOf(name));
	}

	static boolean handles(Activity screen, String name) {
		try {
			// getMethod sees only public methods, inherited ones included, with exactly one View
			// parameter, which is the shape of an android:onClick handler.
			screen.getClass().getMethod(name, View.class);
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	@Test
	public void eachItemDoesItsAction() throws Exception {
		// A mail app, as a phone has: the email item's chooser must find it.
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// This activity is registered with an ACTION_SEND filter for message/rfc822, so the email
		// entry's inner send intent has something to resolve to.
		ComponentName mail = new ComponentName("mail", "mail.Compose");
		IntentFilter mails = new IntentFilter(Intent.ACTION_SEND);
		mails.addDataType("message/rfc822");
		ShadowPackageManager shadowPm = shadowOf(pm);
		shadowPm.addActivityIfNotPresent(mail);
		shadowPm.addIntentFilterForActivity(mail, mails);
		for (Class<? extends Activity> type : screens()) {
			// A fresh note is set before each start, so any screen that reads the selected note
			// finds one.
			G.selectedNote = new StructNote();
			Activity screen = Screens.start(type, null);
			String where = type.getSimpleName() + ".";
			// Clicking img should open the drawer; Screens.rightDrawerOpen steps its animation
			// before reading the state.
			screen.findViewById(R.id.img).performClick();
			assertTrue(where + "img", Screens.rightDrawerOpen(screen));
			for (String name : ITEMS) {
				if (!handles(screen, name))
					continue;
				// Counting toasts before the click lets "about" be checked as adding exactly one
				// toast; it starts no activity, so it skips the intent checks.
				int toasts = ShadowToast.shownToastCount();
				item(screen, name).performClick();
				if (name.equals("about")) {
					assertEquals(where + name, toasts + 1, ShadowToast.shownToastCount());
					continue;
				}
				// getNextStartedActivity removes the intent it returns, so each entry's check sees
				// only what its own click started.
				Intent next = shadowOf(screen).getNextStartedActivity();
				assertNotNull(where + name, next);
				if (name.equals("home"))
					assertEquals(where + name, Startup.class.getName(), next.getComponent().getClassName());
				else if (name.equals("setting"))
					assertEquals(where + name, Setting.class.getName(), next.getComponent().getClassName());
				else if (name.equals("buy"))
					assertEquals(where + name, Payment.class.getName(), next.getComponent().getClassName());
				else if (name.equals("rate"))
					assertEquals(where + name, "bazaar://details?id=ir.aldelia.app.Bastan", next.getDataString());
				else {
					// Both email and shareapp start a chooser, and the send intent to check is the
					// one wrapped under EXTRA_INTENT.
					assertEquals(where + name, Intent.ACTION_CHOOSER, next.getAction());
					Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
					if (name.equals("email")) {
						// The email intent must carry exactly one address and resolve to at least
						// one activity, which here is the mail activity registered above.
						assertEquals(where + name, 1, send.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
						assertFalse(where + name, pm.queryIntentActivities(send, 0).isEmpty());
					} else
						assertNotNull(where + name, send.getParcelableExtra(Intent.EXTRA_STREAM));
				}
			}
		}
	}

	@Test
	public void rateFallsBackToTheWebPageWhenNoAppTakesTheStoreLink() throws Exception {
		// Only a browser for the web page is registered, and checkActivities(true) makes starting
		// an unresolvable intent throw. The store link therefore fails, and every screen must fall
		// back to opening the page.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		for (Class<? extends Activity> type : screens()) {
			G.selectedNote = new StructNote();
			Activity screen = Screens.start(type, null);
			item(screen, "rate").performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			assertEquals(type.getSimpleName(), Intent.ACTION_VIEW, next.getAction());
			assertEquals(type.getSimpleName(), "http://cafebazaar.ir/", next.getDataString());
		}
	}
}
