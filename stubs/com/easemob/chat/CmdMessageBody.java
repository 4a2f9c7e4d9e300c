/*
 * Stand-in for the Easemob chat SDK's command-message body (the SDK is not served).
 */
package com.easemob.chat;

public class CmdMessageBody {
	public final String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}
}
