/*
 * Shows the text_war_slam and title_war_slam fields of the shared G.selectedNote on a screen with
 * a right-side drawer menu. onCreate inflates the layout and fills both text views. It then loads
 * two asset fonts and applies the text size and keep-screen-on choice saved in the "sett"
 * preferences. The public methods taking a View are the drawer's menu actions. Of these, setting,
 * home, about, exit, buy, rate and email close the drawer after acting, and share sends whatever
 * txtText currently shows.
 */
package ir.aldelia.app.Bastan;

import android.content.Context;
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
 * Detail screen that shows one title and text pair taken from G.selectedNote, with the
 * shared right-side drawer menu.
 */
public class ActivityDetailwar_slam extends EnhancedActivity {
    DrawerLayout drawerLayout;
    ImageView img;

    /**
     * Static, so every onCreate of this class reassigns it, and the title typeface loaded last is
     * what the class field holds for all instances.
     */
    public static Typeface Bnazanin;

    /**
     * Body-text typeface, loaded per instance in onCreate and applied only to txtText.
     */
    public Typeface nazanin;

    private TextView txtTitle;
    private TextView txtText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_wareroup_root);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        img = (ImageView) findViewById(R.id.img);

        txtText = (TextView)findViewById(R.id.txtText);
        txtTitle =(TextView)findViewById(R.id.txtTitle);

        // G.selectedNote must be set before this screen starts; if it is null, onCreate
        // fails here.
        txtText.setText(G.selectedNote.text_war_slam);
        txtTitle.setText(G.selectedNote.title_war_slam);

        // Both fonts are read from the app's assets on every creation of this screen; they are not
        // cached between instances.
        Bnazanin = Typeface.createFromAsset(getAssets(), "B Nazanin.ttf");
        nazanin = Typeface.createFromAsset(getAssets(), "Nazanin.ttf");


        SharedPreferences shp = getSharedPreferences("sett", MODE_PRIVATE);
        // Both values fall back to defaults when never saved, so on a fresh install the screen
        // stays on and the size is 18.
        boolean keepScreenOn = shp.getBoolean("chk", true);
        int size = shp.getInt("size", 18);
        // setTextSize(float) takes scaled-pixel units, so a stored 18 shows as 18sp and follows
        // the system font scale; title and body always share one size.
        txtTitle.setTextSize(size);
        txtText.setTextSize(size);
        txtText.setTypeface(nazanin);
        txtTitle.setTypeface(Bnazanin);

        // When keepScreenOn is false nothing is cleared, so the flag simply stays unset for this
        // window.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Tapping the image does the same as right(View). openDrawer throws if the layout has no
        // drawer at the right edge.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

    }


    /**
     * Sends the text now shown in txtText as plain text through a system chooser. It does not
     * re-read G.selectedNote.
     */
    public void share(View v){
        Intent sharei = new Intent(android.content.Intent.ACTION_SEND);
        sharei.setType("text/plain");
        sharei.putExtra(android.content.Intent.EXTRA_TEXT, txtText.getText().toString());
        startActivity(Intent.createChooser(sharei, "اشتراک"));

    }



    /**
     * Finds this app's own installed package through its ApplicationInfo and offers that file to
     * other apps. Any exception on the way is caught and logged under the "ShareApp" tag, so the
     * tap then shows nothing.
     */
    public void shareapp(View v) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
            File srcFile = new File(ai.publicSourceDir);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/vnd.android.package-archive");
            // publicSourceDir is the installed package file, sent under the package archive type.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
            startActivity(Intent.createChooser(share, "Bastan"));
        } catch (Exception e) {
            Log.e("ShareApp", e.getMessage());
        }
    }

    /**
     * Has the signature an android:onClick handler requires, as do the other public View methods
     * below.
     */
    public void right(View v) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Starts the settings screen on top of this one, then shuts the drawer so it is closed on
     * return. Saved size and screen choices are read only in onCreate, so they apply the next time
     * this screen is created.
     */
    public void setting(View v) {
        Intent i = new Intent(this, Setting.class);
        startActivity(i);
        drawerLayout.closeDrawers();


    }

    /**
     * Starts Startup without clearing the back stack, so this screen stays behind it.
     */
    public void home(View v) {
        Intent i = new Intent(this, Startup.class);
        startActivity(i);
        drawerLayout.closeDrawers();
    }
    public void about(View v) {
        Context context = v.getContext();
        CharSequence text = "کاری از گروه  XYZ";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        drawerLayout.closeDrawers();
    }

    /**
     * finish removes this screen, then System.exit(0) ends the whole process, taking any other
     * activities in the stack with it.
     */
    public void exit(View v) {
        drawerLayout.closeDrawers();
        finish();
        System.exit(0);
    }

    /**
     * The intent is built from G.currentActivity rather than this, so that shared field must hold
     * a live Context when the item is tapped.
     */
    public void buy(View v) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(G.currentActivity, Payment.class);
        startActivity(intent);
    }

    /**
     * First tries ACTION_EDIT on the bazaar: details URI for this package. If startActivity throws
     * because nothing handles it, the same intent is switched to ACTION_VIEW on the web address.
     * An exception from that second start is not caught, so closeDrawers is then skipped.
     */
    public void rate(View v) {
        String url = "bazaar://details?id=ir.aldelia.app.Bastan";
        Intent next = new Intent(Intent.ACTION_EDIT);
        try {
            next.setData(Uri.parse(url));
            startActivity(next);
        } catch (Exception e) {
            next.setAction(Intent.ACTION_VIEW);
            next.setData(Uri.parse("http://cafebazaar.ir/"));
            startActivity(next);
        }

        drawerLayout.closeDrawers();
    }

    /**
     * The message/rfc822 type steers the chooser toward mail apps; recipient, subject and body are
     * all fixed strings.
     */
    public void email(View v) {

        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@example.com"});
        email.putExtra(Intent.EXTRA_SUBJECT, "subject");
        email.putExtra(Intent.EXTRA_TEXT, "message");
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Choose an Email client :"));

        drawerLayout.closeDrawers();
    }
}
