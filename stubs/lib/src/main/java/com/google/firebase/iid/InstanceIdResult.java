// Stand-in for firebase-iid (the served one needs Play services and the network): an instance id and its token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
