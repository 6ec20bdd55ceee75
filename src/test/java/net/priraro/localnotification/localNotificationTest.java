/*
 * Checks that localNotification schedules an RTC_WAKEUP alarm to NotificationReceiver carrying the
 * message, app name and id. It also checks that cancelling by id removes only that alarm, and that
 * a fired alarm posts the notification under the same id. Each test uses a fresh Robolectric
 * activity set as UnityPlayer.currentActivity, and the shadow alarm manager taken from it.
 */
package net.priraro.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import net.priraro.postsns.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class localNotificationTest
{
	private Activity activity;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// Taken from the test's own activity, so it records the alarms set through that activity's
		// context.
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void showLocalNotificationSchedulesAlarmForReceiver()
	{
		// Bounds the trigger time, since the call reads the clock somewhere between here and the
		// assertion. 60 seconds must become 60000 ms added to that reading.
		long before = System.currentTimeMillis();
		new localNotification().showLocalNotification("Come back", "Orion", 60, 7);

		// getNextScheduledAlarm removes the alarm from the shadow's list, whereas
		// peekNextScheduledAlarm, used in the later tests, leaves it there.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
		Intent sent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(NotificationReceiver.class.getName(), sent.getComponent().getClassName());
		assertEquals(7, sent.getIntExtra("notification_id", 0));
		assertEquals("Come back", sent.getStringExtra("message"));
		assertEquals("Orion", sent.getStringExtra("appname"));
	}

	@Test
	public void cancelLocalNotificationRemovesAlarm()
	{
		new localNotification().showLocalNotification("Come back", "Orion", 60, 7);
		new localNotification().showLocalNotification("Other", "Orion", 60, 8);

		// The two alarms have the same delay and differ only in their id extra. Leaving exactly
		// the one with id 8 shows that the cancel matches id 7 alone.
		new localNotification().cancelLocalNotification(7);

		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(8, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("notification_id", 0));
	}

	@Test
	public void firedAlarmPostsNotification()
	{
		// Unity's activity is the app's launcher: the notification's tap opens it
		ComponentName unity = new ComponentName(activity, Activity.class);
		// Registers the activity as the package's launcher, so the notification's content intent
		// can resolve to its component.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(unity);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(unity, launcher);
		new localNotification().showLocalNotification("Come back", "Orion", 60, 7);

		// Firing sends the saved broadcast, and idling the main looper delivers it to
		// NotificationReceiver, which posts the notification.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(7);
		// The app name becomes the title, and the message becomes both the text and the ticker.
		assertEquals("Orion", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertEquals("Come back", notification.tickerText);
		assertEquals(R.drawable.icon_notify, notification.getSmallIcon().getResId());
		assertEquals(unity, shadowOf(notification.contentIntent).getSavedIntent().getComponent());
	}
}
