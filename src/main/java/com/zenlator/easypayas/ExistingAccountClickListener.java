/*
 * Click listener that starts LoginActivity and passes along the ApplicationPurchaseID string from
 * the intent that opened the sign-up screen.
 */
package com.zenlator.easypayas;

import android.content.Intent;
import android.view.View;

/**
 * Opens the login screen for an account that already exists.
 */
class ExistingAccountClickListener implements View.OnClickListener {
    final AddAccountActivity activity;

    ExistingAccountClickListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent login = new Intent(activity, LoginActivity.class);
        // finish is not called, so the sign-up screen stays on the back stack.
        login.putExtra("ApplicationPurchaseID", activity.getIntent().getExtras().getString("ApplicationPurchaseID"));
        activity.startActivity(login);
    }
}
