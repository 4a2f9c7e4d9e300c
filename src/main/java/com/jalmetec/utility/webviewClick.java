/*
 * Forwards web view click callbacks to jalmetecGameCount.onWebViewClick, returning its result.
 */
package com.jalmetec.utility;

import org.cocos2dx.lib.BattleJsClickListener;

public class webviewClick implements BattleJsClickListener{

	@Override
	public int wvHasClickEnvent(int type, String value) {
		return jalmetecGameCount.onWebViewClick(type,value);
	}

}
