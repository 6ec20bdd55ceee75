/*
 * Turns an alarm broadcast into a status-bar notification. The broadcast carries the id, the
 * message and the title as extras, which localNotification.getPendingIntent sets. The id is also
 * used as the notification id, so a later broadcast with the same id replaces the earlier
 * notification. Tapping the notification opens the app's launch activity.
 */
package net.priraro.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver {
	 @Override
	    public void onReceive(Context context, Intent intent) {
		 // A missing id extra falls back to 0, so it shares a slot with any notification posted
		 // under id 0.
		 int notification_id = intent.getIntExtra("notification_id", 0);
		 String message = intent.getStringExtra("message");
		 
		 Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		 
		 // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one content
		 // PendingIntent, refreshed each time with the current launch intent.
		 PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent,
				    PendingIntent.FLAG_UPDATE_CURRENT);
		 
		 PackageManager manager = context.getPackageManager();
		 ApplicationInfo applicationInfo=null;
		// If the package's own info cannot be found, the method returns without posting anything.
		try {
			applicationInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return;
		}
	     
	        if(applicationInfo == null){
	            Log.d("Unity","showLocalNotification null!");
	        }
	     
	     
	     CharSequence contentTitle = intent.getStringExtra("appname") ; 

             
         // Looks up the drawable named icon_notify at run time; getIdentifier returns 0 when no
         // such resource exists.
         int appIconResId = context.getResources().getIdentifier("icon_notify","drawable",context.getPackageName());
         Log.d("Unity","appIconResId :"+appIconResId);
         
         
         NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
         mBuilder.setContentTitle(contentTitle);
         mBuilder.setContentText(message); 
         mBuilder.setSmallIcon(appIconResId);//通知欄に表示されるアイコン

         
         mBuilder.setTicker(message);//ステータスバーに表示される文字列 
         // The notification is removed once the user taps it.
         mBuilder.setAutoCancel(true);
         
         // Turns on the default sound, vibration and lights.
         mBuilder.setDefaults(Notification.DEFAULT_ALL);
         mBuilder.setContentIntent(contentIntent);
         
         //通知したい内容(時間,音)とおして、ステータスバーに通知
         NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
         notificationManager.notify(notification_id, mBuilder.build());
	 
     }
}
