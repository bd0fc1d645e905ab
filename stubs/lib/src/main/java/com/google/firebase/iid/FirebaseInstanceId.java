// Stand-in for firebase-iid's FirebaseInstanceId (the served one needs Play services and the network): a random id and token per process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String id = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            public String getId() { return id; }

            public String getToken() { return token; }
        });
    }
}
