// Stand-in for Firebase Realtime Database (no registry serves it): one shared in-memory JSON tree with listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One process-wide in-memory tree with no server, persistence or security rules, shared by every
 * reference from getInstance, where Firebase syncs with its backend.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    static final Gson GSON = new Gson();
    private TreeMap<String, Object> root = new TreeMap<>(KEYS);
    private final List<Reg> regs = new ArrayList<>();

    static final class Reg {
        final String path; final Object listener; volatile boolean active = true;
        Reg(String path, Object listener) { this.path = path; this.listener = listener; }
    }

    public static FirebaseDatabase getInstance() { return INSTANCE; }

    public DatabaseReference getReference() { return new DatabaseReference(this, ""); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, norm(path)); }

    /** Stand-in hook: empties the tree and drops every listener (between tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            for (Reg r : INSTANCE.regs) r.active = false;
            INSTANCE.regs.clear();
            INSTANCE.root = new TreeMap<>(KEYS);
        }
    }

    static String norm(String path) {
        StringBuilder b = new StringBuilder();
        for (String s : path.split("/")) if (!s.isEmpty()) b.append(b.length() > 0 ? "/" : "").append(s);
        return b.toString();
    }

    static List<String> segs(String path) { return path.isEmpty() ? new ArrayList<>() : Arrays.asList(path.split("/")); }

    synchronized Object read(String path) {
        Object n = root;
        for (String s : segs(path)) {
            if (!(n instanceof Map)) return null;
            n = ((Map<?, ?>) n).get(s);
        }
        return copy(n);
    }

    synchronized void write(Map<String, Object> updates) {
        Map<Reg, Object> before = new IdentityHashMap<>();
        for (Reg r : regs) for (String p : updates.keySet()) if (related(r.path, p)) before.put(r, read(r.path));
        for (Map.Entry<String, Object> u : updates.entrySet()) put(segs(u.getKey()), toTree(u.getValue()));
        for (Map.Entry<Reg, Object> e : before.entrySet()) {
            Object now = read(e.getKey().path);
            if (!Objects.equals(e.getValue(), now)) fire(e.getKey(), e.getValue(), now);
        }
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> s, Object v) {
        if (s.isEmpty()) { root = v instanceof TreeMap ? (TreeMap<String, Object>) v : new TreeMap<>(KEYS); return; }
        List<TreeMap<String, Object>> chain = new ArrayList<>();
        TreeMap<String, Object> n = root;
        for (int i = 0; i < s.size() - 1; i++) {
            chain.add(n);
            Object c = n.get(s.get(i));
            if (!(c instanceof TreeMap)) { if (v == null) return; c = new TreeMap<String, Object>(KEYS); n.put(s.get(i), c); }
            n = (TreeMap<String, Object>) c;
        }
        chain.add(n);
        if (v == null) n.remove(s.get(s.size() - 1)); else n.put(s.get(s.size() - 1), v);
        for (int i = chain.size() - 1; i > 0; i--) if (chain.get(i).isEmpty()) chain.get(i - 1).remove(s.get(i - 1));
    }

    synchronized void add(Reg r, boolean keep) {
        if (keep) regs.add(r);
        Object now = read(r.path);
        if (r.listener instanceof ChildEventListener) fire(r, null, now); else fire(r, null, now, true);
        if (!keep) r.active = false;
    }

    synchronized void remove(String path, Object listener) {
        for (Iterator<Reg> it = regs.iterator(); it.hasNext(); ) {
            Reg r = it.next();
            if (r.path.equals(path) && r.listener == listener) { r.active = false; it.remove(); }
        }
    }

    private void fire(Reg r, Object old, Object now) { fire(r, old, now, false); }

    private void fire(Reg r, Object old, Object now, boolean first) {
        if (r.listener instanceof ValueEventListener) {
            DataSnapshot s = new DataSnapshot(new DatabaseReference(this, r.path), now);
            post(r, first, () -> ((ValueEventListener) r.listener).onDataChange(s));
            return;
        }
        // No path here ever calls onChildMoved, which Firebase sends when a child's sort position
        // changes under a query's ordering.
        ChildEventListener l = (ChildEventListener) r.listener;
        Map<?, ?> o = old instanceof Map ? (Map<?, ?>) old : new TreeMap<String, Object>();
        Map<?, ?> n = now instanceof Map ? (Map<?, ?>) now : new TreeMap<String, Object>();
        DatabaseReference ref = new DatabaseReference(this, r.path);
        for (Object k : o.keySet()) if (!n.containsKey(k)) {
            DataSnapshot s = new DataSnapshot(ref.child((String) k), o.get(k));
            post(r, false, () -> l.onChildRemoved(s));
        }
        String prev = null;
        for (Map.Entry<?, ?> e : n.entrySet()) {
            DataSnapshot s = new DataSnapshot(ref.child((String) e.getKey()), e.getValue());
            String p = prev;
            if (!o.containsKey(e.getKey())) post(r, false, () -> l.onChildAdded(s, p));
            else if (!Objects.equals(o.get(e.getKey()), e.getValue())) post(r, false, () -> l.onChildChanged(s, p));
            prev = (String) e.getKey();
        }
    }

    private static void post(Reg r, boolean first, Runnable run) {
        Runnable guarded = () -> { if (first || r.active) run.run(); };
        Looper main = Looper.getMainLooper();
        // With no main looper, the listener runs at once on the writing thread, still inside the
        // synchronized write; Firebase on Android delivers events on the main thread.
        if (main == null) guarded.run(); else new Handler(main).post(guarded);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static Integer asInt(String s) {
        try { return Integer.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
        return m;
    }

    /** Turns a value given to setValue into the tree form: maps of String, Long, Double, Boolean. */
    static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double) return v;
        if (v instanceof Number) return v instanceof Float ? (Object) ((Float) v).doubleValue() : (Object) ((Number) v).longValue();
        // Enums are stored by toString(), which differs from the name() Firebase stores when
        // toString is overridden.
        if (v instanceof Character || v instanceof Enum) return v.toString();
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = toTree(e.getValue());
                if (c != null) m.put(String.valueOf(e.getKey()), c);
            }
        } else if (v instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) v) { Object c = toTree(o); if (c != null) m.put(String.valueOf(i), c); i++; }
        } else if (v instanceof JsonElement) {
            JsonElement j = (JsonElement) v;
            if (j.isJsonNull()) return null;
            if (j.isJsonPrimitive()) {
                com.google.gson.JsonPrimitive p = j.getAsJsonPrimitive();
                if (p.isBoolean()) return p.getAsBoolean();
                if (p.isString()) return p.getAsString();
                String t = p.getAsString();
                return t.matches("-?\\d{1,18}") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
            }
            if (j.isJsonArray()) {
                int i = 0;
                for (JsonElement e : j.getAsJsonArray()) { Object c = toTree(e); if (c != null) m.put(String.valueOf(i), c); i++; }
            } else for (Map.Entry<String, JsonElement> e : ((JsonObject) j).entrySet()) {
                Object c = toTree(e.getValue());
                if (c != null) m.put(e.getKey(), c);
            }
        } else {
            // Other objects go through Gson fields, not the public getters, public fields and
            // annotations Firebase's class mapper uses.
            return toTree(GSON.toJsonTree(v));
        }
        return m.isEmpty() ? null : m;
    }

    /** Tree form to the plain form DataSnapshot.getValue() gives: lists for 0..n-1 keys. */
    static Object toPlain(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> m = (Map<?, ?>) v;
        int i = 0;
        boolean list = true;
        // Only keys exactly 0 to n-1 make a list; Firebase also renders mostly filled integer keys
        // as a list, with nulls in the gaps.
        for (Object k : m.keySet()) if (!String.valueOf(i++).equals(k)) { list = false; break; }
        if (list) { List<Object> l = new ArrayList<>(); for (Object c : m.values()) l.add(toPlain(c)); return l; }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }
}
