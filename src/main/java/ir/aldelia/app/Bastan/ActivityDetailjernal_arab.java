/*
 * Detail screen for one stored entry. onCreate places the jernal_arab title and text from
 * G.selectedNote into the two views and sets two fonts loaded from assets. It also applies the
 * size and keep-screen-on settings stored under "sett". The public methods with a single View
 * parameter serve the right-side drawer and sharing, and most close the drawer after starting a
 * screen, a chooser or a toast. share takes whatever the body view holds, which is the text set in
 * onCreate.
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
 * Shows the jernal_arab entry from G.selectedNote with the saved size, fonts and
 * keep-screen-on choice.
 */
public class ActivityDetailjernal_arab extends EnhancedActivity {


    /**
     * Shared by all instances of this class because it is static, and reloaded on each onCreate.
     */
    public static Typeface Bnazanin;
    public Typeface nazanin;
    private TextView txtText;
    private TextView txtTitle;
    DrawerLayout drawerLayout;
    ImageView img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout is used by the other detail screens too, so the ids below match theirs. It
        // must be set before findViewById runs, or the lookups yield null.
        setContentView(R.layout.activity_detail_wareroup_root);



        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        img = (ImageView) findViewById(R.id.img);
        txtText = (TextView) findViewById(R.id.txtText);
        txtTitle = (TextView) findViewById(R.id.txtTitle);


        // G.selectedNote must already be set when this screen opens.
        txtText.setText(G.selectedNote.text_jernal_arab);
        txtTitle.setText(G.selectedNote.title_jernal_arab);



        // If the font file is missing from assets, createFromAsset throws and onCreate fails.
        Bnazanin = Typeface.createFromAsset(getAssets(), "B Nazanin.ttf");
        nazanin = Typeface.createFromAsset(getAssets(), "Nazanin.ttf");

        SharedPreferences shp = getSharedPreferences("sett", Context.MODE_PRIVATE);
        boolean keepScreenOn = shp.getBoolean("chk", true);
        // Defaults apply only for absent keys. With none saved, the screen is kept on and the
        // title and body both use 18 sp.
        int size = shp.getInt("size", 18);

        txtTitle.setTextSize(size);
        txtText.setTextSize(size);
        txtText.setTypeface(nazanin);
        txtTitle.setTypeface(Bnazanin);


        if (keepScreenOn)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                drawerLayout.openDrawer(Gravity.RIGHT);


            }
        });


    }

    public void share(View v) {

        Intent sharei = new Intent(android.content.Intent.ACTION_SEND);

        sharei.setType("text/plain");
        // The text shared is the body view's current content; the title is not included.
        sharei.putExtra(Intent.EXTRA_TEXT, txtText.getText().toString());

        startActivity(Intent.createChooser(sharei, "اشتراک"));
    }

    public void shareapp(View v) {

        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);

            // publicSourceDir is where the installed package archive lives. Its file URI is
            // attached below with the archive MIME type.
            File srcFile = new File(ai.publicSourceDir);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/vnd.android.package-archive");

            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
            startActivity(Intent.createChooser(share, "Bastan"));
        } catch (Exception e) {
            // Errors such as NameNotFoundException are caught and only logged, so nothing visible
            // happens on failure.
            Log.e("ShareApp", e.getMessage());
        }

    }

    public void right(View v) {


        drawerLayout.openDrawer(Gravity.RIGHT);

    }

    public void setting(View v) {

        startActivity(new Intent(this, Setting.class));
        drawerLayout.closeDrawers();

    }

    public void home(View v) {

        // Because this screen stays alive underneath, back from Startup comes back here.
        startActivity(new Intent(this, Startup.class));
        drawerLayout.closeDrawers();


    }

    public void about(View v) {


        Toast.makeText(v.getContext(), "کاری از گروه  Nova", Toast.LENGTH_LONG).show();
        drawerLayout.closeDrawers();
    }

    public void exit(View v) {

        drawerLayout.closeDrawers();

        finish();
        // Follows finish() by killing the process, which ends every activity of the app at once.
        System.exit(0);


    }

    public void buy(View v) {

        drawerLayout.closeDrawers();
        // G.currentActivity acts as the context for the new Intent and must be non-null.
        startActivity(new Intent(G.currentActivity, Payment.class));
    }

    public void rate(View v) {


        String url = "bazaar://details?id=ir.aldelia.app.Bastan";
        final Intent next = new Intent(Intent.ACTION_EDIT);
        try {
            next.setData(Uri.parse(url));
            // When no app accepts the store scheme, startActivity throws. The catch switches the
            // same Intent to ACTION_VIEW on a web address.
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
