/*
 * Stand-in for the Easemob chat SDK's message (the SDK is not served): a command message with its
 * sender, body and string attributes, Parcelable so that it rides in an Intent.
 */
package com.easemob.chat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

/**
 * Holds a sender, a command body and string-only attributes, and writes them to a Parcel as
 * sender, action, then bundle, the order createFromParcel reads back.
 */
public class EMMessage implements Parcelable {
	private final String from;
	private final CmdMessageBody body;
	private final Bundle attributes = new Bundle();

	public EMMessage(String from, CmdMessageBody body) {
		this.from = from;
		this.body = body;
	}

	public String getFrom() {
		return from;
	}

	public CmdMessageBody getBody() {
		return body;
	}

	public void setAttribute(String name, String value) {
		attributes.putString(name, value);
	}

	public String getStringAttribute(String name) throws EaseMobException {
		String value = attributes.getString(name);
		if (value == null) {
			throw new EaseMobException("attribute " + name + " not found");
		}
		return value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(from);
		dest.writeString(body.action);
		dest.writeBundle(attributes);
	}

	public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel in) {
			EMMessage message = new EMMessage(in.readString(), new CmdMessageBody(in.readString()));
			message.attributes.putAll(in.readBundle(EMMessage.class.getClassLoader()));
			return message;
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
