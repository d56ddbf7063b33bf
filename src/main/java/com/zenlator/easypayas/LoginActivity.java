/*
 * Signs in from a form. The button reads the email and password on the UI thread, and a worker
 * thread posts them to the getToken API. A reply with status Success saves the account to
 * SessionPrefs and opens PurchaseItemsActivity. Any other reply, and any exception, shows a toast
 * posted back to the UI thread.
 */
package com.zenlator.easypayas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in with an existing account's email and password, as the sign-up screen's login check does,
 * and opens the purchase screen.
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {
    SessionPrefs sessionPrefs;
    EditText emailText, passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(ProviderLayoutId.activity_login);
        sessionPrefs = new SessionPrefs(this);
        emailText = findViewById(ViewIds.Email);
        passwordText = findViewById(ViewIds.Password);
        // Prefills the email last saved under PDU. It is empty on a first visit, because getValue
        // returns "" for a missing key.
        emailText.setText(sessionPrefs.getValue("PDU"));
        findViewById(ViewIds.buttonNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The fields are read here on the UI thread, and the request then runs on a new thread
        // because Android forbids network access on the main thread.
        final String email = emailText.getText().toString().trim();
        final String password = passwordText.getText().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                login(email, password);
            }
        }).start();
    }

    void login(String email, String password) {
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(2);
            nameValuePairList.add(new BasicNameValuePair("username", email));
            nameValuePairList.add(new BasicNameValuePair("password", password));
            JSONObject reply = new JSONObject(ApiRequester.sendRequest(nameValuePairList, getString(StringResources.app_url) + "APICall/getToken"));
            // details is stored and passed on as the token on success, and shown as the message
            // otherwise.
            final String details = (String) reply.opt("details");
            if ("Success".equals(reply.opt("status"))) {
                sessionPrefs.setValue("PDU", email);
                // Only a hash of the password is stored, made by AddAccountActivity.hashPassword.
                sessionPrefs.setValue("PDP", AddAccountActivity.hashPassword(password));
                sessionPrefs.setValue("PDUT", details);
                sessionPrefs.setValue("UID", (String) reply.opt("user_id"));
                Intent purchase = new Intent(this, PurchaseItemsActivity.class);
                purchase.putExtra("ApplicationPurchaseID", getIntent().getStringExtra("ApplicationPurchaseID"));
                purchase.putExtra("Token", details);
                startActivity(purchase);
                // finish drops the login screen, so going back from the purchase screen skips it.
                finish();
            } else {
                showMessage(details);
            }
        } catch (Exception e) {
            // A network failure, a reply that is not JSON, or a field that is not a string all end
            // up here with the same message.
            showMessage("Could not reach the server");
        }
    }

    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
