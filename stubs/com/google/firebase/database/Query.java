// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase in this folder): a path with
// an optional equalTo filter on the key (orderByKey) or on one child (orderByChild) and a limit,
// answered from the in-memory tree. Children come in key order.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final Object equalTo;
    private final int limit;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, Object equalTo, int limit) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.limit = limit;
    }

    /**
     * A second orderBy call silently replaces the first in this stub, unlike Firebase, which
     * throws IllegalArgumentException when orderBy methods are combined on one query.
     */
    public Query orderByKey() {
        return new Query(database, path, null, equalTo, limit);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, equalTo, limit);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value, limit);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, value, limit);
    }

    /**
     * This stub accepts any value and lets a later call replace an earlier one, whereas Firebase
     * throws IllegalArgumentException for a limit below one or for a second limit call.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, orderByChild, equalTo, limit);
    }

    /** Answers now and again after every write under this path, until the listener is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.add(new AbstractMap.SimpleEntry<>(this, listener));
        answer(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        answer(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.removeIf(registration -> registration.getValue() == listener);
    }

    void answer(final ValueEventListener listener, final boolean whileListening) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!whileListening || database.isListening(listener)) {
                listener.onDataChange(snapshot());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private DataSnapshot snapshot() {
        Object node = database.get(path);
        if (!(node instanceof Map)) {
            return new DataSnapshot(node);
        }
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            if (children.size() == limit) break;
            Object value = orderByChild == null ? child.getKey()
                    : child.getValue() instanceof Map ? ((Map<String, Object>) child.getValue()).get(orderByChild) : null;
            if (equalTo == null || equalTo.equals(value)
                    || value instanceof Number && equalTo instanceof Number && ((Number) value).doubleValue() == ((Number) equalTo).doubleValue()) {
                children.put(child.getKey(), child.getValue());
            }
        }
        return new DataSnapshot(children);
    }
}
