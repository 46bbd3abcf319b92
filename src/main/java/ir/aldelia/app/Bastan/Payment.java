package ir.aldelia.app.Bastan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

public class Payment extends Activity{
	
	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (result.isFailure()) {

				Log.d(G.TAG, "Error purchasing: " + result);
				Toast.makeText(
						G.context,
						"پرداخت انجام نشد",
						Toast.LENGTH_LONG).show();

				return;

			} else if (purchase.getSku().equals("bastan")) {
				
				G.setPremiumState(true);
				G.isPremiumStateChanged = true;
				
				Toast.makeText(G.context,"با تشکر ، شما با موفقیت به کاربر ویژه ارتقا پیدا کردید  برنامه را دوباره  باز کنید", Toast.LENGTH_LONG).show();

				finish();
				System.exit(0);

			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.payment);
		Button btnGoToBazaar = (Button) findViewById(R.id.btnGoToBazaar);
		ImageView imgDownloadBazaar = (ImageView) findViewById(R.id.btnDownloadBazaar);

		
		
		if (G.isPackageInstalled("com.farsitel.bazaar")) {
			// Bazaar is Installed on the phone
			// hide Download button
			imgDownloadBazaar.setVisibility(View.GONE);
			G.prepareBazaarInAppBilling(false, null);
			
		} else {
			// Bazaar Payment is not avaliable . because he have'nt Download and
			// install bazaar pack !,
			// hide Goto bazaar Button .
			btnGoToBazaar.setVisibility(View.GONE);
		}

		imgDownloadBazaar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// open browser to bazaar web site
				String url = "http://cafebazaar.ir/";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}
		});

		btnGoToBazaar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try {

					G.mHelper.launchPurchaseFlow(Payment.this, "bastan", 0, mPurchaseFinishedListener);

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(G.context, "Some Error Happend , Restart App please...", Toast.LENGTH_SHORT).show();
				}

			
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Pass on the activity result to the helper for handling
		if (!G.mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (G.mHelper != null)
			G.mHelper.dispose();
		G.mHelper = null;
	}

}
