// Stand-in for Google sign-in's Auth entry point, under the names the app calls: g is the sign-in
// API, j the sign-in client (b(client) = the sign-in intent, a(data) = the result read from the
// answer to it). No Google service is reached: whoever answers the sign-in intent (a test, or a run
// playing the host) puts the account's email and id in the result as the extras "email" and "id".
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Api g = new Api("Auth.GOOGLE_SIGN_IN_API");
    public static final SignInApi j = new SignInApi();

    private Auth() {
    }

    public static final class SignInApi {
        public Intent b(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN);
        }

        public GoogleSignInResult a(Intent data) {
            String email = data == null ? null : data.getStringExtra("email");
            if (email == null || email.isEmpty()) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(email, data.getStringExtra("id"), data.getStringExtra("name")));
        }
    }
}
