// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not rebuilt): the activity that
// Unity runs in, and UnitySendMessage, which here writes the message to the log under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.d("Unity", gameObject + "." + method + ": " + message);
	}
}
