// Stand-in for Firebase Auth (no registry serves firebase-auth): the app signs in through its own backend, so there is no Firebase user to drop.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public void signOut() { }
}
