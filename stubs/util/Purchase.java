// Stand-in for the Bazaar billing helper's purchase (see IabHelper): the product that was bought.
package util;

public class Purchase {
	String mSku;

	Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
