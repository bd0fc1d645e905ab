// Stand-in for Firebase Realtime Database (no registry serves it): a path in the shared in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushCount;

    DatabaseReference(FirebaseDatabase db, String path) { super(db, path); }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.norm(path + "/" + pathString));
    }

    public DatabaseReference push() { return child(pushKey()); }

    public String getKey() { return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1); }

    public FirebaseDatabase getDatabase() { return db; }

    /**
     * Written at once, and the returned task is already complete, unlike Firebase, which completes
     * it when the server acknowledges the write.
     */
    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) all.put(FirebaseDatabase.norm(path + "/" + e.getKey()), e.getValue());
        db.write(all);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() { return setValue(null); }

    public OnDisconnect onDisconnect() { return new OnDisconnect(); }

    /** Stand-in hook: the current data here, read at once (for the backend stand-in and tests). */
    public DataSnapshot peek() { return new DataSnapshot(this, db.read(path)); }

    @Override
    public String toString() { return "/" + path; }

    /**
     * The last twelve characters come from a counter, not the random characters Firebase uses.
     */
    private static synchronized String pushKey() {
        long t = System.currentTimeMillis(), n = ++pushCount;
        char[] c = new char[20];
        for (int i = 7; i >= 0; i--) { c[i] = PUSH_CHARS.charAt((int) (t % 64)); t /= 64; }
        for (int i = 19; i >= 8; i--) { c[i] = PUSH_CHARS.charAt((int) (n % 64)); n /= 64; }
        return new String(c);
    }
}
