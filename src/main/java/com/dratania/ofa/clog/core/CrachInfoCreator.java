/*
 * Rebuilds CrachInfo from a parcel and makes CrachInfo arrays during unmarshalling.
 */
package com.dratania.ofa.clog.core;

import android.os.Parcel;
import android.os.Parcelable;

class CrachInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		return new CrachInfo(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return new CrachInfo[size];
	}
}
