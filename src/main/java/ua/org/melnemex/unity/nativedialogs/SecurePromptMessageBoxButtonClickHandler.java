/*
 * Reports a press of one dialog button to a Unity object by calling its OnSecurePromptButtonClick
 * method with a single string.
 */
package ua.org.melnemex.unity.nativedialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

public class SecurePromptMessageBoxButtonClickHandler implements DialogInterface.OnClickListener
{
	String _button;
	String _callbackObject;
	EditText _prompt;
	int _id;
	
	public SecurePromptMessageBoxButtonClickHandler(String button, String callbackObject, EditText prompt, int id)
	{
		_button			= button;
		_callbackObject	= callbackObject;
		_prompt			= prompt;
		_id				= id;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The text is read when the button is pressed. The message joins id, label and text with
		// newlines, so id 7, Cancel and hunter2 give "7\nCancel\nhunter2".
		UnityPlayer.UnitySendMessage(_callbackObject, "OnSecurePromptButtonClick", _id + "\n" + _button + "\n" + _prompt.getText().toString());
	}
}
