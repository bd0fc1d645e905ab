// Stand-in for Firebase Realtime Database (no registry serves it): its runtime exception.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) { super(message); }
}
