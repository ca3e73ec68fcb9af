// Stand-in for Firebase Realtime Database (com.google.firebase.database), not the real SDK. Each
// database is an in-memory JSON tree, loaded at first use from the file that the system property
// "firebase.database.<url>" names ("firebase.database.default" for getInstance()), by default the
// sample data stubs/data/database.json. Arrays are kept as objects keyed "0", "1", ... and keys
// are ordered as Firebase orders them: integer keys first, by value, then the others by text.
// A write answers again every listener whose path it touches; all answers come on the main thread.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    static final Comparator<String> KEY_ORDER = (first, second) -> {
        Integer firstNumber = asInteger(first);
        Integer secondNumber = asInteger(second);
        if (firstNumber != null && secondNumber != null) return firstNumber.compareTo(secondNumber);
        if (firstNumber != null || secondNumber != null) return firstNumber != null ? -1 : 1;
        return first.compareTo(second);
    };

    private final Map<String, Object> root;
    final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private FirebaseDatabase(String name) {
        String file = System.getProperty("firebase.database." + name, "stubs/data/database.json");
        try {
            root = (Map<String, Object>) tree(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("default");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url);
            instances.put(url, database);
        }
        return database;
    }

    /** Everything stays in memory for the life of the process. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void update(List<String> path, Map<String, Object> values) {
        Map<String, Object> node = root;
        for (String key : path) {
            if (!(node.get(key) instanceof Map)) {
                node.put(key, new TreeMap<String, Object>(KEY_ORDER));
            }
            node = (Map<String, Object>) node.get(key);
        }
        // Each key is stored as one literal child name, and each value as the object passed in. So
        // "a/b" does not reach a nested path, unlike in Firebase, which writes a multi-path update
        // at that path.
        for (Map.Entry<String, Object> value : values.entrySet()) {
            if (value.getValue() == null) {
                node.remove(value.getKey());
            } else {
                node.put(value.getKey(), value.getValue());
            }
        }
        for (Map.Entry<Query, ValueEventListener> listener : new ArrayList<>(listeners)) {
            List<String> listened = listener.getKey().path;
            int common = Math.min(listened.size(), path.size());
            // A listener is answered when either path is a prefix of the other, even if its own
            // value did not change, as for one on a/x after an update of a that sets only y.
            // Firebase raises value events only where data changed.
            if (listened.subList(0, common).equals(path.subList(0, common))) {
                listener.getKey().answer(listener.getValue(), true);
            }
        }
    }

    boolean isListening(ValueEventListener listener) {
        for (Map.Entry<Query, ValueEventListener> registration : listeners) {
            if (registration.getValue() == listener) return true;
        }
        return false;
    }

    private static Object tree(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> node = new TreeMap<>(KEY_ORDER);
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node.put(key, tree(object.get(key)));
            }
            return node;
        }
        if (json instanceof JSONArray) {
            Map<String, Object> node = new TreeMap<>(KEY_ORDER);
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                node.put(String.valueOf(i), tree(array.get(i)));
            }
            return node;
        }
        return json;
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
