/*
 * Runnable that calls loadPurchaseItems on the held activity, on whichever thread runs it.
 */
package com.zenlator.easypayas;

class PurchaseItemsLoadRunnable implements Runnable {

	final PurchaseItemsActivity activity;

	PurchaseItemsLoadRunnable(PurchaseItemsActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		this.activity.loadPurchaseItems();
	}

}
