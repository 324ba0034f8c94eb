// Stand-in for Firebase Messaging's FirebaseMessagingService: the service base class. An intent with action
// com.google.firebase.MESSAGING_EVENT becomes a RemoteMessage (e.c.d.u.g0) built from its extras and is passed
// to f(..) = onMessageReceived; an intent with action com.google.firebase.messaging.NEW_TOKEN passes its
// "token" extra to h(..) = onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import e.c.d.u.g0;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            f(new g0(extras != null ? extras : new Bundle()));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            h(intent.getStringExtra("token"));
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void f(g0 remoteMessage) {
    }

    public void h(String token) {
    }
}
