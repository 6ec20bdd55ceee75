/*
 * Shows the secure prompt through SecurePromptMessageBoxRunnable and checks its title, message,
 * cancel flag, buttons and masked text field. It also checks the message a button click sends to
 * Unity. The stub UnityPlayer logs each message under the tag Unity, so the test reads the last
 * log line with that tag.
 */
package ua.org.melnemex.unity.nativedialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurePromptMessageBoxRunnableTest
{
	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
	}

	private AlertDialog show(String caption, String message, boolean cancelable, String... buttons)
	{
		// The test runs on the main thread, where runOnUiThread runs the runnable at once, so the
		// dialog already exists for getLatestAlertDialog. Each dialog gets default text secret,
		// object Dialogs and id 7.
		activity.runOnUiThread(new SecurePromptMessageBoxRunnable(caption, message, "secret", new ArrayList<>(Arrays.asList(buttons)), "Dialogs", 7, cancelable));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void buttonClickSendsIdButtonAndTypedText()
	{
		AlertDialog dialog = show("Login", "Enter your password", true, "OK", "Cancel", "Help");

		assertTrue(dialog.isShowing());
		assertEquals("Login", shadowOf(dialog).getTitle());
		assertEquals("Enter your password", shadowOf(dialog).getMessage());
		assertTrue(shadowOf(dialog).isCancelable());
		// Buttons fill the positive, negative and neutral slots in list order.
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("Help", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// The field starts with the default text passed to the runnable and masks what it shows.
		EditText prompt = (EditText) shadowOf(dialog).getView();
		assertEquals("secret", prompt.getText().toString());
		assertTrue(prompt.getTransformationMethod() instanceof PasswordTransformationMethod);

		prompt.setText("hunter2");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog hands button clicks to the main looper, so idling runs the click handler
		// before the log is read.
		shadowOf(Looper.getMainLooper()).idle();

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		// The stub's prefix is Dialogs.OnSecurePromptButtonClick, then the id, the pressed label
		// and the typed text, joined by newlines.
		assertEquals("Dialogs.OnSecurePromptButtonClick: 7\nCancel\nhunter2", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void emptyCaptionAndMessageAreLeftOut()
	{
		AlertDialog dialog = show("", "", false, "OK");

		assertTrue(TextUtils.isEmpty(shadowOf(dialog).getTitle()));
		assertTrue(TextUtils.isEmpty(shadowOf(dialog).getMessage()));
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		// With a single button, only the positive slot is visible.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}
}
