// Stand-in for Firebase Realtime Database's DatabaseError: the shipped content never fails to read.
package com.google.firebase.database;

public class DatabaseError {
}
