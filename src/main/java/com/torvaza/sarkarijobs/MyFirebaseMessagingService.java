/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived reads the "message" entry of the data payload and passes it to
 * sendNotification. sendNotification builds a notification with a fixed title, uses the text as
 * both summary and expanded body, and makes a tap open the job screen. createNotificationChannel
 * registers the channel it posts to on Android 8.0 and later and returns the channel id; on older
 * versions it returns null, and NotificationCompat ignores the channel there. In both steps an
 * exception is printed and not rethrown.
 */
package com.torvaza.sarkarijobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MsgFirebaseServ";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            // Only the data payload is read. A message without a "message" key gives null here,
            // which is passed on unchanged.
            String front_desc = data.get("message");
            sendNotification(front_desc);
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    private void sendNotification(String desc) {
        try {
            Intent intent = new Intent(this, job.class);
            // Every call uses request code 0 with FLAG_UPDATE_CURRENT, so earlier notifications
            // keep the same PendingIntent and still open the job screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channel_id =  createNotificationChannel(MyFirebaseMessagingService.this);

            String title ="Dainik Naukari";

            Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.logo);
            NotificationCompat.BigTextStyle bigtextstyle = new NotificationCompat.BigTextStyle();
            bigtextstyle.bigText(desc);

            NotificationCompat.Builder notificationBuilder;

            // On Android 8.0 and later the channel's importance, sound and vibration apply, and
            // the priority, sound and vibrate values set here are ignored; they take effect only
            // on older versions. The pattern {1000, 1000} waits 1000 ms, then vibrates for 1000
            // ms.
            notificationBuilder = new NotificationCompat.Builder(this,channel_id)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setStyle(bigtextstyle)
                    .setLargeIcon(originalBitmap)
                    .setSmallIcon(R.drawable.logo)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    .setVibrate(new long[]{1000, 1000})
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI, AudioManager.STREAM_NOTIFICATION)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true);
            // The id is milliseconds since the epoch, so each message gets its own notification.
            int notificationId = (int) (new Date().getTime() % Integer.MAX_VALUE);

            notificationManager.notify(notificationId, notificationBuilder.build());
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Creating a channel whose id already exists does not add a second one, so calling this for
     * every notification still leaves a single channel. Returns null below API 26 or if the setup
     * throws.
     */
    public static String createNotificationChannel(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

                String channel_id = "Channel_id";
                CharSequence channelName = "Application_name";
                String channelDescription = "Application_name Alert";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, channelName, importance);
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableVibration(true);
                notificationChannel.enableLights(true);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                return channel_id;
            }
        }catch (Exception e ){
            e.printStackTrace();
        }
        return null;
    }
}
