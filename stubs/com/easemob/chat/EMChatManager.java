/*
 * Stand-in for the Easemob chat SDK's chat manager and its server (neither is served): accounts
 * and the current log-in are kept in memory, in this process.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	public static final int INVALID_PASSWORD_USERNAME = 202;
	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> accounts = new HashMap<String, String>();
	String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String user, String pwd) throws EaseMobException {
		if (accounts.containsKey(user)) {
			throw new EaseMobException("user already exists: " + user);
		}
		accounts.put(user, pwd);
	}

	public synchronized void login(String user, String pwd, EMCallBack callback) {
		if (pwd != null && pwd.equals(accounts.get(user))) {
			currentUser = user;
			callback.onSuccess();
		} else {
			callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
		}
	}

	/** The action under which the SDK broadcasts a received command message (extras "msgid", "message"). */
	public String getCmdMessageBroadcastAction() {
		return "com.easemob.chat.CMD_MESSAGE";
	}
}
