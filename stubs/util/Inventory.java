// Stand-in for the Bazaar billing helper's inventory (see IabHelper): the products this user owns.
package util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	Set<String> mPurchasedSkus;

	Inventory(Set<String> purchasedSkus) {
		mPurchasedSkus = new HashSet<String>(purchasedSkus);
	}

	public boolean hasPurchase(String sku) {
		return mPurchasedSkus.contains(sku);
	}
}
