/*
 * Runnable whose run does nothing; it keeps the purchase activity but never reads it.
 */
package com.zenlator.easypayas;

class PurchaseItemsNoOpRunnable implements Runnable {
	
	final PurchaseItemsActivity activity;
	
	PurchaseItemsNoOpRunnable(PurchaseItemsActivity activity) {
		this.activity = activity;
	}
	
	public void run(){}

}
