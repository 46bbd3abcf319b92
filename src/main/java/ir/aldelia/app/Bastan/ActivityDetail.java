/*
 * Detail screen that applies the saved text size and keep-screen-on choice to its title and body
 * views and hosts a right-side drawer. onCreate reads both settings once from the "sett"
 * preferences. The public methods that take a View are drawer actions. Each one launches a screen,
 * a toast, a store link or a mail chooser, or ends the app. All of them depend on drawerLayout,
 * which onCreate assigns.
 */
package ir.aldelia.app.Bastan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ActivityDetail extends Activity {

    DrawerLayout drawerLayout;
    ImageView img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_detail_wareroup_root);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);


        img = (ImageView) findViewById(R.id.img);
        TextView txtText = (TextView) findViewById(R.id.txtText);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        SharedPreferences shp = getSharedPreferences("sett", Context.MODE_PRIVATE);

        // Defaults apply only when a key is missing: with nothing saved, the screen stays on and
        // both views get 22, which setTextSize(int) treats as scaled pixels.
        boolean keepScreenOn = shp.getBoolean("chk", true);
        int size = shp.getInt("size", 22);





        txtTitle.setTextSize(size);
        txtText.setTextSize(size);

        if (keepScreenOn)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        img.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Gravity.RIGHT must match a drawer child in the layout; DrawerLayout throws if no
                // drawer has that gravity.
                drawerLayout.openDrawer(Gravity.RIGHT);


            }
        });


    }

    public void right(View v) {


        drawerLayout.openDrawer(Gravity.RIGHT);

    }

    public void setting(View v) {

        startActivity(new Intent(this, Setting.class));
        drawerLayout.closeDrawers();

    }

    public void home(View v) {

        startActivity(new Intent(this, Startup.class));
        drawerLayout.closeDrawers();


    }

    public void about(View v) {


        // Shows a fixed message string as a long toast, then closes the drawer.
        Toast.makeText(v.getContext(), "\u00da\u00a9\u00d8\u00a7\u00d8\u00b1\u00db\u0152 \u00d8\u00a7\u00d8\u00b2 \u00da\u00af\u00d8\u00b1\u00d9\u02c6\u00d9\u2021  Nova", Toast.LENGTH_LONG).show();
        drawerLayout.closeDrawers();
    }

    public void exit(View v) {

        drawerLayout.closeDrawers();

        finish();
        // System.exit(0) ends the whole app process after finish(), so any other activities on the
        // back stack go too.
        System.exit(0);


    }

    public void buy(View v) {

        drawerLayout.closeDrawers();
        // G.currentActivity is used as the Intent's context, so it must be non-null when this
        // runs.
        startActivity(new Intent(G.currentActivity, Payment.class));
    }

    public void rate(View v) {


        String url = "bazaar://details?id=ir.aldelia.app.Bastan";
        final Intent next = new Intent(Intent.ACTION_EDIT);
        try {
            next.setData(Uri.parse(url));
            // startActivity throws when no installed app handles the store scheme. The catch then
            // reuses the same Intent, switching its action to ACTION_VIEW and its data to a web
            // address.
            startActivity(next);
        } catch (Exception e) {
            next.setAction(Intent.ACTION_VIEW);
            next.setData(Uri.parse("http://cafebazaar.ir/"));
            startActivity(next);
        }
        drawerLayout.closeDrawers();
    }

    public void email(View v) {

        Intent email = new Intent(Intent.ACTION_SEND);

        // Add the recipients
        email.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"contact@mail.example"});

        // Add the subject
        email.putExtra(Intent.EXTRA_SUBJECT, "subject");
        // Add the message
        email.putExtra(Intent.EXTRA_TEXT, "message");

        // Send it off to the Activity-Chooser
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Choose an Email client :"));
        drawerLayout.closeDrawers();
    }


}
