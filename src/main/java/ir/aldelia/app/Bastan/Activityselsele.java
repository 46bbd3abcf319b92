/*
 * Shows every row of the selsele table in a ListView, with a title search and a right-side drawer.
 * onCreate fills notes from the shared G.database, and the search dialog clears and refills that
 * same list; each time, notifyDataSetChanged is called on the adapter that wraps it. onResume
 * records this screen in G.currentActivity, which buy then uses as its Intent context. The public
 * methods that take a View either open the drawer or start other screens or outside apps, and most
 * of them also close the drawer.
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

public class Activityselsele extends EnhancedActivity {
	/**
	 * Kept as a field, not a local, so that onResume and the search dialog's OK handler can redraw
	 * the list after onCreate has returned.
	 */
	public ArrayAdapter adapter;
	// This screen's own rows; the other list screens fill their own.
	ArrayList<StructNote> notes = new ArrayList<StructNote>();
	DrawerLayout drawerLayout;
	@Override
	protected void onResume() {
		// Runs on every return to the front, so G.currentActivity points here whenever this screen
		// is showing.
		G.currentActivity = this;
		super.onResume();
		// Adapter is null only before onCreate has built it; the refresh redraws this screen\'s
		// own rows.
		if (adapter != null) {

			adapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {




		super.onCreate(savedInstanceState);
		// The layout must contain drawer_layout, img, search and lstContent; if an id is missing,
		// findViewById gives null and the setup below throws.
		setContentView(R.layout.activity_wareroup_root);
        drawerLayout  = (DrawerLayout)findViewById(R.id.drawer_layout);
        ImageView img = (ImageView)findViewById(R.id.img);
        ImageView search = (ImageView)findViewById(R.id.search);
		ListView lstContent = (ListView) findViewById(R.id.lstContent);
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                searchDialog();


            }});
		// The adapter wraps notes itself, so clearing and refilling that list below changes what
		// the ListView shows, and each change needs notifyDataSetChanged.
		adapter = new Adapterselsele(notes);
		lstContent.setAdapter(adapter);
        notes.clear();
        // There is no WHERE and no ORDER BY, so every row is loaded, in whatever order SQLite
        // returns the rows.
        Cursor cursor = G.database.rawQuery("SELECT * FROM selsele ", null);
        while (cursor.moveToNext()) {

            StructNote note = new StructNote();
            // getColumnIndex gives -1 for a missing column, and getString then throws, so the
            // table needs these exact column names; only the selsele fields of each StructNote are
            // filled.
            note.title_selsele = cursor.getString(cursor.getColumnIndex("selsele_Title"));
            note.text_selsele = cursor.getString(cursor.getColumnIndex("selsele_Text"));
            notes.add(note) ;
        }
        cursor.close();
        // The rows were added after setAdapter, so this call is what makes the ListView show them.
        adapter.notifyDataSetChanged();
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Gravity.RIGHT needs a drawer child on the right edge of drawer_layout; right()
                // opens the same drawer.
                drawerLayout.openDrawer(Gravity.RIGHT);


            }});

	}
    /**
     * Sends this app's installed package file, with the APK MIME type, to whatever app the user
     * picks in the chooser.
     */
    public void shareapp(View v)
    {
        try {
            PackageManager pm = getPackageManager();

            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
            File srcFile = new File(ai.publicSourceDir);

            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("application/vnd.android.package-archive");
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

            startActivity(Intent.createChooser(i, "Bastan"));
        } catch (Exception e) {
            // Any failure, such as the package lookup, is only logged; the user sees nothing.
            Log.e("ShareApp", e.getMessage());
        }
    }

    public void right(View v)
    {
        drawerLayout.openDrawer(Gravity.RIGHT);

    }
    public void setting(View v)
    {
        Intent first = new Intent(this,Setting.class);
        startActivity(first);
        drawerLayout.closeDrawers();

    }
    public void home(View v)
    {
        Intent first = new Intent(this,Startup.class);
        startActivity(first);
        drawerLayout.closeDrawers();

    }

    public void about(View v)
    {
        Toast.makeText(v.getContext(),"کاری از گروه  Nova",Toast.LENGTH_LONG).show();
        drawerLayout.closeDrawers();

    }
    public void exit(View v)
    {

        drawerLayout.closeDrawers();
        // finish alone would close only this screen; System.exit(0) then ends the whole process.
        finish();
        System.exit(0);

    }
    public void buy(View v)
    {

        drawerLayout.closeDrawers();
        // G.currentActivity is this screen while it is in front, because onResume sets it.
        Intent i = new Intent(G.currentActivity, Payment.class);
        startActivity(i);

    }
    public void rate(View v)
    {
        String url = "bazaar://details?id=ir.aldelia.app.Bastan";

        // ACTION_EDIT with the store's URI scheme asks the store app for this package's page; if
        // no app handles it, startActivity throws ActivityNotFoundException, and the catch reuses
        // the intent as ACTION_VIEW on the store's website.
        Intent intent = new Intent(Intent.ACTION_EDIT);


        try {
            intent.setData(Uri.parse(url));

            startActivity(intent);
        }catch (Exception e) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://cafebazaar.ir/"));

            startActivity(intent);
        }
        drawerLayout.closeDrawers();


    }

    public void email(View v)
    {
        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
        myIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { "support@mail.example" });
        myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
        myIntent.putExtra(android.content.Intent.EXTRA_TEXT, "message");

        // The rfc822 type narrows the chooser to apps that handle mail messages.
        myIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(myIntent, "Choose an Email client :"));

        drawerLayout.closeDrawers();
    }
    private void searchDialog() {
        final Dialog dialog = new Dialog(this);
        // requestFeature must run on the dialog window before setContentView, or the window
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test);

        final EditText search = (EditText) dialog.findViewById(R.id.search);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               // Cleared first so that the matches replace the current rows instead of being
               // appended.
               notes.clear();

                String searchText = search.getText().toString();
                // The text is bound as a parameter and wrapped in %, so typing "ab" binds "%ab%"
                // and matches any title containing ab; an empty box matches every non-null title,
                // and a typed % or _ acts as a LIKE wildcard.
                Cursor cursor = G.database.rawQuery("SELECT * FROM selsele where selsele_Title LIKE ?", new String[] { "%"+searchText+"%" });
                while (cursor.moveToNext()) {
                    StructNote note = new StructNote();
                    note.title_selsele = cursor.getString(cursor
                            .getColumnIndex("selsele_Title"));
                    note.text_selsele = cursor.getString(cursor.getColumnIndex("selsele_Text"));

                    notes.add(note);

                }
                cursor.close();


                // After this, the list holds only the matches; in this class, only onCreate loads
                // all rows again.
                adapter.notifyDataSetChanged();
                dialog.dismiss();


            }
        });
        dialog.show();
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();


            }
        });
        dialog.show();
    }



}
