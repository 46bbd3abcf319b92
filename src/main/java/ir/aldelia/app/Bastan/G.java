/*
 * Fills shared static state when the process starts: context, inflater, preferences and editor,
 * the premium flag and the note database. onCreate opens Database.sqlite in the app's database
 * directory and makes sure eleven tables exist. On the first start it hands the bundled asset to
 * HelperIO.copyFile for that path. Premium state is read from and written to the vipState
 * preference, and IabHelper in-app billing setup is started on request.
 */
package ir.aldelia.app.Bastan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import util.IabHelper;
import util.IabResult;

public class G extends Application {
	/**
	 * These statics are assigned in onCreate, so they can be used only after the Application has
	 * been created.
	 */
	public static LayoutInflater inflater;
	public static Context context;
	/**
	 * Set by EnhancedActivity.onResume. The adapters start their screens from it.
	 */
	public static Activity currentActivity;
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor preferencesEditor;
	public static String TAG = "باستان";
	/**
	 * The adapters set this on a row tap, before the next screen starts.
	 */
	public static StructNote selectedNote;

	protected static IabHelper mHelper;
	static final String SKU_PREMIUM = "bastan";
	public static String base64EncodedPublicKey = "YOUR_BAZAAR_PUBLIC_KEY";
	
	/**
	 * Loaded from the vipState preference in onCreate and updated by setPremiumState. The adapters
	 * read it on each row tap.
	 */
	public static boolean premiumState = false;	
	public static boolean isPremiumStateChanged = false;
	
	// The main database. Here's all the data.
	public static SQLiteDatabase database;
	public static final String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String DIR_APP = DIR_SDCARD + "/Databases";
	public static ArrayList<StructNote> notes = new ArrayList<StructNote>();
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		preferences = context.getSharedPreferences("UserDetail", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();			
			
		// This must follow the preferences assignment, because getPremiumState returns false while
		// preferences is null.
		premiumState  =  getPremiumState();		
	
        // getDatabasePath only builds the path. mkdirs creates the parent directory so that
        // openOrCreateDatabase can create the file there.
        File databaseFile = context.getDatabasePath("Database.sqlite");
        File directory = databaseFile.getParentFile();
        if (directory != null) {
            directory.mkdirs();
        }
        String path = databaseFile.getAbsolutePath();
        // The bundled database is copied in only on the first start, so a later start keeps the file.
        boolean firstStart = !databaseFile.exists();
        // Opening creates an empty file when none exists, which is why firstStart has to be taken
        // before this line.
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
		
		// IF NOT EXISTS makes these statements no-ops on a file that already has the tables. Each
		// table has the same id, Title and Text shape under its own prefix.
		database.execSQL("CREATE  TABLE  IF NOT EXISTS wareroup (wareroup_id INTEGER PRIMARY KEY "
				+ " AUTOINCREMENT  NOT NULL  UNIQUE , wareroup_Title TEXT, wareroup_Text TEXT)");		
		database.execSQL("CREATE  TABLE  IF NOT EXISTS wariran (wariran_id INTEGER PRIMARY KEY "
				+ " AUTOINCREMENT  NOT NULL  UNIQUE , wariran_Title TEXT, wariran_Text TEXT)");		
		database.execSQL("CREATE  TABLE  IF NOT EXISTS warslam (warslam_id INTEGER PRIMARY KEY "
				+ " AUTOINCREMENT  NOT NULL  UNIQUE , warslam_Title TEXT, warslam_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS warcross (warcross_id INTEGER PRIMARY KEY "
				+ " AUTOINCREMENT  NOT NULL  UNIQUE , warcross_Title TEXT, warcross_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS warworld (warworld_id INTEGER PRIMARY KEY "
				+ " AUTOINCREMENT  NOT NULL  UNIQUE , warworld_Title TEXT, warworld_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS jernaliran (jernaliran_id INTEGER PRIMARY KEY "
						 +" AUTOINCREMENT  NOT NULL  UNIQUE , jernaliran_Title TEXT, jernaliran_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS jernalarab (jernalarab_id INTEGER PRIMARY KEY "
						 +" AUTOINCREMENT  NOT NULL  UNIQUE , jernalarab_Title TEXT, jernalarab_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS jernalrome (jernalrome_id INTEGER PRIMARY KEY "
						 +" AUTOINCREMENT  NOT NULL  UNIQUE , jernalrome_Title TEXT, jernalrome_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS selsele (selsele_id INTEGER PRIMARY KEY "
						+" AUTOINCREMENT  NOT NULL  UNIQUE , selsele_Title TEXT, selsele_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS empires (empires_id INTEGER PRIMARY KEY "
						 +" AUTOINCREMENT  NOT NULL  UNIQUE , empires_Title TEXT, empires_Text TEXT)");
		database.execSQL("CREATE  TABLE  IF NOT EXISTS dodman (dodman_id INTEGER PRIMARY KEY "
						 +" AUTOINCREMENT  NOT NULL  UNIQUE , dodman_Title TEXT, dodman_Text TEXT)");
   
        
        final AssetManager assets = context.getAssets();
        InputStream inputStream;
        if (firstStart) {
            // The open file is closed while the bundled one is copied over it, and opened again
            // after.
            database.close();
            // On an IOException the trace is printed and the database is still reopened at the
            // same path, so the app continues with whatever file is there.
            try {
                inputStream = assets.open("Database.sqlite");
                HelperIO.copyFile(inputStream, path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            database = SQLiteDatabase.openOrCreateDatabase(path, null);
        }
	}
	
	/**
	 * Returns false when preferences is null or has no vipState key, so a fresh install starts
	 * non-premium.
	 */
	public static boolean getPremiumState() {
		boolean preState = false;
		
		if (preferences != null && preferences.contains("vipState")) {
			preState = preferences.getBoolean("vipState", false);
		}
		
		return preState;
	}

	/**
	 * Writes synchronously with commit and updates premiumState only when the editor exists.
	 * Before onCreate, the call only logs.
	 */
	public static void setPremiumState(boolean newValue) {
		Log.i(TAG, "pre " + preferences + " editor " + preferencesEditor);
		
		if (preferencesEditor != null) {
			preferencesEditor.remove("vipState");
			preferencesEditor.putBoolean("vipState", newValue);
			preferencesEditor.commit();
			premiumState = newValue;
		}
	}
	
	/**
	 * checks if package is installed
	 */
	public static boolean isPackageInstalled(String packagename) {
	    // getPackageInfo throws NameNotFoundException for a package that is not installed, and
	    // that exception is turned into false.
	    PackageManager pm = context.getPackageManager();
	    try {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}
	
	/**
	 * A true result only means the helper was built and setup was started. Setup finishes later in
	 * the listener, and each call replaces mHelper.
	 */
	public static boolean prepareBazaarInAppBilling(final boolean requireUpdatePrefrences, final IabHelper.QueryInventoryFinishedListener mGotInventoryListener) {
		boolean result = false;
		try {		
			mHelper = new IabHelper(context, base64EncodedPublicKey);
			Log.d(TAG, "Starting setup.");
			IabHelper.OnIabSetupFinishedListener mSetupFinishedListener = new IabHelper.OnIabSetupFinishedListener() {
				
				@Override
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");

					if (!result.isSuccess()) {
						Log.d(TAG, "Problem setting up In-app Billing: " + result);
					}
					
					// The inventory query depends only on the two arguments,
					// requireUpdatePrefrences being true and a non-null listener, and not on the
					// setup result.
					if (requireUpdatePrefrences && mGotInventoryListener != null) 
						mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			};
			
			mHelper.startSetup(mSetupFinishedListener);	
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
			
		return result;
	}
}
