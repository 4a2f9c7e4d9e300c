/*
 * Stand-in for the IabHelper of Google's in-app billing sample (billing is not rebuilt): it
 * answers each purchase at once, unpaid, unless a test's own call to setPaying(true) has set it to
 * pay; then the purchase is made from JSON built from the request. It holds no key.
 */
package com.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final String ITEM_TYPE_INAPP = "inapp";
	private static boolean paying;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context) {
	}

	/** For tests only: whether purchases are answered as paid. */
	public static void setPaying(boolean pays) {
		paying = pays;
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		if (!paying) {
			listener.onIabPurchaseFinished(
					new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid"), null);
			return;
		}
		try {
			JSONObject json = new JSONObject()
					.put("orderId", "order." + requestCode + "." + System.currentTimeMillis())
					.put("productId", sku)
					.put("purchaseToken", UUID.randomUUID().toString());
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
					new Purchase(ITEM_TYPE_INAPP, json.toString(), ""));
		} catch (JSONException e) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, e.getMessage()), null);
		}
	}
}
