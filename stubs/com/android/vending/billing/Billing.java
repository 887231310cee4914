// Stand-in for the store's in-app billing service. The store is there, but nothing is ever paid:
// only a test's own call to setPaidForTest makes a purchase go through.
package com.android.vending.billing;

import android.app.Activity;
import android.widget.Toast;

public class Billing {

	/** Told of each product that is bought. */
	public interface Listener {
		void onPurchased(String productId);
	}

	private final Listener listener;
	private boolean paid;

	public Billing(Listener listener) {
		this.listener = listener;
	}

	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	/** Whether the billing service is there. */
	public boolean d() {
		return true;
	}

	/** Buys the product. */
	public void a(Activity activity, String productId) {
		if (paid)
			listener.onPurchased(productId);
		else
			Toast.makeText(activity, "Not bought", Toast.LENGTH_SHORT).show();
	}
}
