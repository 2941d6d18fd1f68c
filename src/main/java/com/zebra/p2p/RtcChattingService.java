/*
 * Keeps an ongoing notification in the foreground while an audio/video call runs, and accepts no
 * binding. Callers use the static start and stop helpers. onCreate, onStart and onStartCommand
 * each post the same notification under one fixed ID, so repeated starts update a single
 * notification.
 */
package com.zebra.p2p;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RomUtils;

import androidx.annotation.Nullable;

import app.res.AppResources;

/**
 * 在通话时显示系统通知栏的前台Service
 */
public class RtcChattingService extends Service {

    /**
     * One ID is used for every startForeground call, so each later call replaces the notification
     * already shown.
     */
    private static final int NOTIFICATION_ID = 1002;

    /**
     * Does nothing for a null context or when RomUtils.isSamsung() is true. Any exception from starting is
     * caught here and not passed to the caller.
     */
    public static void start(Context context){
        if (context == null){
            return;
        }
        try {
            if (RomUtils.isSamsung()) {
                return;
            }
            Intent intent = new Intent(context, RtcChattingService.class);
            // On Android 10 the service is started only when overlay permission is granted;
            // otherwise nothing starts on that version.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                if (Settings.canDrawOverlays(context)) {
                    context.startForegroundService(intent);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8, a service started this way must call startForeground promptly,
                // and onCreate and onStartCommand both do so.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }catch (Exception e){}
    }

    public static void stop(Context context){
        if (context == null){
            return;
        }
        try {
            Intent intent = new Intent(context, RtcChattingService.class);
            context.stopService(intent);
        }catch (Exception e){}
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            // Failures from startForeground, here and in the other entry points, are printed and
            // swallowed.
            startForeground(NOTIFICATION_ID, buildNotification());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try{
            startForeground(NOTIFICATION_ID, buildNotification());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            startForeground(NOTIFICATION_ID, buildNotification());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Not sticky: once the system kills the service, it is not recreated until start is called
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the service, and the call notification goes with it.
        stopSelf();
    }

    private Notification buildNotification(){
        String CHANNEL_ONE_ID = "rtc_chatting_service";
        NotificationManager mNM= (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating a channel whose ID already exists adds no
        // second channel, so this can run on each start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_ID, NotificationManager.IMPORTANCE_HIGH);
            mNM.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
        mBuilder.setContentTitle("音视频通话中...");
        mBuilder.setSmallIcon(AppResources.Mipmap.ic_launcher);
        // Ongoing, so the user cannot swipe the notification away.
        mBuilder.setOngoing(true);
        return mBuilder.build();
    }
}
