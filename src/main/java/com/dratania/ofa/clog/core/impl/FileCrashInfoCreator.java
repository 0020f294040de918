package com.dratania.ofa.clog.core.impl;

import android.os.Parcel;
import android.os.Parcelable;

class FileCrashInfoCreator implements Parcelable.Creator {
	public BClogManagerFileImpl.FileCrachInfo readInfo(Parcel parcel) {
		return new BClogManagerFileImpl.FileCrachInfo(parcel);
	}

	public BClogManagerFileImpl.FileCrachInfo[] newInfoArray(int paramInt) {
		return new BClogManagerFileImpl.FileCrachInfo[paramInt];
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
