// Stand-in for Firebase Realtime Database (no registry serves it): why a listener was cancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) { this.message = message; }

    public DatabaseException toException() { return new DatabaseException("Firebase Database error: " + message); }
}
