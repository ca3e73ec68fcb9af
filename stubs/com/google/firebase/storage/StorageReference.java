// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage in this folder).
package com.google.firebase.storage;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path + "/" + pathString);
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }
}
