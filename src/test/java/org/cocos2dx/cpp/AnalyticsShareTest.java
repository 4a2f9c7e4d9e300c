/*
 * Checks that the analytics, feedback and share calls of jalmetecGameCount reach the stub
 * reporters, by reading the last message each stub logged. The level, purchase and event tests
 * call the static methods without starting the activity. The feedback test starts the activity
 * first, because onCreate is what supplies the feedback agent.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartTest.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.jalmetec.utility.jalmetecGameCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsShareTest {
	@Test
	public void levelsAreReported() {
		jalmetecGameCount.startLevel("3-1");
		assertEquals("startLevel 3-1", lastLog("UMGameAgent"));
		jalmetecGameCount.endLevel("3-1");
		assertEquals("finishLevel 3-1", lastLog("UMGameAgent"));
		jalmetecGameCount.failedLevel("3-1");
		assertEquals("failLevel 3-1", lastLog("UMGameAgent"));
	}

	@Test
	public void purchasesAreReported() {
		// A single item is reported with a count of 1.
		jalmetecGameCount.buy("sword", 9.5);
		assertEquals("buy sword 1 9.5", lastLog("UMGameAgent"));
		// The count 3 is passed through, and the int price 600 comes out as the double 600.0.
		jalmetecGameCount.pay(3, 600, "gem");
		assertEquals("buy gem 3 600.0", lastLog("UMGameAgent"));
	}

	@Test
	public void customEventSendsItsLabelAndRefusesAPieceWithoutColon() {
		jalmetecGameCount.GameEvent("boss", "lv:3,hp:10");
		assertEquals("onEvent boss lv:3,hp:10", lastLog("UMGameAgent"));
		try {
			// A piece with no colon, here lv3, is expected to throw. The check at the end shows
			// that nothing was reported for boss2.
			jalmetecGameCount.GameEvent("boss2", "lv3");
			fail("a piece without a colon was accepted");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		assertEquals("onEvent boss lv:3,hp:10", lastLog("UMGameAgent"));
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		jalmetecGameCount.startFeedbackActivity();
		assertEquals("com.umeng.fb.FeedbackActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSignsInFirstThenSharesTheImage() {
		// Not yet signed in, so the first call is expected to sign in (request code 200, param
		// 111) rather than share. The second call, now signed in, shares the image.
		jalmetecGameCount.share();
		assertEquals("login 200 111", lastLog("FacebookPlugin"));
		jalmetecGameCount.share();
		assertEquals("share image", lastLog("FacebookPlugin"));
	}
}
