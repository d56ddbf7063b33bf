/*
 * Fills the product name and price views from session values keyed by the activity's product id.
 */
package com.zenlator.easypayas;

class ProductDisplayUpdater implements Runnable {

	final PurchaseItemsActivity activity;

	ProductDisplayUpdater(PurchaseItemsActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.productNameText.setText(this.activity.sessionPrefs.getValue(this.activity.productId + "_product_name"));
		// A stored price of 250 is shown as "Rs.250/-".
		this.activity.productPriceText.setText("Rs." +this.activity.sessionPrefs.getValue(this.activity.productId + "_product_price")+"/-");
		this.activity.sessionPrefs.getValue(this.activity.productId + "_product_image").replace(" ", "%20");
	}

}
