// Stand-in for Firebase Realtime Database (no registry serves it): value listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
