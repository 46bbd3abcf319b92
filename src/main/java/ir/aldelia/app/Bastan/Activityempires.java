/*
 * Lists the rows of the empires table on a screen that has a right-side navigation drawer.
 * onCreate loads the shared layout and attaches an Adapterempires to notes. It then reads every
 * empires row into notes and wires the search and menu icons. A search dialog can replace notes
 * with the rows whose title contains the typed text. The public one-View methods act on drawer
 * items, and most of them close the drawer afterwards.
 */
package ir.aldelia.app.Bastan;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class Activityempires extends EnhancedActivity
{
	/**
	 * Only onCreate sets this, so the methods that open or close the drawer depend on onCreate
	 * having run first.
	 */
	DrawerLayout drawerLayout;
	/**
	 * Remains null until onCreate runs, hence the null check in onResume.
	 */
	public ArrayAdapter adapter;
	// This screen's own rows; the other list screens fill their own.
	ArrayList<StructNote> notes = new ArrayList<StructNote>();

	@Override
	protected void onResume()
	{
		// Assigned before super.onResume. buy later reads it as the context for starting Payment.
		G.currentActivity = this;
		super.onResume();
		// Redraws this screen's own rows on return; it does not query the table again.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wareroup_root);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ImageView img = (ImageView) findViewById(R.id.img);
		ImageView search = (ImageView) findViewById(R.id.search);
		ListView lstContent = (ListView) findViewById(R.id.lstContent);

		search.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				searchDialog();
			}
		});
		// The adapter is attached before the rows are read. The notifyDataSetChanged after the
		// loop then reports the newly filled notes.
		adapter = new Adapterempires(notes);
		lstContent.setAdapter(adapter);
		// Emptied before the empires table is read.
		notes.clear();
		// Rows arrive in whatever order the database returns, since there is no ORDER BY. An empty
		// table yields an empty list.
		Cursor cursor = G.database.rawQuery("SELECT * FROM empires ", null);
		while (cursor.moveToNext())
		{
			StructNote note = new StructNote();
			// Only the two empires fields of each StructNote are set. Both columns are looked up
			// by name on every row.
			note.title_empires = cursor.getString(cursor.getColumnIndex("empires_Title"));
			note.text_empires = cursor.getString(cursor.getColumnIndex("empires_Text"));
			notes.add(note);
		}
		cursor.close();
		adapter.notifyDataSetChanged();
		img.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
	}

	/**
	 * Shares the app's own installed package file. publicSourceDir gives its path, which is sent
	 * as a file Uri through an ACTION_SEND chooser. Any exception, including from
	 * getApplicationInfo, is only logged.
	 */
	public void shareapp(View v)
	{
		try
		{
			PackageManager pm = getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo( this.getPackageName(), 0);

			File srcFile = new File(ai.publicSourceDir);

			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("application/vnd.android.package-archive");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

			startActivity(Intent.createChooser(share, "Bastan"));
		}
		catch (Exception e)
		{
			Log.e("ShareApp", e.getMessage());
		}
	}
	/**
	 * Opens the drawer from the right edge, the same as tapping the img icon.
	 */
	public void right(View v)
	{

		drawerLayout.openDrawer(Gravity.RIGHT);
	}

	public void setting(View v)
	{
		startActivity(new Intent(this, Setting.class));
		drawerLayout.closeDrawers();
	}

	public void home(View v)
	{
		startActivity(new Intent(this, Startup.class));
		drawerLayout.closeDrawers();
	}

	public void about(View v)
	{
		Toast.makeText(v.getContext(), "\u06a9\u0627\u0631\u06cc \u0627\u0632 \u06af\u0631\u0648\u0647  NOVA", Toast.LENGTH_LONG).show();
		drawerLayout.closeDrawers();
	}

	/**
	 * finish closes this screen, then System.exit(0) ends the whole process.
	 */
	public void exit(View v)
	{
		drawerLayout.closeDrawers();
		finish();
		System.exit(0);
	}

	public void buy(View v)
	{
		drawerLayout.closeDrawers();

		// onResume set G.currentActivity to this screen, so while it is shown the two are the
		// same.
		Activity activity = G.currentActivity;
		startActivity(new Intent(activity, Payment.class));
	}

	public void rate(View v)
	{
		// ACTION_EDIT on the bazaar details link is tried first. If starting it throws, for
		// instance because no app handles the scheme, the intent is changed to ACTION_VIEW on the
		// web address and started again.
		String url = "bazaar://details?id=ir.aldelia.app.Bastan";  //cafebazaar
		Intent next = new Intent(Intent.ACTION_EDIT);
		try
		{
			next.setData(Uri.parse(url));
			startActivity(next);
		}
		catch (Exception e)
		{
			next.setAction(Intent.ACTION_VIEW);
			next.setData(Uri.parse("http://cafebazaar.ir/"));
			startActivity(next);
		}
		drawerLayout.closeDrawers();
	}

	/**
	 * The message/rfc822 type limits the chooser to mail apps. The recipient, subject and body are
	 * prefilled.
	 */
	public void email(View v)
	{
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
		email.putExtra(android.content.Intent.EXTRA_TEXT, "message");

		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
		drawerLayout.closeDrawers();
	}

	/**
	 * A new dialog is built on every search tap. The no-title feature is requested before
	 * setContentView, because features cannot be requested after content has been set.
	 */
	private void searchDialog()
	{
		final Dialog dialog = new Dialog(Activityempires.this);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_test);
		final EditText search = (EditText) dialog.findViewById(R.id.search);
		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

		btnOk.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// The results replace the whole list, so the screen shows only matching rows
				// until it is created again.
				notes.clear();
				String searchText = search.getText().toString();
				// The typed text is bound between % wildcards, so ab matches any title containing
				// ab. Empty input becomes %%, which matches every row and restores the full list.
				Cursor cursor = G.database.rawQuery("SELECT * FROM empires where empires_Title LIKE ?", new String[]{"%" + searchText + "%"});
				while (cursor.moveToNext())
				{
					StructNote note = new StructNote();
					note.title_empires = cursor.getString(cursor.getColumnIndex("empires_Title"));
					note.text_empires = cursor.getString(cursor.getColumnIndex("empires_Text"));
					notes.add(note);
				}
				cursor.close();
				adapter.notifyDataSetChanged();
				dialog.dismiss();

			}

		});
		dialog.show();

		// Cancel only closes the dialog, leaving notes untouched.
		btnNo.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
