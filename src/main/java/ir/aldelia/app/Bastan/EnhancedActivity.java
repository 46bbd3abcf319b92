/*
 * Publishes each resumed activity as G.currentActivity, which the adapters use to start screens.
 */
package ir.aldelia.app.Bastan;

import android.app.Activity;

public class EnhancedActivity extends Activity {

    @Override
    protected void onResume() {
        G.currentActivity = this;
        super.onResume();
    }

}
