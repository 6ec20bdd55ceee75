/*
 * Runs the plug-in the way a Unity game would, in one Robolectric test that asserts nothing and
 * prints what each call yields. It sets UnityPlayer.currentActivity first. It then queries and
 * drives postsns, schedules and fires a local notification, and shows the secure prompt and
 * presses its first button. Log output goes to standard out, so the stub UnityPlayer's message
 * lines appear there too.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import net.priraro.localnotification.localNotification;
import net.priraro.postsns.postsns;
import net.priraro.postsns.postsnsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import ua.org.melnemex.unity.nativedialogs.SecurePromptMessageBoxRunnable;

/** Plays Unity's part: gives the plug-in an activity and calls it as the game's C# scripts do. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void play() throws Exception
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		// AndroidJavaClass("net.priraro.postsns.postsns").CallStatic(...)
		System.out.println("isEnableUseNetwork: " + postsns.isEnableUseNetwork());
		// No package has been installed in this fresh environment, so this prints false.
		System.out.println("isInstalled(com.twitter.android): " + postsns.isInstalled("com.twitter.android"));
		System.out.println("getAdBannerHeight: " + postsns.getAdBannerHeight() + ", getAdIconHeight: " + postsns.getAdIconHeight());
		postsns.execByURL("https://example.com/game");
		// execByURL posts its work to the UI thread, and the next line sees a started activity
		// only once that work has been run here.
		postsnsTest.runPosted();
		System.out.println("execByURL started: " + shadowOf(activity).getNextStartedActivity());

		// new AndroidJavaObject("net.priraro.localnotification.localNotification").Call(...)
		new localNotification().showLocalNotification("Your stamina is full", "Orion", 600, 1);
		// The notification call above asks for 600 seconds ahead, under id 1.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// Integer division of the remaining milliseconds prints 600, or 599 once a few
		// milliseconds have passed since scheduling.
		System.out.println("alarm in " + (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000 + " s: " + shadowOf(alarm.operation).getSavedIntent());
		alarms.fireAlarm(alarm);
		// peekNextScheduledAlarm leaves the alarm in the list. Firing broadcasts its intent, and
		// idling the main looper runs the receiver, so notification 1 can be read below.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		System.out.println("notification 1: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));

		// currentActivity.runOnUiThread(new AndroidJavaObject("...SecurePromptMessageBoxRunnable", ...))
		activity.runOnUiThread(new SecurePromptMessageBoxRunnable("Login", "Enter your password", "", new ArrayList<>(Arrays.asList("OK", "Cancel")), "Dialogs", 1, true));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.EditText) shadowOf(dialog).getView()).setText("hunter2");
		// OK is the first button and so the positive one. Idling runs the click, which sends id 1,
		// OK and hunter2 through the stub to the log.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
