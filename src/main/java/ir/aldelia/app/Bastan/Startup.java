/*
 * Sets up the main menu screen: three buttons each open their own activity, and an image opens the
 * side drawer from the right. The public methods that take a View act as click handlers for drawer
 * items. Most of them close the drawer after acting. All of them share the drawerLayout field,
 * which is only assigned in onCreate, so they must not run before it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class Startup extends EnhancedActivity {
	/**
	 * Assigned once in onCreate and read by the image listener and the drawer handlers; it stays
	 * null until onCreate has run.
	 */
	DrawerLayout drawerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_root);

		Button btnnabard = (Button) findViewById(R.id.btnnabard);
		Button btnsardaran = (Button) findViewById(R.id.btnsardaran);
		Button btnempire = (Button) findViewById(R.id.btnempire);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ImageView img = (ImageView) findViewById(R.id.img);
		btnnabard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Startup.this, ActivityNabard.class);
				startActivity(intent);
			}
		});
		btnsardaran.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Startup.this, ActivitySardaran.class);
				startActivity(intent);
			}
		});
		btnempire.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Startup.this, ActivityEmpire.class);
				startActivity(intent);
			}
		});

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(Gravity.RIGHT);

			}
		});

	}

	/**
	 * Finds this app's installed package file through ApplicationInfo.publicSourceDir and offers
	 * it to other apps through a chooser, as a file URI with the Android package MIME type; any
	 * failure along the way is only logged.
	 */
	public void shareapp(View v) {
		try {
			// Get this app's apk file
			String loader_pkName = getPackageName();
			PackageManager pm = getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(loader_pkName, 0);
			File srcFile = new File(ai.publicSourceDir);

			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("application/vnd.android.package-archive");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
			startActivity(Intent.createChooser(share, "Bastan"));
		} catch (Exception e) {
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
	
	public void home(View v){
	  // Starts a new Startup instance on top of the current one rather than returning to it, then
	  // closes the drawer.
	  startActivity(new Intent(this, Startup.class));
	  drawerLayout.closeDrawers();
	}


	public void about(View v) {
		Toast.makeText(v.getContext(), "کاری از گروه  Nova", Toast.LENGTH_LONG).show();
		drawerLayout.closeDrawers();
	}

	/**
	 * The drawer is closed first, then this activity finishes, and System.exit ends the whole
	 * process, so any other activities in the back stack go with it.
	 */
	public void exit(View v) {
		drawerLayout.closeDrawers();
		finish();
		System.exit(0);

	}

	public void buy(View v) {
		drawerLayout.closeDrawers();
		startActivity(new Intent(G.currentActivity, Payment.class));

	}

	public void rate(View v) {
		// The first attempt is an ACTION_EDIT intent with a bazaar: details link for this package.
		String marketPath = "bazaar://details?id=ir.aldelia.app.Bastan";
		Intent rateIntent = new Intent(Intent.ACTION_EDIT);
		try {
			rateIntent.setData(Uri.parse(marketPath));
			startActivity(rateIntent);
		} catch (Exception e) {
			rateIntent.setAction(Intent.ACTION_VIEW);
			rateIntent.setData(Uri.parse("http://cafebazaar.ir/"));
			startActivity(rateIntent);
		}

		drawerLayout.closeDrawers();
	}

	public void email(View v) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "developer@mail.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "message");
		// The message/rfc822 type narrows the chooser to mail apps; the subject and body are fixed
		// placeholder strings.
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
		drawerLayout.closeDrawers();
	}

}
