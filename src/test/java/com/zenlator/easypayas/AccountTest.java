/*
 * Robolectric tests of the account flow, going from the add-account screen through Google sign-in
 * or email login to the purchase screen. The API requests go to port 18080 on the loopback
 * address, where the server started in setUp from stubs/data is expected to answer. call() seeds
 * accounts and fetches tokens directly, and signIn() fakes the Play services sign-in result. The
 * tests then read back the stored session keys PDU, PDP, PDUT and UID through SessionPrefs. Work
 * that finishes on background threads is awaited with Loopers.idleUntil, which keeps running the
 * main looper until a condition holds.
 */
package com.zenlator.easypayas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.util.Arrays;
import localserver.LocalServer;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import support.Loopers;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Sent as the ApplicationPurchaseID extra; the purchase test expects the server to know this
     * product's name, price and image.
     */
    private static final String PRODUCT = "com.mylanguageapps.easyhindi.premium";
    /**
     * Static because JUnit builds a new instance per test, so the counter keeps rising through a
     * run.
     */
    private static int accounts;
    private String email;

    @Before
    public void setUp() throws Exception {
        LocalServer.start(new File("stubs/data"));
        // For example, the third test of a run signs up as "user3-<nanoTime>@example.com", so no
        // test meets an account made by another, even in a later run against the same server data.
        email = "user" + (++accounts) + "-" + System.nanoTime() + "@example.com";
    }

    private static Intent entry() {
        return new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class).putExtra("ApplicationPurchaseID", PRODUCT);
    }

    /**
     * The fields alternate name, value; an odd count drops the trailing name, because the length
     * is halved with rounding down ("a","1","b" gives only a=1).
     */
    private static String call(String api, String... fields) throws Exception {
        BasicNameValuePair[] pairs = new BasicNameValuePair[fields.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new BasicNameValuePair(fields[2 * i], fields[2 * i + 1]);
        }
        // The raw response body comes back, and callers either search it for "Success" or parse
        // its "details" field.
        return ApiRequester.sendRequest(Arrays.asList(pairs), "http://127.0.0.1:18080/APICall/" + api);
    }

    private void createAccount(String password) throws Exception {
        // The password plays the Google id the app will sign in with: a match ("g-42") goes
        // straight to purchase, while a different one ("old-password") takes the linking path.
        call("CreateUser", "name", email, "email", email, "password", password, "contact", "3001234567", "isGoogle", "1");
    }

    /** Taps sign-in and answers the sign-in intent as Google Play services' account picker would. */
    private static void signIn(AddAccountActivity activity, String email, String id) throws Exception {
        // The click must come first, so that a sign-in intent is queued for receiveResult to
        // answer.
        activity.findViewById(ViewIds.sign_in_button).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // The id set here becomes the account's server password, as the getToken check after
        // linking shows.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("email", email).put("id", id)
                .put("expirationTime", "0").put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray()).toString());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    private static Intent awaitStarted(Activity activity) {
        // Peeking leaves the intent queued, so the get on the next line can still return it.
        Loopers.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void storedCredentialsMoveOnAtOnce() {
        // Only stored credentials are set here, so both screens must navigate from onCreate alone,
        // with no looper idling.
        SessionPrefs prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
        prefs.setValue("PDU", email);
        prefs.setValue("PDP", "cGFzcw==");
        AddAccountActivity withoutToken = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        Intent login = shadowOf(withoutToken).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(PRODUCT, login.getStringExtra("ApplicationPurchaseID"));
        assertTrue(withoutToken.isFinishing());

        // With a token also stored, the same entry skips login and passes the token straight to
        // the purchase screen.
        prefs.setValue("PDUT", "token-1");
        AddAccountActivity withToken = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        Intent purchase = shadowOf(withToken).getNextStartedActivity();
        assertEquals(PurchaseItemsActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("token-1", purchase.getStringExtra("Token"));
    }

    @Test
    public void googleSignInOfAKnownAccountStoresTheSessionAndOpensThePurchaseScreen() throws Exception {
        createAccount("g-42");
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        signIn(activity, email, "g-42");

        Intent purchase = awaitStarted(activity);
        assertEquals(PurchaseItemsActivity.class.getName(), purchase.getComponent().getClassName());
        SessionPrefs prefs = new SessionPrefs(activity);
        assertEquals(email, prefs.getValue("PDU"));
        assertFalse(prefs.getValue("PDP").isEmpty());
        // The stored password is Base64, and its decoded text must not hold the raw Google id.
        assertFalse(new String(Base64.decode(prefs.getValue("PDP"), Base64.DEFAULT)).contains("g-42"));
        assertEquals(prefs.getValue("PDUT"), purchase.getStringExtra("Token"));
        assertFalse(prefs.getValue("UID").isEmpty());
        // The toast can follow the navigation, so it is awaited separately.
        Loopers.idleUntil(() -> "Signed in".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedSignInOnlyClosesTheProgressDialog() {
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        activity.findViewById(ViewIds.sign_in_button).performClick();
        // The progress dialog opens on the click, before any sign-in result arrives.
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));

        // A cancelled result must neither navigate nor store a user; getValue is expected to give
        // "" for the absent key.
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", new SessionPrefs(activity).getValue("PDU"));
    }

    /**
     * ProgressDialog is itself an AlertDialog, so the progress dialog is ruled out to reach the
     * number prompt.
     */
    private static AlertDialog awaitMobileNumberDialog() {
        Loopers.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void enterNumber(AlertDialog dialog, String number) {
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNewGoogleAccountIsCreatedAfterAValidMobileNumberAndThenSignsIn() throws Exception {
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        signIn(activity, email, "new-id");

        AlertDialog numberDialog = awaitMobileNumberDialog();
        // "0300123" fails the 3XXXXXXXXX form (3 then nine digits); the prompt is replaced by a
        // new one rather than kept open, hence the identity wait.
        enterNumber(numberDialog, "0300123");
        Loopers.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != numberDialog);
        assertEquals("Enter a valid mobile number (3XXXXXXXXX)", ShadowToast.getTextOfLatestToast());

        // "3001234567" fits the form, so the account is created and the activity restarts itself
        // over the stack with CLEAR_TOP.
        enterNumber(ShadowAlertDialog.getLatestAlertDialog(), "3001234567");
        Intent restart = awaitStarted(activity);
        assertEquals(AddAccountActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Loopers.idleUntil(() -> "Account created".equals(ShadowToast.getTextOfLatestToast()));

        // The restart intent rebuilt as a new screen; signing in again with the same id now
        // reaches purchase.
        AddAccountActivity again = Robolectric.buildActivity(AddAccountActivity.class, restart).setup().get();
        signIn(again, email, "new-id");
        assertEquals(PurchaseItemsActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void anExistingNameIsLinkedByUpdatingItsPassword() throws Exception {
        createAccount("old-password");
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        signIn(activity, email, "google-id");

        // Creating an account whose name already exists asks for a number too, but ends with
        // "Account updated" instead of "Account created".
        enterNumber(awaitMobileNumberDialog(), "3001234567");
        assertEquals(AddAccountActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        Loopers.idleUntil(() -> "Account updated".equals(ShadowToast.getTextOfLatestToast()));
        // Linking replaced the old password with the Google id, so a token is now issued for it.
        assertTrue(call("getToken", "username", email, "password", "google-id").contains("Success"));
    }

    @Test
    public void existingAccountLogsInWithEmailAndPassword() throws Exception {
        createAccount("secret");
        AddAccountActivity signUp = Robolectric.buildActivity(AddAccountActivity.class, entry()).setup().get();
        signUp.findViewById(ViewIds.buttonExistingAccount).performClick();
        Intent loginIntent = shadowOf(signUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(ViewIds.Email)).setText(email);
        ((EditText) login.findViewById(ViewIds.Password)).setText("wrong");
        login.findViewById(ViewIds.buttonNext).performClick();
        // A wrong password keeps the user on the login screen with this toast, and no activity is
        // queued for awaitStarted to pick up later.
        Loopers.idleUntil(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(ViewIds.Password)).setText("secret");
        login.findViewById(ViewIds.buttonNext).performClick();
        Intent purchase = awaitStarted(login);
        assertEquals(PRODUCT, purchase.getStringExtra("ApplicationPurchaseID"));
        // The token handed on is the one the login just stored.
        assertEquals(new SessionPrefs(login).getValue("PDUT"), purchase.getStringExtra("Token"));
    }

    @Test
    public void purchaseScreenShowsTheProductForAValidTokenOnly() throws Exception {
        createAccount("pw");
        // A successful getToken reply carries the token in "details".
        String token = new org.json.JSONObject(call("getToken", "username", email, "password", "pw")).getString("details");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseItemsActivity.class)
                .putExtra("ApplicationPurchaseID", PRODUCT).putExtra("Token", token);
        PurchaseItemsActivity screen = Robolectric.buildActivity(PurchaseItemsActivity.class, intent).setup().get();
        TextView price = screen.findViewById(ViewIds.AppPrice);
        Loopers.idleUntil(() -> price.getText().length() > 0);
        assertEquals("Rs.250/-", price.getText().toString());
        assertEquals("Easy Hindi Premium", ((TextView) screen.findViewById(ViewIds.AppName)).getText().toString());
        // The product image URL is kept in preferences under the product id plus "_product_image".
        assertEquals("http://127.0.0.1:18080/img/premium.png", new SessionPrefs(screen).getValue(PRODUCT + "_product_image"));

        screen.findViewById(ViewIds.Buy).performClick();
        AlertDialog notSold = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Purchases are not available in this version.", shadowOf(notSold).getMessage().toString());
        // Confirming the not-available dialog must start no purchase flow.
        notSold.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The stored product name is cleared so that the forged-token screen cannot show a cached
        // name.
        new SessionPrefs(screen).setValue(PRODUCT + "_product_name", "");
        PurchaseItemsActivity refused = Robolectric.buildActivity(PurchaseItemsActivity.class,
                new Intent(intent).putExtra("Token", "forged")).setup().get();
        // The screen's own request runs on a worker; the same request made here ends before the check.
        refused.loadPurchaseItems();
        // With the forged token refused, nothing fills the name field.
        assertEquals("", ((TextView) refused.findViewById(ViewIds.AppName)).getText().toString());
    }
}
