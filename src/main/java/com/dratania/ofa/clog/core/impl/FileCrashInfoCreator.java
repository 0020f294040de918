/*
 * Parcel creator used as FileCrachInfo.CREATOR, whose untyped methods delegate to typed helpers.
 * These rebuild a record through its Parcel constructor or allocate an empty array of the
 * requested size.
 */
package com.dratania.ofa.clog.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

class FileCrashInfoCreator implements Parcelable.Creator {
	public BClogManagerFileImpl.FileCrachInfo readInfo(Parcel parcel) {
		return new BClogManagerFileImpl.FileCrachInfo(parcel);
	}

	public BClogManagerFileImpl.FileCrachInfo[] newInfoArray(int size) {
		return new BClogManagerFileImpl.FileCrachInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readInfo(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newInfoArray(size);
	}
}
