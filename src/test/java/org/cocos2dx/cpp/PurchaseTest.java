/*
 * Checks what a Google Play purchase through jalmetecGameCount.pay posts to the native side. It
 * uses the billing stub, which answers unpaid unless a test sets it to pay.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartTest.lastLog;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.trivialdrivesample.util.IabHelper;
import com.jalmetec.utility.jalmetecGameCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void unpaidPostsNothingAndPaidPostsThePurchase() {
		// Unpaid: the failure is logged under googlePay and nothing is posted.
		jalmetecGameCount.pay("gem_100");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(lastLog("cocos2dcpp"));
		assertTrue(lastLog("googlePay").startsWith("购买失败："));

		IabHelper.setPaying(true);
		// The finally block puts the stub back to unpaid even if pay throws, so later tests are
		// not left paying.
		try {
			jalmetecGameCount.pay("gem_100");
		} finally {
			IabHelper.setPaying(false);
		}
		shadowOf(Looper.getMainLooper()).idle();
		String posted = lastLog("cocos2dcpp");
		assertTrue(posted, posted.startsWith("buySuccess {"));
		// The OrderId prefix order.1. means the stub got request code 1, since it builds the id
		// from that code. Signature= appears even though the stub signs with an empty string.
		for (String key : new String[] {"ItemType=inapp", "OrderId=order.1.", "OriginalJson={",
				"Signature=", "Sku=gem_100", "Token="}) {
			assertTrue(posted, posted.contains(key));
		}
	}

	@Test
	public void purchaseWhoseGettersFailPostsNothing() {
		// Calling the getters on a null purchase throws. The test expects buySuccess to absorb
		// that without posting anything.
		jalmetecGameCount.buySuccess(null, "buySuccess");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(lastLog("cocos2dcpp"));
	}
}
