/*
 * Checks the Payment screen, reached by tapping the third row of the first list. With the store
 * package installed, the buy button runs a purchase of a SKU that IabHelper.purchasedSkus does not
 * hold. That purchase must leave both the premium flag and the saved vipState false, and
 * destroying the screen must clear G.mHelper. Without the store package, only the download image
 * is shown, and it opens the store's web page.
 */
package ir.aldelia.app.Bastan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** A locked row, reached the way a user reaches it, opens Payment. */
	static ActivityController<Payment> openFromALockedRow() throws Exception {
		Activity list = ReadingTest.openList(ReadingTest.LISTS[0]);
		// Row 2 is the first row past the two free ones, so while not premium it starts Payment
		// rather than the detail screen.
		ReadingTest.row(list, 2).findViewById(R.id.layoutRoot).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(Payment.class.getName(), next.getComponent().getClassName());
		// Payment is built from the very intent the row started, so any extras it carries reach
		// the screen.
		return Robolectric.buildActivity(Payment.class, next).setup();
	}

	@Test
	public void unpaidPurchaseFailsAndLeavingDisposesTheHelper() throws Exception {
		// With the store package present, the download button is hidden and a billing helper is
		// set in G.mHelper.
		StartTest.installStore();

		ActivityController<Payment> controller = openFromALockedRow();
		Payment payment = controller.get();
		assertEquals(View.GONE, payment.findViewById(R.id.btnDownloadBazaar).getVisibility());
		assertNotNull(G.mHelper);

		payment.findViewById(R.id.btnGoToBazaar).performClick();
		assertEquals("پرداخت انجام نشد", ShadowToast.getTextOfLatestToast());
		// After the declined purchase, neither the static flag nor the saved vipState may show
		// premium.
		assertFalse(G.premiumState);
		assertFalse(G.preferences.getBoolean("vipState", false));

		// Taking the controller all the way to destroy must leave G.mHelper null.
		controller.pause().stop().destroy();
		assertNull(G.mHelper);
	}

	@Test
	public void withoutTheStoreAppTheImageOpensTheStoresWebSite() throws Exception {
		Payment payment = openFromALockedRow().get();
		assertEquals(View.GONE, payment.findViewById(R.id.btnGoToBazaar).getVisibility());
		payment.findViewById(R.id.btnDownloadBazaar).performClick();
		Intent web = shadowOf(payment).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://cafebazaar.ir/", web.getDataString());
	}
}
