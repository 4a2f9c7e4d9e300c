/*
 * Stand-in for the Facebook sign-in and share plug-in (a sign-in service, not rebuilt): login signs
 * the user in at once; each call is written to the log (tag FacebookPlugin).
 */
package org.Plugin.Facebook;

import android.util.Log;

public class FacebookPlugin {
	private static final String TAG = "FacebookPlugin";
	private static boolean loggedIn;

	public static boolean isLogin() {
		return loggedIn;
	}

	public static void login(int requestCode, String param) {
		Log.i(TAG, "login " + requestCode + " " + param);
		loggedIn = true;
	}

	public static void opensImage() {
		Log.i(TAG, "share image");
	}
}
