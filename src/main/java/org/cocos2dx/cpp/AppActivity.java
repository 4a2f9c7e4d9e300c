/*
 * Starts the game activity. After the base activity's own onCreate has run, it hands itself and a
 * new feedback agent to jalmetecGameCount's static fields and registers that class's receiver for
 * the chat SDK's command-message broadcast. It then sets a webviewClick as the web-view click
 * listener and makes the billing helper that googlePay needs. The chat account and purchase calls
 * report their outcome only through the log or through jalmetecGameCount.buySuccess.
 */
package org.cocos2dx.cpp;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.android.trivialdrivesample.util.IabHelper;
import com.android.trivialdrivesample.util.IabResult;
import com.android.trivialdrivesample.util.Purchase;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.jalmetec.utility.jalmetecGameCount;
import com.jalmetec.utility.webviewClick;
import com.umeng.fb.FeedbackAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

/**
 * The game's start: wires the bridge that the native side calls to the Android side.
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate, so googlePay works only after the activity has been created.
	 */
	private IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		jalmetecGameCount.activity = this;
		jalmetecGameCount.agent = new FeedbackAgent(this);
		registerReceiver(jalmetecGameCount.cmdMessageReceiver,
				new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction()));
		Cocos2dxWebViewHelper.jsClickListener = new webviewClick();
		mHelper = new IabHelper(this);
	}

	/**
	 * Registers activeKey as the account name with Pwd as its password. A failure, such as a name
	 * that is already taken, is only logged, so the caller gets no result back.
	 */
	public void createChatAccountOnServer(String activeKey, String Nick, String Pwd) {
		try {
			EMChatManager.getInstance().createAccountOnServer(activeKey, Pwd);
			Log.d("main", "注册成功！");
		} catch (EaseMobException e) {
			Log.d("main", "注册失败！");
		}
	}

	public void googlePay(int requestCode, String sku) {
		// On success the purchase goes to jalmetecGameCount.buySuccess under the name buySuccess.
		// A failed result is logged with its text, and handling stops there.
		mHelper.launchPurchaseFlow(this, sku, requestCode, new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure()) {
					Log.d("googlePay", "购买失败：" + result);
					return;
				}
				jalmetecGameCount.buySuccess(purchase, "buySuccess");
			}
		});
	}
}
