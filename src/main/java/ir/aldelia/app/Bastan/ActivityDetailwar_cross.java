/*
 * Shows one entry's title and body, taken from the war_cross fields of the shared G.selectedNote,
 * on a screen with a menu drawer that opens from the right edge. onCreate fills both text views,
 * applies two font assets and a text size from the "sett" preferences, and may keep the screen
 * awake. The other public methods each take a View and act as menu actions, and most of them close
 * the drawer after acting.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Detail screen for one title and text pair taken from G.selectedNote. Fonts and text size
 * come from saved settings, and a menu drawer slides in from the right.
 */
public class ActivityDetailwar_cross extends EnhancedActivity {

    private TextView txtTitle;
    private TextView txtText;
    DrawerLayout drawerLayout;
    ImageView img;
    public Typeface nazanin;
    /**
     * Static, so every instance of this class shares one reference, and each onCreate replaces it
     * with a newly loaded font.
     */
    public static Typeface Bnazanin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_wareroup_root);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        img = (ImageView) findViewById(R.id.img);
        txtText = (TextView) findViewById(R.id.txtText);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        // G.selectedNote must be non-null before this activity starts, or these two reads
        // throw.
        txtText.setText(G.selectedNote.text_war_cross);
        txtTitle.setText(G.selectedNote.title_war_cross);
        Bnazanin = Typeface.createFromAsset(getAssets(), "B Nazanin.ttf");
        nazanin = Typeface.createFromAsset(getAssets(), "Nazanin.ttf");
        // When nothing has been saved yet, keepScreenOn defaults to true and size to 18.
        SharedPreferences shp = getSharedPreferences("sett", MODE_PRIVATE);
        boolean keepScreenOn = shp.getBoolean("chk", true);
        int size = shp.getInt("size", 18);
        // TextView reads this number in scaled pixels, so the default gives the title and the body
        // both 18 sp.
        txtTitle.setTextSize(size);
        txtText.setTextSize(size);
        txtText.setTypeface(nazanin);
        txtTitle.setTypeface(Bnazanin);
        // The flag is only added here and never cleared in this class, so it lasts for this
        // window's whole life.
        if (keepScreenOn)
            this.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        img.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View arg0) {
                drawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
    }

    /**
     * Sends only the body text, read from the view when tapped; the chooser is shown even when a
     * default app exists.
     */
    public void share(View v) {
        final Intent sharei = new Intent(Intent.ACTION_SEND);
        sharei.setType("text/plain");
        sharei.putExtra(android.content.Intent.EXTRA_TEXT,
                txtText.getText().toString());
        startActivity(Intent.createChooser(sharei, "اشتراک"));
    }

    public void shareapp(View v) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);

            File srcFile = new File(ai.publicSourceDir);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/vnd.android.package-archive");
            share.putExtra(android.content.Intent.EXTRA_STREAM,
                    Uri.fromFile(srcFile));

            startActivity(Intent.createChooser(share, "Bastan"));
        } catch (Exception e) {
            // Any exception in the steps above is only logged under the ShareApp tag, and the user
            // sees no message.
            Log.e("ShareApp", e.getMessage());
        }
    }

    public void right(View v) {
        drawerLayout.openDrawer(Gravity.RIGHT);

    }

    /**
     * This screen is not finished, so closing the drawer after starting the next one leaves it
     * shut when the user returns.
     */
    public void setting(View v) {
        startActivity(new Intent(ActivityDetailwar_cross.this,
                Setting.class));
        drawerLayout.closeDrawers();
    }

    public void home(View v) {

        startActivity(new Intent(ActivityDetailwar_cross.this,
                Startup.class));
        drawerLayout.closeDrawers();

    }

    public void about(View v) {
        Toast.makeText(v.getContext(), "کاری از گروه  Nova",
                Toast.LENGTH_LONG).show();
        drawerLayout.closeDrawers();
    }

    public void exit(View v) {
        drawerLayout.closeDrawers();
        finish();
        // Ends the whole process right after finish(), so nothing after this line runs.
        System.exit(0);
    }

    public void buy(View v) {
        drawerLayout.closeDrawers();

        // The intent is built from G.currentActivity, not this activity, so that field must hold a
        // live context when this runs.
        startActivity(new Intent(G.currentActivity, Payment.class));

    }

    public void rate(View v) {
        String url = "bazaar://details?id=ir.aldelia.app.Bastan";
        // The edit action with a bazaar-scheme address naming this package is tried first.
        Intent next = new Intent(Intent.ACTION_EDIT);
        try {
            next.setData(Uri.parse(url));
            startActivity(next);
        } catch (Exception e) {
            // This runs only when no installed app accepts the bazaar scheme. The same
            // intent is reused with the view action, which a browser takes, and the web address.
            next.setAction(Intent.ACTION_VIEW);
            next.setData(Uri.parse("http://cafebazaar.ir/"));
            startActivity(next);
        }
        drawerLayout.closeDrawers();
    }

    public void email(View v) {

        final Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL,
                new String[] { "contact@app.example" });
        email.putExtra(Intent.EXTRA_SUBJECT, "subject");
        email.putExtra(Intent.EXTRA_TEXT, "message");

        // This type narrows the chooser to apps that take mail; the recipient, subject and body
        // are fixed values.
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Choose an Email client :"));
        drawerLayout.closeDrawers();
    }

}
