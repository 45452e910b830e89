// Stand-in for Google Sign-In's account: the one local account GoogleSignIn always answers with.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
