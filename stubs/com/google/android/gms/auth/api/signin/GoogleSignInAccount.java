// Stand-in for Google sign-in's account, under the names the app calls: T() the email, W() the
// account id, S() the display name, X() the id token (none is requested, so none is held).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String id;
    private final String displayName;

    public GoogleSignInAccount(String email, String id, String displayName) {
        this.email = email;
        this.id = id;
        this.displayName = displayName;
    }

    public String S() {
        return displayName;
    }

    public String T() {
        return email;
    }

    public String W() {
        return id;
    }

    public String X() {
        return null;
    }
}
