/*
 * Shows one product. onCreate reads ApplicationPurchaseID and Token from the intent and starts a
 * worker thread. loadPurchaseItems posts both values to the GetProduct API and, on status Success,
 * saves the name, price and image to SessionPrefs before posting a UI update. The Buy button only
 * opens an information dialog.
 */
package com.zenlator.easypayas;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the product of ApplicationPurchaseID, loaded with the account's token. Nothing here grants
 * a purchase.
 */
public class PurchaseItemsActivity extends FragmentActivity implements View.OnClickListener {
    SessionPrefs sessionPrefs;
    String productId;
    String token;
    TextView productNameText, productPriceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(ProviderLayoutId.activity_purchase_items);
        sessionPrefs = new SessionPrefs(this);
        productId = getIntent().getStringExtra("ApplicationPurchaseID");
        token = getIntent().getStringExtra("Token");
        productNameText = findViewById(ViewIds.AppName);
        productPriceText = findViewById(ViewIds.AppPrice);
        findViewById(ViewIds.Buy).setOnClickListener(this);
        // The request runs off the main thread, and the views keep their layout text until a UI
        // runnable changes them.
        new Thread(new PurchaseItemsLoadRunnable(this)).start();
    }

    /**
     * Asks the account API for the product, stores its name, price and image and shows them.
     * Runs on a worker thread.
     */
    void loadPurchaseItems() {
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(2);
            nameValuePairList.add(new BasicNameValuePair("product_id", productId));
            nameValuePairList.add(new BasicNameValuePair("token", token));
            JSONObject reply = new JSONObject(ApiRequester.sendRequest(nameValuePairList, getString(StringResources.app_url) + "APICall/GetProduct"));
            if ("Success".equals(reply.opt("status"))) {
                // Keys are prefixed with the product id so several products can be stored side by
                // side. For example, id 42 gives 42_product_name, 42_product_price and
                // 42_product_image.
                sessionPrefs.setValue(productId + "_product_name", (String) reply.opt("name"));
                sessionPrefs.setValue(productId + "_product_price", (String) reply.opt("price"));
                sessionPrefs.setValue(productId + "_product_image", (String) reply.opt("image"));
                // Views may only change on the UI thread, so the update is posted there after the
                // prefs are written.
                runOnUiThread(new ProductDisplayUpdater(this));
            } else {
                runOnUiThread(new PurchaseItemsNoOpRunnable(this));
            }
        } catch (Exception e) {
            // Failures are only logged; the screen keeps what it already shows and nothing
            // retries.
            e.printStackTrace();
        }
    }

    /** Buy: no payment service is part of this app, so the purchase cannot be completed here. */
    @Override
    public void onClick(View v) {
        // The title is whatever the name view shows at tap time, so before loading finishes it is
        // the layout's text.
        new AlertDialog.Builder(this)
                .setTitle(productNameText.getText())
                .setMessage("Purchases are not available in this version.")
                .setPositiveButton("OK", new PurchaseItemsClickListener(this))
                .show();
    }
}
