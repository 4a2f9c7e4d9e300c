/*
 * Checks three tool calls: the string check that loadTool prepares, the web-view click that
 * onCreate wires to a webviewClick, and opening AppActivity with a param. The activity is built
 * before each test.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartTest.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalmetec.utility.jalmetecGameCount;

import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void stringCheckUsesTheShippedExpression() {
		// loadTool comes first, so that matchesString has its expression loaded.
		jalmetecGameCount.loadTool();
		// Chinese characters followed by an underscore and digits pass. A single letter fails, and
		// so does a string with a space and an exclamation mark.
		assertTrue(jalmetecGameCount.matchesString("玩家_01"));
		assertFalse(jalmetecGameCount.matchesString("a"));
		assertFalse(jalmetecGameCount.matchesString("bad name!"));
	}

	@Test
	public void webViewClickReachesTheBridge() {
		// The click goes through the listener that onCreate set, which is expected to return 0 and
		// log the type and value.
		assertEquals(0, Cocos2dxWebViewHelper.onJsClick(2, "shop"));
		assertEquals("type:2,value:shop", lastLog("js调用android"));
	}

	@Test
	public void openMainActivityPassesItsParam() {
		jalmetecGameCount.openMainActivity("fromChat");
		// The next started activity should be AppActivity, with the given text as its string extra
		// param.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("fromChat", started.getStringExtra("param"));
	}
}
