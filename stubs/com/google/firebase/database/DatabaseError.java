// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database never fails, so
// nothing creates one; it is the type that ValueEventListener.onCancelled takes.
package com.google.firebase.database;

public class DatabaseError {
}
