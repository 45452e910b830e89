// Stand-in for Google Sign-In: always signed in as one local account, no network.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignIn {
    private static final GoogleSignInAccount ACCOUNT = new GoogleSignInAccount();

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return ACCOUNT;
    }

    /** The real library asks a GoogleSignInClient for this intent. */
    public static Intent getSignInIntent(Context context) {
        return new Intent();
    }

    /** The real library answers with a Task. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        return ACCOUNT;
    }
}
