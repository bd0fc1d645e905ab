// Stand-in for Firebase Realtime Database (no registry serves it): a location that listeners attach to.
package com.google.firebase.database;

/**
 * Only listener registration and getRef exist here, whereas Firebase's Query also offers ordering,
 * filtering and limits.
 */
public class Query {
    final FirebaseDatabase db;
    final String path;

    Query(FirebaseDatabase db, String path) { this.db = db; this.path = path; }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.add(new FirebaseDatabase.Reg(path, listener), true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.add(new FirebaseDatabase.Reg(path, listener), false);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.add(new FirebaseDatabase.Reg(path, listener), true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { db.remove(path, listener); }

    public void removeEventListener(ChildEventListener listener) { db.remove(path, listener); }

    public DatabaseReference getRef() { return new DatabaseReference(db, path); }
}
