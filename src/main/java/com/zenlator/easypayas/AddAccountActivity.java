/*
 * Lets a user reach the purchase flow through Google sign-in, or hands off at once when the
 * session already holds a stored email and password. Sign-in starts from a button and its result
 * arrives in onActivityResult. The account email and id are then copied into the email and
 * password fields, and LoginTask runs loginUser off the UI thread. Each network method builds form
 * pairs, posts them through ApiRequester, reads status from the JSON reply and posts feedback with
 * runOnUiThread. Each intent built here to move on carries the ApplicationPurchaseID extra from
 * the starting intent, so that intent must have extras.
 */
package com.zenlator.easypayas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Session store. After a successful login this code writes PDU (email), PDP (salted hash),
     * PDUT (token) and UID, and on start it reads PDU, PDP and PDUT.
     */
    SessionPrefs sessionPrefs;
    /**
     * Request code that ties startGoogleSignIn to onActivityResult; a result with any other code
     * goes only to the superclass.
     */
    int signInRequestCode = 111;
    GoogleApiClient googleApiClient;
    /**
     * Shared dialog shown by startGoogleSignIn and dismissed by handleSignInResult or
     * onConnectionFailed, whichever runs.
     */
    ProgressDialog progressDialog;

    /**
     * Chooses the next screen by the stored token: an empty PDUT value opens LoginActivity, and
     * any other value opens PurchaseItemsActivity with that token. Both paths finish this activity
     * so back does not return here. getValue must return non-null, since equals is called on its
     * result.
     */
    public void navigateAfterLogin() {
        String token = this.sessionPrefs.getValue("PDUT");
        if (token.equals("")) {
            Intent Login = new Intent(this, LoginActivity.class);
            Login.putExtra("ApplicationPurchaseID", this.getIntent().getExtras().getString("ApplicationPurchaseID"));//for getting purchase id of application
            startActivity(Login);
            this.finish();
        } else {

            Intent Purchase = new Intent(this, PurchaseItemsActivity.class);
            Purchase.putExtra("ApplicationPurchaseID", this.getIntent().getExtras().getString("ApplicationPurchaseID"));//for getting purchase id of application
            Purchase.putExtra("Token", token);//for passing the stored user token
            startActivity(Purchase);
            this.finish();

        }
    }

    /**
     * Called because onCreate registers this activity through enableAutoManage. It only closes the
     * sign-in progress dialog, and any exception from dismiss is printed rather than thrown.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the platform default charset, and Base64.DEFAULT line-wraps and ends the output with a
     * newline, so "abc" becomes "YWJj" plus a line break.
     */
    public String encodeBase64(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    /** A salted PBKDF2 hash of the password, salt first, in Base64: the session keeps no readable password. */
    public static String hashPassword(String password) {
        // The salt is 16 random bytes and the key is 256 bits, so the stored array is 48 bytes:
        // bytes 0 to 15 are salt and 16 to 47 the PBKDF2 output after 10000 iterations. A new salt
        // on each call means the same password gives a different string every time, so any later
        // check has to read the salt back from the first 16 bytes.
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            byte[] stored = Arrays.copyOf(salt, salt.length + hash.length);
            System.arraycopy(hash, 0, stored, salt.length, hash.length);
            return Base64.encodeToString(stored, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, since a missing PBKDF2 algorithm leaves no hash to store.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks for stored credentials before wiring the buttons and building the Google client. The
     * code after navigateAfterLogin still runs in the same call even when that method has finished
     * the activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(ProviderLayoutId.activity_signup_google_play);
        this.sessionPrefs = new SessionPrefs(this);
        this.progressDialog = new ProgressDialog(this);
        String Email = this.sessionPrefs.getValue("PDU");
        String Password = this.sessionPrefs.getValue("PDP");
        // Both the stored email and the stored password must be non-empty; if either is empty the
        // user stays on this sign-in screen.
        if (!(Email.equals("")) && !(Password.equals(""))) {
            this.navigateAfterLogin();
        }
        this.findViewById(ViewIds.sign_in_button).setOnClickListener(this);
        Button btnAccount = this.findViewById(ViewIds.buttonExistingAccount);
        btnAccount.setOnClickListener(new ExistingAccountClickListener(this));
        // requestEmail is needed because handleSignInResult reads the account email into the email
        // field.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved connection failures to onConnectionFailed.
        this.googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    String logTag = "GoogleSignInTest";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled here; its result is read from the returned intent
        // and passed on.
        if (requestCode == this.signInRequestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            this.handleSignInResult(result);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Google sign-in button is routed here; the existing-account button has its own
        // listener.
        if (v.getId() == ViewIds.sign_in_button) {
            this.startGoogleSignIn();
        }
    }

    /**
     * Request fields shared by the sign-in result and the background requests. handleSignInResult
     * sets email and password, and password holds the Google account id; contact is sent by the
     * user-name and account calls.
     */
    String email = "";
    String password = "";
    String contact = "";

    /**
     * Runs on a worker thread from the check tasks, so its UI replies go through runOnUiThread.
     * The email is sent as name and the contact gets a leading zero, so contact "3001234567" is
     * sent as "03001234567". A reply without status makes equals throw, and the outer catch
     * swallows that like any network error, with no message shown.
     */
    public void checkUserName() {
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(1);
            nameValuePairList.add(new BasicNameValuePair("name", this.email));
            nameValuePairList.add(new BasicNameValuePair("contact", "0" + this.contact));
            String WS_URL = getString(StringResources.app_url) + "APICall/CheckUserName";
            String ResponseString = ApiRequester.sendRequest(nameValuePairList, WS_URL);
            try {
                JSONObject jsonObject = new JSONObject(ResponseString);
                String status = (String) jsonObject.opt("status");
                String Details = (String) jsonObject.opt("details");
                // "Success" posts UserNameAvailableRunnable; any other status posts
                // UserNameErrorRunnable with the server's details text.
                if (status.equals("Success")) {
                    this.runOnUiThread(new UserNameAvailableRunnable(this));
                    Log.w(this.logTag, "User Can SignUp");
                } else {
                    this.runOnUiThread(new UserNameErrorRunnable(this, Details));
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                return;
            }
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Runs off the UI thread from LoginTask and trades the Google email and account id for a
     * token. On "Success" the details field is the token, and it is saved with the user id, the
     * email and a hash of the password before PurchaseItemsActivity starts. Other statuses post
     * LoginFailedRunnable, and parse or network errors return with nothing shown.
     */
    public void loginUser() {
        String Email = this.email;
        String Password = this.password;
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(2);
            nameValuePairList.add(new BasicNameValuePair("username", Email));
            nameValuePairList.add(new BasicNameValuePair("password", Password));
            String WS_URL = getString(StringResources.app_url) + "APICall/getToken";
            String ResponseString = ApiRequester.sendRequest(nameValuePairList, WS_URL);
            try {
                JSONObject jsonObject = new JSONObject(ResponseString);
                String status = (String) jsonObject.opt("status");
                String Details = (String) jsonObject.opt("details");
                String uid = (String) jsonObject.opt("user_id");
                if (status.equals("Success")) {
                    Intent Purchase = new Intent(this, PurchaseItemsActivity.class);
                    Purchase.putExtra("ApplicationPurchaseID", this.getIntent().getExtras().getString("ApplicationPurchaseID"));//for getting purchase id of application
                    Purchase.putExtra("Token", Details);//for getting token number
                    // All four keys are saved before startActivity, so the next start of this
                    // screen finds PDU and PDP set and goes on through navigateAfterLogin with the
                    // token.
                    this.sessionPrefs.setValue("PDU", Email);
                    this.sessionPrefs.setValue("PDP", hashPassword(Password));
                    this.sessionPrefs.setValue("PDUT", Details);
                    this.sessionPrefs.setValue("UID", uid);
                    startActivity(Purchase);
                    this.finish();

                    // Posted after finish, so the success message runs on the UI thread while this
                    // activity is closing.
                    this.runOnUiThread(new LoginSuccessRunnable(this));
                } else {
                    this.runOnUiThread(new LoginFailedRunnable(this));
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                return;
            }
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * All five task classes have the same shape: onPreExecute shows a non-cancelable indeterminate
     * dialog on the UI thread, doInBackground calls one activity method on a worker thread, and
     * onPostExecute dismisses the dialog. Each task owns its own dialog, separate from the
     * activity's sign-in dialog. This one runs updatePassword.
     */
    class UpdatePasswordTask extends AsyncTask<String, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddAccountActivity.this);


        @Override
        protected Void doInBackground(String... params) {
            Log.i("PDMS", "doInBackground");
            AddAccountActivity.this.updatePassword();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.i("PDMS", "onPreExecute");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("PDMS", "onPostExecute");
            try {
                // Any exception from dismiss is printed, not thrown, so a failed dismiss does not
                // crash the task's completion.
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            Log.i("PDMS", "onProgressUpdate");
        }

    }

    /**
     * Same shape as UpdatePasswordTask; the background step is createUser.
     */
    class CreateUserTask extends AsyncTask<String, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddAccountActivity.this);


        @Override
        protected Void doInBackground(String... params) {
            Log.i("PDMS", "doInBackground");
            AddAccountActivity.this.createUser();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.i("PDMS", "onPreExecute");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("PDMS", "onPostExecute");
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            Log.i("PDMS", "onProgressUpdate");
        }

    }

    /**
     * Same shape; the background step is checkUserName.
     */
    class CheckUserNameTask extends AsyncTask<String, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddAccountActivity.this);


        @Override
        protected Void doInBackground(String... params) {
            Log.i("PDMS", "doInBackground");
            AddAccountActivity.this.checkUserName();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.i("PDMS", "onPreExecute");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("PDMS", "onPostExecute");
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            Log.i("PDMS", "onProgressUpdate");
        }

    }

    /**
     * Identical to CheckUserNameTask and also runs checkUserName; only the class differs.
     */
    class CheckUserNameRetryTask extends AsyncTask<String, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddAccountActivity.this);


        @Override
        protected Void doInBackground(String... params) {
            Log.i("PDMS", "doInBackground");
            AddAccountActivity.this.checkUserName();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.i("PDMS", "onPreExecute");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("PDMS", "onPostExecute");
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            Log.i("PDMS", "onProgressUpdate");
        }

    }


    /**
     * Same shape; started by startLoginCheck to run loginUser, which may finish this activity
     * before onPostExecute dismisses the dialog.
     */
    private class LoginTask extends AsyncTask<String, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddAccountActivity.this);


        @Override
        protected Void doInBackground(String... params) {
            Log.i("PDMS", "doInBackground");
            AddAccountActivity.this.loginUser();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Log.i("PDMS", "onPreExecute");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i("PDMS", "onPostExecute");
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            Log.i("PDMS", "onProgressUpdate");
        }

    }


    /**
     * Only the length and the first character are checked: "3001234567" passes, "03001234567"
     * fails on its length of 11, and "4001234567" fails on its first digit. No other character is
     * inspected.
     */
    public boolean isValidMobileNumber(String contact) {
        if (contact.length() != 10) {
            return false;
        }

        char firstChar = contact.charAt(0);
        return firstChar == '3';
    }


    public void createUser() {
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(2);
            nameValuePairList.add(new BasicNameValuePair("name", URLEncoder.encode(this.email, "UTF-8")));
            nameValuePairList.add(new BasicNameValuePair("email", this.email));
            nameValuePairList.add(new BasicNameValuePair("password", this.password));
            nameValuePairList.add(new BasicNameValuePair("contact", this.contact));
            nameValuePairList.add(new BasicNameValuePair("isGoogle", "1"));
            String WS_URL = getString(StringResources.app_url) + "APICall/CreateUser";
            String ResponseString = ApiRequester.sendRequest(nameValuePairList, WS_URL);
            try {
                JSONObject jsonObject = new JSONObject(ResponseString);
                String status = (String) jsonObject.opt("status");
                // On success a new instance of this activity starts with CLEAR_TOP and the same
                // purchase id and this one finishes, so onCreate runs again and reads whatever the
                // session holds at that point.
                if (status.equals("Success")) {
                    this.runOnUiThread(new CreateUserSuccessRunnable(this));

                    Intent intents = new Intent(this, AddAccountActivity.class);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents.putExtra("ApplicationPurchaseID", this.getIntent().getExtras().getString("ApplicationPurchaseID"));//for getting purchase id of application
                    startActivity(intents);
                    finish();
                } else {
                    this.runOnUiThread(new CreateUserFailedRunnable(this));
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                this.runOnUiThread(new CreateUserFailedRunnable(this));
                return;
            }
        } catch (Exception exception) {
            this.runOnUiThread(new CreateUserFailedRunnable(this));
            return;
        }
    }


    /**
     * Sends the same request as createUser to UpdateUserPassword with the encoding swapped: email
     * is URL-encoded and name is raw. Success restarts this activity the same way, and every
     * failure path posts UpdatePasswordFailedRunnable.
     */
    public void updatePassword() {
        try {
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>(2);
            nameValuePairList.add(new BasicNameValuePair("email", URLEncoder.encode(this.email, "UTF-8")));
            nameValuePairList.add(new BasicNameValuePair("name", this.email));
            nameValuePairList.add(new BasicNameValuePair("password", this.password));
            nameValuePairList.add(new BasicNameValuePair("contact", this.contact));
            nameValuePairList.add(new BasicNameValuePair("isGoogle", "1"));
            String WS_URL = getString(StringResources.app_url) + "APICall/UpdateUserPassword";
            String ResponseString = ApiRequester.sendRequest(nameValuePairList, WS_URL);
            try {
                JSONObject jsonObject = new JSONObject(ResponseString);
                String status = (String) jsonObject.opt("status");
                if (status.equals("Success")) {
                    this.runOnUiThread(new UpdatePasswordSuccessRunnable(this));

                    Intent intents = new Intent(this, AddAccountActivity.class);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents.putExtra("ApplicationPurchaseID", this.getIntent().getExtras().getString("ApplicationPurchaseID"));//for getting purchase id of application
                    startActivity(intents);
                    finish();
                } else {
                    this.runOnUiThread(new UpdatePasswordFailedRunnable(this));
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                this.runOnUiThread(new UpdatePasswordFailedRunnable(this));
                return;
            }
        } catch (Exception exception) {
            this.runOnUiThread(new UpdatePasswordFailedRunnable(this));
            return;
        }
    }


    /**
     * The dialog is shown after the sign-in intent is launched and stays up until
     * handleSignInResult or onConnectionFailed dismisses it. Because it is non-cancelable, the
     * back key does not close it.
     */
    public void startGoogleSignIn() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        this.startActivityForResult(intent, this.signInRequestCode);

        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
    }

    /**
     * Starts a new LoginTask on each call, because an AsyncTask instance can run only once.
     */
    public void startLoginCheck() {
        Log.w(this.logTag, "Start Login Check ...");
        new LoginTask().execute();
    }

    /**
     * The numeric input view is handed to the Ok listener so the typed number can be read when Ok
     * is pressed; Cancel gets only the activity.
     */
    public void showMobileNumberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Enter Mobile Number To Create Account");
        builder.setMessage("Enter Mobile Number (3XXXXXXXXX)");
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);
        builder.setPositiveButton("Ok", new MobileNumberOkListener(this, input));
        builder.setNegativeButton("Cancel", new MobileNumberCancelListener(this));
        builder.show();
    }

    /**
     * On success the account email goes into email and the Google account id into password, then
     * the sign-in dialog closes and the login request starts. On failure only the dialog closes.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        Log.d(this.logTag, "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.w(this.logTag, "Logged In:" + acct.getDisplayName());
            Log.w(this.logTag, "Logged In:" + acct.getEmail());
            Log.w(this.logTag, "Logged In:" + acct.getIdToken());
            // These two fields are what loginUser sends as username and password.
            this.email = acct.getEmail();
            this.password = acct.getId();
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Started after the sign-in dialog is dismissed; LoginTask shows its own dialog.
            this.startLoginCheck();

        } else {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
