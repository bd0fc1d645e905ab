// Stand-in for Firebase Realtime Database (no registry serves it): the in-process tree never disconnects, so nothing is queued.
package com.google.firebase.database;

public class OnDisconnect {
    OnDisconnect() { }
}
