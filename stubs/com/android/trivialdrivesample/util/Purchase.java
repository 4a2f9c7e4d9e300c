/*
 * Stand-in for the Purchase of Google's in-app billing sample (not served): a purchase read from
 * its JSON.
 */
package com.android.trivialdrivesample.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Getters read the parsed JSON on each call; optString gives an empty string for any missing key.
 */
public class Purchase {
	private final String itemType;
	private final String originalJson;
	private final String signature;
	private final JSONObject json;

	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		this.itemType = itemType;
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
		this.json = new JSONObject(jsonPurchaseInfo);
	}

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return json.optString("orderId");
	}

	public String getSku() {
		return json.optString("productId");
	}

	public String getToken() {
		return json.optString("purchaseToken");
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}
}
