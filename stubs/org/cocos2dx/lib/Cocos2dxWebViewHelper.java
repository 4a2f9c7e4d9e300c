/*
 * Stand-in for the cocos2d-x engine's web-view helper (the engine is not served): a click on the
 * page comes to onJsClick and goes to the listener that the game set.
 */
package org.cocos2dx.lib;

public class Cocos2dxWebViewHelper {
	public static BattleJsClickListener jsClickListener;

	public static int onJsClick(int type, String value) {
		return jsClickListener.wvHasClickEnvent(type, value);
	}
}
