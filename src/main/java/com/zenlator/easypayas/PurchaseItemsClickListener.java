/*
 * Dialog click listener holding the purchase activity; its onClick body is empty, so a click takes
 * no action of its own.
 */
package com.zenlator.easypayas;

import android.content.DialogInterface;

class PurchaseItemsClickListener implements DialogInterface.OnClickListener{
	
	final PurchaseItemsActivity activity;
	
	PurchaseItemsClickListener(PurchaseItemsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which){
	}

}
