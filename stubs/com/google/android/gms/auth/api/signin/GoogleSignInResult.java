// Stand-in for Google sign-in's result, under the names the app calls: b() whether it succeeded,
// a() the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean b() {
        return account != null;
    }

    public GoogleSignInAccount a() {
        return account;
    }
}
