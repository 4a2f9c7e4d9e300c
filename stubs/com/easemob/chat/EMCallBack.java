/*
 * Stand-in for the Easemob chat SDK's callback (the SDK is not served).
 */
package com.easemob.chat;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);
}
