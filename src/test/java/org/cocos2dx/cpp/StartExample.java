package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalmetec.utility.jalmetecGameCount;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric and plays the native side's part: a few bridge calls, one from
 * each area, then prints the log. Kept out of the default test run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() {
		Robolectric.buildActivity(AppActivity.class).setup();
		jalmetecGameCount.sendNotificaiton("levelUp", Collections.singletonMap("lv", "3"));
		jalmetecGameCount.startLevel("1-1");
		jalmetecGameCount.GameEvent("boss", "lv:3,hp:10");
		jalmetecGameCount.createChatAccountOnServer("player1", "Ann", "secret");
		jalmetecGameCount.loginChatServer("player1", "Ann", "secret");
		jalmetecGameCount.addChatGroup();
		jalmetecGameCount.loadTool();
		jalmetecGameCount.matchesString("Ann_01");
		jalmetecGameCount.pay("gem_100");
		jalmetecGameCount.share();
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
