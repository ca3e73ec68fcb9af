// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase in this folder).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, Integer.MAX_VALUE);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(database, childPath);
    }

    /** Sets each given child of this location; a null value removes it. */
    public void updateChildren(Map<String, Object> update) {
        database.update(path, update);
    }
}
