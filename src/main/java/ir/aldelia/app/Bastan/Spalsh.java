package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import util.IabHelper;
import util.IabResult;
import util.Inventory;

public class Spalsh extends EnhancedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);


		try {

			// goto Activity Start here !
			// by default , isPremiumState is false
			goToStartup();

			// if we have bazaar Installed , check the user's premium state
			if (G.isPackageInstalled("com.farsitel.bazaar"))
				checkBazaarForUserState();
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * check en if User is premium or not
	 */
	private void checkBazaarForUserState() {

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
						public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

							if (result.isFailure()) {
								return;
							} else {

								boolean isPremiumState = inventory.hasPurchase("bastan");
								Log.i(G.TAG, "Bazaar say isPremiumUser is : " + isPremiumState);

								G.setPremiumState(isPremiumState);

							}

						}
					};
					
					
					G.prepareBazaarInAppBilling(true, mGotInventoryListener);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		t.start();

	}

	/**
	 * Send user to the Startup activity after a short delay
	 */
	protected void goToStartup() {

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Thread.sleep(3000);
					// start the Startup Activity
					startActivity(new Intent(Spalsh.this, Startup.class));
					finish();

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

}
