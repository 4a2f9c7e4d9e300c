/*
 * Handles an incoming chat command message broadcast. It pulls the message from the intent, logs
 * its id, sender and action, and reads its "a" attribute. It then hands that value to the native
 * layer as a "callBack" notification, queued on the Cocos2d-x GL thread.
 */
package com.jalmetec.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class CmdMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 透传消息
		String msgId = intent.getStringExtra("msgid");
		EMMessage message = intent.getParcelableExtra("message");
		String sFrom = message.getFrom();// 获取发生方的username
		// 获取消息body
		CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
		String action = cmdMsgBody.action;// 获取自定义action
		
		Log.d("环信消息接收：cmdMessageReceiver onReceive msgId",msgId);
		Log.d("环信消息接收：cmdMessageReceiver onReceive message",message+"");
		Log.d("环信消息接收：cmdMessageReceiver onReceive sFrom",sFrom);
		Log.d("环信消息接收：cmdMessageReceiver onReceive aciton",action);
		
		System.out.println("msgId:"+msgId);
		System.out.println("message:"+message);
		System.out.println("sFrom:"+sFrom);
		System.out.println("aciton:"+action);
		try {
		
		// If reading attribute "a" throws EaseMobException, the catch below only prints it and no
		// callback is queued.
		final String attr = message.getStringAttribute("a");
		// Each message gets its own map, read later by its queued task.
		final Map<String,String> map = new HashMap<String,String>();
		map.put("a", attr);
		
			
		 // queueEvent runs the native call on the renderer thread instead of this receiver's
		 // thread.
		 Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
	            @Override
	            public void run() {
	            	jalmetecGameCount.postNotification("callBack",map);
	            }
	        });
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
