package com.dratania.ofa.image.loader.listener;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * The framework's name for Universal Image Loader's FailReason.
 */
public class LoadFailure extends FailReason
{
	public LoadFailure(FailType type, Throwable cause)
	{
		super(type, cause);
	}
}
