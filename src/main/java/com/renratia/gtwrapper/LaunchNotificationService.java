/*
 * A started service that posts one notification built from the extras of its starting intent,
 * plays the default notification sound and opens the class of GTWrapper.activity when tapped. The
 * static created flag becomes true after the first notification is posted, and from then on each
 * newly created instance calls stopSelf in onCreate.
 */
package com.renratia.gtwrapper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

public class LaunchNotificationService extends Service{

	/**
	 * Static, so it is shared by every instance in the process and, once set, is never reset here.
	 */
	private static Boolean created = false;
	
	@Override
	public void onCreate() {
		if (created){
			stopSelf();
		}
	};
	
	@Override
	public IBinder onBind(Intent arg0) { return null; }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null) return; // a sticky restart brings no intent
		
		// The extras must hold "msg", "noOfDays" and "className". The value under "noOfDays"
		// doubles as the notification id, so a later start with the same value replaces the
		// earlier notification.
		Bundle extras = intent.getExtras();
		String data =extras.getString("msg");
		final int NOTIF_ID = extras.getInt("noOfDays");
		
		long when = System.currentTimeMillis();
		NotificationManager notifManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification noti=new Notification.Builder(this)
        .setContentTitle(data)
        .setContentText(extras.getString("className"))
        .setSmallIcon(R.drawable.ic_launcher).setWhen(when).setAutoCancel(true)
        .build();
		
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
		r.play();
		Intent intent1 = new Intent(this, GTWrapper.activity.getClass());
		// startId is the request code, so each start gets its own PendingIntent for the activity
		// class.
		PendingIntent pintent = PendingIntent.getActivity(this, startId, intent1, 0);
		// This replaces the builder's content: the title becomes className and the text becomes
		// msg, the reverse of the builder's order. It also attaches the tap intent.
		noti.setLatestEventInfo(this, extras.getString("className"), data, pintent);
		notifManager.notify(NOTIF_ID, noti);
		created = true;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
