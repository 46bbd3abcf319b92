/*
 * Shows every row of the wariran table in a list inside a drawer layout, and lets a search dialog
 * replace those rows with the ones whose title contains typed text. onCreate builds the adapter
 * over the notes list, fills that list from the database and notifies. The search dialog clears,
 * refills and notifies the same list, so the adapter is never replaced. The drawer's buttons call
 * the public View-taking methods, which start other screens, share the installed package, open the
 * store page, compose mail or end the process. onResume records this screen in G.currentActivity,
 * which buy uses as its intent's context.
 */
package ir.aldelia.app.Bastan;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the rows of the wariran table and filters them by title. Rows go into this screen's own
 * notes list.
 */
public class Activitywar_iran extends EnhancedActivity {

	/**
	 * Assigned in onCreate; onResume tests it for null before notifying.
	 */
	public ArrayAdapter adapter;
	// This screen's own rows; the other list screens fill their own.
	ArrayList<StructNote> notes = new ArrayList<StructNote>();

	@Override
	protected void onResume() {
		// Set before super.onResume, so once this screen resumes G.currentActivity points at it;
		// buy passes that value as the intent's context.
		G.currentActivity = this;
		super.onResume();
		// Redraws this screen's own rows; no other screen changes them.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	DrawerLayout drawerLayout;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wareroup_root);

		// Kept in a field because the drawer button handlers below open and close it.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ImageView img = (ImageView) findViewById(R.id.img);
		final ImageView search = (ImageView) findViewById(R.id.search);
		ListView lstContent = (ListView) findViewById(R.id.lstContent);

		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				searchDialog();
			}
		});

		// The adapter wraps notes itself. Clearing and refilling that list below, then
		// notifying, is what updates the view.
		adapter = new Adapterwar_iran(notes);
		lstContent.setAdapter(adapter);

		notes.clear();
		Cursor cursor;
		// Reads every row with no WHERE or ORDER BY, so rows appear in whatever order SQLite
		// returns them; an empty table leaves the list empty.
		cursor = G.database.rawQuery("SELECT * FROM wariran ", null);
		while (cursor.moveToNext()) {
			StructNote note = new StructNote();
			// Columns are looked up by name on each row; only title and text are copied into the
			// note, and any other columns are ignored.
			note.title_war_iran = cursor.getString(cursor
					.getColumnIndex("wariran_Title"));
			note.text_war_iran = cursor.getString(cursor
					.getColumnIndex("wariran_Text"));
			
			notes.add(note);

		}
		cursor.close();
		// Adding straight to notes does not notify the adapter by itself, so this call tells the
		// list its backing rows changed.
		adapter.notifyDataSetChanged();

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
		});

	}

	public void shareapp(View v) {
		try {
			// Shares the app's own installed package: publicSourceDir gives the path of the
			// installed file, which is sent as a file URI with the package-archive MIME type
			// through a chooser titled Bastan.
			PackageManager pm = getPackageManager();
			ApplicationInfo ai = pm
					.getApplicationInfo(getPackageName(), 0);
			File srcFile = new File(ai.publicSourceDir);
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("application/vnd.android.package-archive");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
			startActivity(Intent.createChooser(share, "Bastan"));
		} catch (Exception e) {
			// Any exception from the lookup or from starting the chooser is only logged, and the
			// user sees no message.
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
		startActivity(new Intent(this, Startup.class));
		drawerLayout.closeDrawers();
	}

	public void about(View v) {
		Toast.makeText(v.getContext(), "کاری از گروه  Orion", Toast.LENGTH_LONG)
				.show();
		drawerLayout.closeDrawers();
	}

	public void exit(View v) {
		drawerLayout.closeDrawers();
		finish();
		// finish closes this screen, then System.exit(0) ends the whole process, so screens
		// further back in the stack go with it.
		System.exit(0);
	}

	public void buy(View v) {
		drawerLayout.closeDrawers();
		// Uses G.currentActivity rather than this as the context; it refers to this screen only
		// after onResume has run.
		startActivity(new Intent(G.currentActivity, Payment.class));
	}

	public void rate(View v) {
		String url = "bazaar://details?id=ir.aldelia.app.Bastan";
		// ACTION_EDIT with the bazaar URI is tried first; if no app accepts it, startActivity
		// throws and the catch retries as ACTION_VIEW on the store's web address.
		Intent next = new Intent(Intent.ACTION_EDIT);
		try {
			next.setData(Uri.parse(url));
			startActivity(next);
		} catch (Exception e) {
			next.setAction(Intent.ACTION_VIEW);
			next.setData(Uri.parse("http://cafebazaar.ir/"));
			// If this second start also throws, the exception leaves the method and the drawer
			// stays open.
			startActivity(next);
		}
		drawerLayout.closeDrawers();
	}

	public void email(View v) {
		// Composes a mail to the fixed support address with the literal subject "subject" and body
		// "message"; the message/rfc822 type steers the chooser towards mail apps.
		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "support@bastan.example" });
		email.putExtra(Intent.EXTRA_SUBJECT, "subject");
		email.putExtra(Intent.EXTRA_TEXT, "message");
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
		drawerLayout.closeDrawers();
	}

	private void searchDialog() {

		final Dialog dialog = new Dialog(Activitywar_iran.this);

		// The no-title feature must be requested before setContentView, otherwise Android throws,
		// so this order has to stay.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_test);
		final EditText search = (EditText) dialog.findViewById(R.id.search);
		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cleared first, so a search with no match leaves the list empty rather than
				// keeping the previous rows.
				notes.clear();
				String searchText = search.getText().toString();
				Cursor cursor;
				// The text is wrapped in % so it matches anywhere in the title: typing "ab" binds
				// "%ab%". Empty text binds "%%", which matches every non-null title and brings
				// back the full list. The text is a bound argument, but % or _ typed by the user
				// still act as LIKE wildcards.
				cursor = G.database
						.rawQuery(
								"SELECT * FROM wariran where wariran_Title LIKE ?",
								new String[] { "%" + searchText + "%" });
				while (cursor.moveToNext()) {
					StructNote note = new StructNote();
					note.title_war_iran = cursor
							.getString(cursor
									.getColumnIndex("wariran_Title"));
					note.text_war_iran = cursor
							.getString(cursor
									.getColumnIndex("wariran_Text"));
					notes.add(note);

				}
				cursor.close();
				// Same notify step as in onCreate; the dialog closes only after the list holds the
				// new rows.
				adapter.notifyDataSetChanged();


				dialog.dismiss();
			}
		});

		dialog.show();

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cancelling dismisses without touching notes, so the rows already shown stay.
				dialog.dismiss();
			}
		});

		dialog.show();
	}

}
