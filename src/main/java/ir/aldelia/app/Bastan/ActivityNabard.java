/*
 * Menu screen with five tappable rows, each opening a war list screen, plus the right-side drawer
 * menu. onCreate maps lytrome to Activitywar_eroup, iran to Activitywar_iran, world to
 * Activitywar_world, slam to Activitywar_slam and cross to Activitywar_cross. Each is pushed onto
 * the stack without extras. The public View methods form the drawer menu. All of them except right
 * and shareapp close the drawer after acting, and about here builds its toast in one chained call.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

public class ActivityNabard extends EnhancedActivity {
    /**
     * The only view kept as a field, since the drawer handlers reach it after onCreate.
     */
    DrawerLayout drawerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_root);

        // Every id must exist in activity_war_root; a missing one returns null here, and the
        // matching setOnClickListener call below then throws.
        LinearLayout lytrome = (LinearLayout) findViewById(R.id.lytrome);
        LinearLayout iran = (LinearLayout) findViewById(R.id.iran);
        LinearLayout slam = (LinearLayout) findViewById(R.id.slam);
        LinearLayout world = (LinearLayout) findViewById(R.id.world);
        LinearLayout cross = (LinearLayout) findViewById(R.id.cross);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);

        ImageView img=(ImageView)findViewById(R.id.img);

        // The lytrome row opens Activitywar_eroup; it is the one row whose id and target names do
        // not match.
        lytrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNabard.this, Activitywar_eroup.class);
                startActivity(intent);
            }
        });
        // No extras are put on any of these intents, so each target screen gets no data from this
        // one through its intent.
        iran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNabard.this, Activitywar_iran.class);
                startActivity(intent);
            }
        });
        world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNabard.this, Activitywar_world.class);
                startActivity(intent);
            }
        });
        slam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNabard.this, Activitywar_slam.class);
                startActivity(intent);
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNabard.this, Activitywar_cross.class);
                startActivity(intent);
            }
        });


        // Opens the drawer from the right edge, as right(View) does. openDrawer throws if no
        // drawer is attached on that side.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });


    }

    /**
     * Offers the installed package file of this app through a chooser. Exceptions are caught and
     * only logged under "ShareApp", so a failure shows nothing to the user.
     */
    public void shareapp(View v){
        try
        {
            PackageManager pm=getPackageManager();
            ApplicationInfo ai=pm.getApplicationInfo( getPackageName(),0);
            File srcFile=new File(ai.publicSourceDir);
            Intent share=new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/vnd.android.package-archive");
            // This sends the installed package file as a file URI under the package archive type.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
            startActivity(Intent.createChooser(share, "Bastan"));
        }catch(Exception e){
            Log.e("ShareApp", e.getMessage());
        }
    }
    /**
     * Public and taking a View, which is the signature an android:onClick handler must have.
     */
    public void right(View v) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }
    /**
     * Opens settings on top and closes the drawer, leaving this screen underneath.
     */
    public void setting(View v) {
        Intent i = new Intent(this, Setting.class);
        startActivity(i);
        drawerLayout.closeDrawers();
    }

    /**
     * Starts Startup without clearing the stack, so this menu stays behind it.
     */
    public void home(View v) {
        Intent i = new Intent(this, Startup.class);
        startActivity(i);
        drawerLayout.closeDrawers();
    }
    /**
     * Shows the credit text as a long toast, then closes the drawer.
     */
    public void about(View v) {
        Toast.makeText(v.getContext(), "کاری از گروه  XYZ", Toast.LENGTH_LONG).show();
        drawerLayout.closeDrawers();
    }

    /**
     * finish ends this screen, then System.exit(0) stops the whole process.
     */
    public void exit(View v) {
        drawerLayout.closeDrawers();
        finish();
        System.exit(0);
    }

    /**
     * The intent's Context comes from G.currentActivity, which must refer to a live activity when
     * this runs.
     */
    public void buy(View v) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(G.currentActivity, Payment.class);
        startActivity(intent);
    }

    /**
     * If starting ACTION_EDIT on the bazaar: URI throws, the intent becomes ACTION_VIEW on the web
     * address. An uncaught failure of that second start skips closeDrawers.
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
     * Mail chooser with fixed recipient, subject and body; message/rfc822 steers it toward mail
     * apps.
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
