package org.cocos2dx.lib;

/**
 * Told of each click on the game's web page: the click's type and value.
 */
public interface BattleJsClickListener {
	int wvHasClickEnvent(int type, String value);
}
