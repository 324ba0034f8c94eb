/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open Splash, and
 * saves each new registration token in app preferences. onMessageReceived checks the data payload
 * and the notification payload separately, so a message carrying both posts two notifications.
 * showNotification builds each notification, makes sure its channel exists on Android 8.0 and
 * later, and posts it under a random id.
 */
package com.ab.apiclient.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ab.apiclient.R;
import com.ab.apiclient.ui.Splash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.prefs.PrefsManager;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		String from = remoteMessage.bundle.getString("from");

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			// The data map's toString text, such as {k=v}, becomes the body under the fixed title
			// "data".
			showNotification("data", remoteMessage.getData().toString());
		}
		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			String notification = remoteMessage.getNotification().body;
			showNotification(remoteMessage.getNotification().title, remoteMessage.getNotification().body);
		}

	}

	@Override
	public void onNewToken(String fcm_token) {
		// Overwrites any earlier token stored under the "FCM_TOKEN" key.
		PrefsManager.getInstance(this).putString("FCM_TOKEN", fcm_token);

	}

	public final void showNotification(String sub_title, String body_text) {
		Intent intent = new Intent(this, Splash.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
		// PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		String channelId = this.getString(R.string.default_notification_channel_id);
		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
		notificationBuilder.setContentTitle(sub_title);
		notificationBuilder.setContentText(body_text);

		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		// BigTextStyle lets a long body expand past the single collapsed line.
		style.bigText(body_text);
		notificationBuilder.setStyle(style);

		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setSound(defaultSoundUri);
		notificationBuilder.mContentIntent = pendingIntent;

		notificationBuilder.mNotification.icon = R.drawable.transperent_icon;


		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Since android Oreo notification channel is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
			// Creating a channel whose id already exists does not change its importance, so
			// repeating this on every message is harmless.
			notificationManager.createNotificationChannel(channel);
		}

		// A random id keeps a new notification from replacing an earlier one, unless two ids
		// happen to collide.
		notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
	}
}
