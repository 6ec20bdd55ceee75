/*
 * Shows a modal password prompt on UnityPlayer's current activity when run. It builds an
 * AlertDialog whose view is a masked text field prefilled with the given text, with up to three
 * buttons. Each button gets its own click handler, which holds the shared field, callback object
 * and id.
 */
package ua.org.melnemex.unity.nativedialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class SecurePromptMessageBoxRunnable implements Runnable
{
	String _caption;
	String _message;
	String _prompt;
	ArrayList<String> _buttons;
	String _callbackObject;
	boolean _cancelable;
	int _id;
	
	public SecurePromptMessageBoxRunnable(String caption, String message, String prompt, ArrayList<String> buttons, String callbackObject, int id, boolean cancelable)
	{
		_caption		= caption;
		_message		= message;
		_prompt			= prompt;
		_buttons		= buttons;
		_callbackObject	= callbackObject;
		_id				= id;
		_cancelable		= cancelable;
	}
	
	@Override
	public void run()
	{
		// The transformation only masks what is drawn; getText() still returns the plain typed
		// characters.
		EditText prompt = new EditText(UnityPlayer.currentActivity);
		prompt.setTransformationMethod(new PasswordTransformationMethod());
		prompt.setText(_prompt);
		
	    AlertDialog alertDialog = new AlertDialog.Builder(UnityPlayer.currentActivity).create();
	    // An empty caption or message leaves that part unset, and a null one would throw
	    // NullPointerException.
	    if(_caption.length() != 0)
	    	alertDialog.setTitle(_caption);
		if(_message.length() != 0)
	    	alertDialog.setMessage(_message);
	    alertDialog.setView(prompt);
	    
	    // Only list entries 0, 1 and 2 become buttons, and any further entries are ignored.
	    if(_buttons.size() > 0)
	    {
	    	String button = _buttons.get(0);
	    	alertDialog.setButton(button, new SecurePromptMessageBoxButtonClickHandler(button, _callbackObject, prompt, _id));
	    }
	    
	    if(_buttons.size() > 1)
	    {
	    	String button = _buttons.get(1);
	    	alertDialog.setButton2(button, new SecurePromptMessageBoxButtonClickHandler(button, _callbackObject, prompt, _id));
	    }
	    
	    if(_buttons.size() > 2)
	    {
	    	String button = _buttons.get(2);
	    	alertDialog.setButton3(button, new SecurePromptMessageBoxButtonClickHandler(button, _callbackObject, prompt, _id));
	    }
	    
	    // Both calls use _cancelable, so outside touches and Back are allowed or blocked together.
	    alertDialog.setCanceledOnTouchOutside(_cancelable);
	    alertDialog.setCancelable(_cancelable);
	    alertDialog.show();
        
	    // Focus and forced keyboard come after show(), once the field belongs to a displayed
	    // window.
	    prompt.requestFocus();
	    InputMethodManager imm = (InputMethodManager) UnityPlayer.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
