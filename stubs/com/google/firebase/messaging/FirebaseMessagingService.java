// Stand-in for the Firebase Cloud Messaging service base, which the registry does not serve: a plain
// Service that binds nothing. No token or message arrives on its own; onNewToken and
// onMessageReceived run only when called (the app's FCMService and Braze's
// BrazeFirebaseMessagingService override them).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
