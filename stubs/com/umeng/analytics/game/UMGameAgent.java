/*
 * Stand-in for Umeng's game analytics (UMGameAgent): the served SDK lacks onEvent(String, String)
 * and reports to Umeng's servers. Each event is written, with its arguments, to the log (tag
 * UMGameAgent): that is this stand-in's report.
 */
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void buy(String item, int number, double price) {
		Log.i(TAG, "buy " + item + " " + number + " " + price);
	}

	public static void onEvent(String eventId, String label) {
		Log.i(TAG, "onEvent " + eventId + " " + label);
	}
}
