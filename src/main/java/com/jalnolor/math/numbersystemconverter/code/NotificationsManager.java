/*
 * Posts a notification with the launcher icon and the default sound that opens the given intent
 * when tapped. The request code and the notification id are both fixed at 0, so each call replaces
 * the notification posted before it.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.jalnolor.math.numbersystemconverter.R;

@SuppressLint("NewApi")
public class NotificationsManager
{
	public static void Notify(Activity _ctx, Intent _int, String _title, String _subject)
	{
		PendingIntent pIntent = PendingIntent.getActivity(_ctx, 0, _int, 0);
		
		// build notification
		Notification noti = new NotificationCompat.Builder(_ctx)
		        .setContentTitle(_title)
		        .setContentText(_subject)
		        .setSmallIcon(R.drawable.ic_launcher)
		        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		        .setContentIntent(pIntent)
		        .build();
		    
		NotificationManager notificationManager = 
		  (NotificationManager) _ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		// Auto-cancel is set on the built object before posting, so the notification clears itself
		// once tapped.
		noti.flags |= Notification.FLAG_AUTO_CANCEL;

		notificationManager.notify(0, noti);
	}
}
