package com.zenlator.easypayas;

import android.content.DialogInterface;

class PurchaseItemsClickListener implements DialogInterface.OnClickListener{
	
	final PurchaseItemsActivity activity;
	
	PurchaseItemsClickListener(PurchaseItemsActivity paramActivity) {
		this.activity = paramActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt){
	}

}
