// Stand-in for Firebase Storage (com.google.firebase.storage), not the real SDK: references are
// plain paths, which FirebaseImageLoader (com.firebase.ui.storage.images) reads from a local folder.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
