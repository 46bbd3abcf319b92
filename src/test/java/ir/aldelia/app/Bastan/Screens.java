package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helper: moves through the app the way a user does, one started screen at a time. */
class Screens {

	/** Starts the screen that the given one asked for, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
		return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** DrawerLayout animates and nothing draws here, so its scroller is stepped by hand. */
	static boolean rightDrawerOpen(Activity screen) {
		DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
		return drawer.isDrawerOpen(Gravity.RIGHT);
	}
}
