/*
 * Drives the chat calls of jalmetecGameCount against the in-memory chat stubs and checks the
 * messages they log under the tag main. It then sends command broadcasts to the receiver that
 * AppActivity registers and checks what reaches the native side under the tag cocos2dcpp. The
 * activity is built before each test so that the receiver exists.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartTest.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.jalmetec.utility.jalmetecGameCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void accountAndLogIn() {
		// Each test uses its own user name (u1, u2 or u3). This keeps accounts that another test
		// has already put into the chat manager's single instance from clashing.
		jalmetecGameCount.createChatAccountOnServer("u1", "Ann", "pw");
		assertEquals("注册成功！", lastLog("main"));
		// A wrong password gives the failure message. The correct one after it succeeds and
		// records u1 as UserName.
		jalmetecGameCount.loginChatServer("u1", "Ann", "wrong");
		assertEquals("登录聊天服务器失败！", lastLog("main"));
		jalmetecGameCount.loginChatServer("u1", "Ann", "pw");
		assertEquals("登录聊天服务器成功！", lastLog("main"));
		assertEquals("u1", jalmetecGameCount.UserName);
		// Creating u1 again fails even though the nick and password differ, because accounts are
		// keyed by name alone.
		jalmetecGameCount.createChatAccountOnServer("u1", "Bob", "pw2");
		assertEquals("注册失败！", lastLog("main"));
	}

	@Test
	public void groupJoinAndExit() {
		jalmetecGameCount.createChatAccountOnServer("u2", "Ann", "pw");
		jalmetecGameCount.loginChatServer("u2", "Ann", "pw");
		jalmetecGameCount.addChatGroup();
		assertEquals("加入群成功！", lastLog("main"));
		jalmetecGameCount.exitChatGroup();
		assertEquals("离开群成功！", lastLog("main"));
		// A second exit fails because u2 has already left the group.
		jalmetecGameCount.exitChatGroup();
		assertEquals("离开群失败！", lastLog("main"));
	}

	@Test
	public void commandMessageReachesTheNativeSideOnlyWithAttributeA() {
		// This message has no attribute a, so after the looper runs nothing is expected under
		// cocos2dcpp.
		EMMessage message = new EMMessage("u3", new CmdMessageBody("open"));
		activity.sendBroadcast(broadcast("m1", message));
		// Broadcasts are delivered on the main looper, so it is run before each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(lastLog("cocos2dcpp"));

		message.setAttribute("a", "open");
		activity.sendBroadcast(broadcast("m2", message));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("callBack {a=open}", lastLog("cocos2dcpp"));

		// Clearing the log makes get(0) below the entry for m3. That broadcast carries the same
		// message as m2 under a new msgid, and it is still expected to be passed on, ahead of m4.
		ShadowLog.clear();
		activity.sendBroadcast(broadcast("m3", message));
		EMMessage second = new EMMessage("u3", new CmdMessageBody("close"));
		second.setAttribute("a", "close");
		activity.sendBroadcast(broadcast("m4", second));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("callBack {a=open}", ShadowLog.getLogsForTag("cocos2dcpp").get(0).msg);
		assertEquals("callBack {a=close}", lastLog("cocos2dcpp"));
	}

	private static Intent broadcast(String msgId, EMMessage message) {
		// The action is the chat SDK's command broadcast, and the message rides as a Parcelable
		// extra beside its msgid.
		return new Intent(EMChatManager.getInstance().getCmdMessageBroadcastAction())
				.putExtra("msgid", msgId).putExtra("message", message);
	}
}
