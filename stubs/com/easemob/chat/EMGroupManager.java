/*
 * Stand-in for the Easemob chat SDK's group manager and its server (neither is served): group
 * members are kept in memory, in this process, for the user logged in on EMChatManager.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();
	private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public synchronized void joinGroup(String groupId) throws EaseMobException {
		members(groupId).add(currentUser());
	}

	public synchronized void exitFromGroup(String groupId) throws EaseMobException {
		String user = currentUser();
		if (!members(groupId).remove(user)) {
			throw new EaseMobException(user + " is not in group " + groupId);
		}
	}

	private Set<String> members(String groupId) {
		Set<String> set = members.get(groupId);
		if (set == null) {
			set = new HashSet<String>();
			members.put(groupId, set);
		}
		return set;
	}

	private static String currentUser() throws EaseMobException {
		String user = EMChatManager.getInstance().currentUser;
		if (user == null) {
			throw new EaseMobException("nobody is logged in");
		}
		return user;
	}
}
