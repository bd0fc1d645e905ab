// Stand-in for Firebase Realtime Database (no registry serves it): an immutable copy of the data at one path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) { this.ref = ref; this.value = value; }

    public String getKey() { return ref.getKey(); }

    public DatabaseReference getRef() { return ref; }

    public boolean exists() { return value != null; }

    public Object getValue() { return FirebaseDatabase.toPlain(value); }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        // Converted with Gson by field name, not by the bean getters and setters Firebase maps; a
        // mismatch throws a Gson exception rather than DatabaseException.
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), valueType);
    }

    public boolean hasChild(String path) { return child(path).exists(); }

    public DataSnapshot child(String path) {
        Object v = value;
        for (String s : FirebaseDatabase.segs(FirebaseDatabase.norm(path))) v = v instanceof Map ? ((Map<?, ?>) v).get(s) : null;
        return new DataSnapshot(ref.child(path), v);
    }

    public long getChildrenCount() { return value instanceof Map ? ((Map<?, ?>) value).size() : 0; }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) for (Object k : ((Map<?, ?>) value).keySet()) out.add(child((String) k));
        return out;
    }

    @Override
    public String toString() { return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }"; }
}
