/*
 * Schedules and cancels delayed notifications that NotificationReceiver shows, using AlarmManager
 * and the current Unity activity as context. Both paths build their broadcast PendingIntent
 * through getPendingIntent, keyed by notification_id. Because of that key, cancelling with the
 * same id matches the alarm set earlier.
 */
package net.priraro.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class localNotification{

    public void showLocalNotification(String message,String contentTitle ,int delayTime,int notification_id) {
    	Log.d("Unity","showLocalNotification");
    	
		PendingIntent pendingIntent = getPendingIntent(message,contentTitle,notification_id);
		
		
		// Fire time is now plus delayTime seconds; for example, delayTime 3600 sets the alarm one
		// hour ahead, and RTC_WAKEUP wakes the device at that wall-clock time.
		Calendar calendar = Calendar.getInstance();
		 calendar.setTimeInMillis(System.currentTimeMillis());
		 calendar.add(Calendar.SECOND, delayTime);
		
		 AlarmManager am = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
		 am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),pendingIntent);
    }
    
    
    public void cancelLocalNotification(int notification_id) {

		// Null extras still match, because PendingIntent matching ignores extras and only the
		// id-based request code must agree.
		PendingIntent pendingIntent = getPendingIntent(null, null, notification_id);
		AlarmManager am = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pendingIntent);

	}
    
    
    private PendingIntent getPendingIntent(String message,String contentTitle,int notification_id){
    	
		Activity activity = UnityPlayer.currentActivity;
		
		Log.d("Unity","APPNAME :"+contentTitle);
		
        int appIconResId = activity.getResources().getIdentifier("icon_notify","drawable",activity.getPackageName());
        Log.d("Unity","appIconResId :"+appIconResId);
		
		Intent i = new Intent(activity.getApplicationContext(), NotificationReceiver.class);
		i.putExtra("notification_id", notification_id);
		i.putExtra("message", message);
		i.putExtra("appname",contentTitle);
		 // The request code is notification_id, so each id gets its own PendingIntent, and
		 // FLAG_UPDATE_CURRENT overwrites the extras of an existing one with that id.
		 PendingIntent pendingIntent= PendingIntent.getBroadcast(activity,
				 notification_id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;

	}

}
