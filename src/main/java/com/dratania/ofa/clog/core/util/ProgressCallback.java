package com.dratania.ofa.clog.core.util;

/**
 * A callback for notifying about the progress when streaming data.
 */
public interface ProgressCallback {
	
	
	/**
	 * This callback notifies about the progress of streaming data.
	 * 
	 * @param currentBytes The number of bytes streamed so far.
	 * @param totalBytes The total number of bytes that will be streamed.
	 * @return true to continue streaming or false when the operation should be aborted.
	 */
	public boolean onProgress(int currentBytes, int totalBytes);
}
