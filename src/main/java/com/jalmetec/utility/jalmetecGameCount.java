/*
 * Static bridge between the Cocos2d-x game and Android services. It forwards level, purchase and
 * custom events to UMGameAgent, handles EaseMob chat login and group membership, launches payment
 * and Facebook sharing, and matches strings against a regex loaded from assets. Results return to
 * native code through postNotification, queued on the GL thread.
 */
package com.jalmetec.utility;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.util.Log;

import com.android.trivialdrivesample.util.Purchase;
import com.easemob.chat.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.Plugin.Facebook.FacebookPlugin;
import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class jalmetecGameCount {
	/**
	 * Assigned elsewhere; openMainActivity, createChatAccountOnServer, loadTool and pay(String)
	 * dereference it, so calling them while it is null throws NullPointerException.
	 */
	public static AppActivity activity = null;
	public static FeedbackAgent agent = null;
	public static String UserName;
	public static String Nick;
	public static String Pwd;
	public static BroadcastReceiver cmdMessageReceiver = new CmdMessageReceiver();
	public static String chatGroupId = "170831163445739980";
	/**
	 * Null until loadTool reads the assets file, so matchesString depends on loadTool having run
	 * first.
	 */
	static String regEx;
	public static void startLevel(String strLevel) {
		Log.d("jalmetec", "start level");
		UMGameAgent.startLevel(strLevel);
	}
	public static void startFeedbackActivity()
	{
		agent.startFeedbackActivity();
	}
	public static void openMainActivity(String param)
	{
		Intent intent = new Intent(activity, AppActivity.class);
		intent.putExtra("param", param);
		activity.startActivity(intent);
	}
	public static void loginChatServer(String activeKey,String Nick,String Pwd)
	{
		// The credentials are stored before login starts; the callback below only logs the
		// outcome, so the game is not told of success or failure.
		UserName = activeKey;
		jalmetecGameCount.Nick = Nick;
		jalmetecGameCount.Pwd = Pwd;
		EMChatManager.getInstance().login(activeKey, Pwd, new EMCallBack() {
			public void onSuccess() {
			Log.d("main","登录聊天服务器成功！");
			}
			public void onError(int code, String message) {
			Log.d("main","登录聊天服务器失败！");
			}
			});
	}
	public static void exitChatGroup()
	{
		runOnUiThread(new Runnable() {
			public void run() {
			// Any exception from leaving the group is caught and only logged, so the caller cannot
			// tell success from failure.
			try
			{
			EMGroupManager.getInstance().exitFromGroup(chatGroupId);
			Log.d("main","离开群成功！");
			}
			catch(Exception ee)
			{
			Log.d("main","离开群失败！");
			}
		
			}
			});

	}
	public static void addChatGroup()
	{
		runOnUiThread(new Runnable() {
		public void run() {
		try
		{
		EMGroupManager.getInstance().joinGroup(chatGroupId);
		Log.d("main","加入群成功！");
		}
		catch(Exception ee)
		{
		Log.d("main","加入群失败！");
		}
		
		}
		});
		}

	// Runs the task directly on the calling thread.
	protected static void runOnUiThread(Runnable runnable) {
		runnable.run() ;
		}
	public static void createChatAccountOnServer(String activeKey,String Nick,String Pwd)
	{
		activity.createChatAccountOnServer(activeKey, Nick, Pwd);
		
		
	}
	public static void endLevel(String strLevel) {
		Log.d("jalmetec", "end levle");
		UMGameAgent.finishLevel(strLevel);
	}

	public static void failedLevel(String strLevel) {
		Log.d("jalmetec", "failed level");

		UMGameAgent.failLevel(strLevel);
	}

	public static void buy(String ItemName, double price) {
		Log.d("jalmetec", "buy");
		UMGameAgent.buy(ItemName, 1, price);
	}

	public static void pay(int count, int amount, String ItemName) {
		Log.d("jalmetec", "pay " + ItemName);
		// The integer amount goes in as the price argument of buy, with count as quantity.
		UMGameAgent.buy(ItemName, count, amount);
	}

	public static void GameEvent(String evtName, String label) {
		HashMap<String, String> map = new HashMap<String, String>();

		// A label like "lv:3,mode:hard" splits into "lv:3" and "mode:hard", each split on ':' into
		// key and value; a segment without ':' throws ArrayIndexOutOfBoundsException before
		// onEvent, which receives the raw label.
		String[] paras = label.split(",");
		for (int i = 0; i < paras.length; i++) {
			String[] para = paras[i].split(":");
					map.put(para[0], para[1]);
		}
		Log.d("jalmetec", "event:" + label);
		UMGameAgent.onEvent(evtName, label);
	}

	static public void sendNotificaiton( final String notificationName,final Map<String,String> map)
	{
		// queueEvent makes postNotification run on the GL thread rather than the caller's.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                postNotification(notificationName, map);
            }
        });
	}
	static public boolean matchesString(String str)
	{
		 Log.d("校验字符串2", str);   
		
		return str.matches(regEx);
	}
	public static void loadTool()
	{
		try {
		    InputStream is = activity.getAssets().open("regEx.txt");
		    int size = is.available();
		    
		    byte[] buffer = new byte[size];
		    is.read(buffer);
		    is.close();
		    // The bytes are decoded as GB2312, so the assets file must use that encoding.
		    regEx = new String(buffer,"GB2312");
		    
		} catch (IOException e) {
		    throw new RuntimeException(e);
		}
	}	
	public static int onWebViewClick(int type, String value)
	{
		Log.d("js调用android", String.format("type:%d,value:%s",type,value));
		return 0;
	}
	public static void pay(String value)
	{
		Log.d("充值id", value);
		activity.googlePay(1, value);
	}
	public static void share()
	{
		// Without a Facebook session it starts a login instead, so nothing is shared on that call.
		if(FacebookPlugin.isLogin())
		{
			FacebookPlugin.opensImage();
		}else{
			FacebookPlugin.login(200,"111");
		}
	}
	
	
	/**
	 * Implemented in native code; Java only passes a notification name and string map.
	 */
	public static native void postNotification(String notificationName,Map<String,String> params);
	public static void buySuccess(final Purchase purchase,final String type)
	{
		final Map<String,String> map = new HashMap<String,String>();
		try
		{
		map.put("ItemType", purchase.getItemType());
		map.put("OrderId", purchase.getOrderId());
		map.put("OriginalJson", purchase.getOriginalJson());
		map.put("Signature", purchase.getSignature());
		map.put("Sku", purchase.getSku());
		map.put("Token", purchase.getToken());
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                postNotification(type, map);
            }
        });
		}catch(Exception ee)
		{ee.printStackTrace();}
		
	}

}
