/*
 * Posts a reminder notification when a "DailyNotification" broadcast arrives at exactly minute 0
 * of hour 9, 21 or 22 by the device clock, and does nothing at any other time. The three hour
 * blocks build the same notification, except that 21:00 uses a different text resource. All of
 * them post with id 1, so a new reminder replaces one that is still shown. Tapping it opens
 * MainMenu on top of its parent activities, built through TaskStackBuilder.
 */
package com.solvevo.activities.recievers;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.solvevo.activities.activities.MainMenu;
import com.solvevo.activities.dailycalorie.R;

import java.util.Calendar;

public class NotificationReciever extends BroadcastReceiver {

	/**
	 * TaskStackBuilder from android.app needs API 16; the annotation only silences the lint check
	 * and adds no runtime guard.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onReceive(Context context, Intent intent){

		// The clock is read when the broadcast is handled, so a delivery that lands after minute 0
		// posts nothing.
		Calendar c = Calendar.getInstance();
		int minutes = c.get(Calendar.MINUTE);
		int heure = c.get(Calendar.HOUR_OF_DAY);

		// An Intent with no action makes getAction() return null, and this call then throws
		// NullPointerException.
		if(intent.getAction().equals("DailyNotification")){


			// The 22:00 reminder uses the notificationContent text.
			if(minutes == 0 && heure == 22)
			{

				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.notif_title))
				.setAutoCancel(true)
				.setContentText(context.getString(R.string.notificationContent));

				Intent resultIntent = new Intent(context, MainMenu.class);

				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				
				// Adds the parent activities declared for MainMenu, so Back from the opened screen
				// goes up through them.
				stackBuilder.addParentStack(MainMenu.class);

				stackBuilder.addNextIntent(resultIntent);
				// Request code 0 with FLAG_UPDATE_CURRENT makes all three blocks share one
				// PendingIntent, updated in place each time.
				PendingIntent resultPendingIntent =
						stackBuilder.getPendingIntent(
								0,
								PendingIntent.FLAG_UPDATE_CURRENT
								);
				
				mBuilder.setContentIntent(resultPendingIntent);
				NotificationManager mNotificationManager =
						(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				// Id 1 is shared by all three blocks, so each post replaces the earlier one.
				mNotificationManager.notify(1, mBuilder.build());
			}
			// The 09:00 reminder has the same content as the 22:00 one.
			if(minutes == 0 && heure == 9)
			{
				Log.e("NotificationReciever","in notification service");
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.notif_title))
				.setAutoCancel(true)
				.setContentText(context.getString(R.string.notificationContent));

				Intent resultIntent = new Intent(context, MainMenu.class);

				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				
				stackBuilder.addParentStack(MainMenu.class);

				stackBuilder.addNextIntent(resultIntent);
				PendingIntent resultPendingIntent =
						stackBuilder.getPendingIntent(
								0,
								PendingIntent.FLAG_UPDATE_CURRENT
								);
				
				mBuilder.setContentIntent(resultPendingIntent);
				NotificationManager mNotificationManager =
						(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				mNotificationManager.notify(1, mBuilder.build());
			}
			// Only the 21:00 reminder takes its text from R.string.notification.
			if(minutes == 0 && heure == 21)
			{
				Log.e("NotificationReciever","in notification service");
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.notif_title))
				.setAutoCancel(true)
				.setContentText(context.getString(R.string.notification));

				Intent resultIntent = new Intent(context, MainMenu.class);

				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				
				stackBuilder.addParentStack(MainMenu.class);

				stackBuilder.addNextIntent(resultIntent);
				PendingIntent resultPendingIntent =
						stackBuilder.getPendingIntent(
								0,
								PendingIntent.FLAG_UPDATE_CURRENT
								);
				
				mBuilder.setContentIntent(resultPendingIntent);
				NotificationManager mNotificationManager =
						(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				mNotificationManager.notify(1, mBuilder.build());
			}
		}
		
	}

}
