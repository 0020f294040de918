/*
 * Parcelable record of one crash: id, time, exception class, message, package name and stack text,
 * with plain getters and setters.
 */
package com.dratania.ofa.clog.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 崩溃信息
 */
public class CrachInfo implements Parcelable {

	/**
	 * Raw Creator type; CrachInfoCreator rebuilds instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new CrachInfoCreator();

	private String id;
	private long time;
	private String classType;
	private String message;
	private String packname;
	private String stack;

	public CrachInfo() {
		super();
	}

	public CrachInfo(Parcel parcel) {
		// A null parcel leaves every field at its default: null strings and zero time.
		if (parcel != null) {
			id = parcel.readString();
			time = parcel.readLong();
			classType = parcel.readString();
			message = parcel.readString();
			packname = parcel.readString();
			stack = parcel.readString();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor exactly, or values
		// land in the wrong fields.
		dest.writeString(id);
		dest.writeLong(time);
		dest.writeString(classType);
		dest.writeString(message);
		dest.writeString(packname);
		dest.writeString(stack);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPackname() {
		return packname;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public String getStack() {
		return stack;
	}

	public void setStack(String stack) {
		this.stack = stack;
	}
}
