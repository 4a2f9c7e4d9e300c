/*
 * Checks the wiring that AppActivity's onCreate sets up. It also checks that a notification
 * reaches the native side only once the GL thread's queue has run; in the stub, that queue runs on
 * the main looper. The file holds lastLog, the helper the other tests use to read what the stubs
 * logged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.jalmetec.utility.jalmetecGameCount;
import com.jalmetec.utility.webviewClick;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The last message logged under tag, or null. */
	static String lastLog(String tag) {
		// Walks every entry for the tag and keeps the last one, so the result is null when nothing
		// was logged under that tag.
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			last = item.msg;
		}
		return last;
	}

	@Test
	public void startWiresTheBridge() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertSame(activity, jalmetecGameCount.activity);
		assertTrue(jalmetecGameCount.agent != null);
		assertTrue(Cocos2dxWebViewHelper.jsClickListener instanceof webviewClick);
		assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(
				new Intent(EMChatManager.getInstance().getCmdMessageBroadcastAction())));
		// The content view is the GL view's single instance, which its constructor records.
		assertSame(Cocos2dxGLSurfaceView.getInstance(),
				shadowOf(activity).getContentView());
	}

	@Test
	public void notificationReachesTheNativeSideOnTheGlThread() {
		Robolectric.buildActivity(AppActivity.class).setup().get();
		jalmetecGameCount.sendNotificaiton("levelUp", Collections.singletonMap("lv", "3"));
		// Nothing yet: the notification is queued, and does not run until the main looper is
		// idled.
		assertEquals(null, lastLog("cocos2dcpp"));
		shadowOf(Looper.getMainLooper()).idle();
		// The map's contents are expected after the name, in the form Map.toString gives.
		assertEquals("levelUp {lv=3}", lastLog("cocos2dcpp"));
	}
}
