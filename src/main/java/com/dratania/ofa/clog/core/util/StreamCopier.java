package com.dratania.ofa.clog.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static methods for copying streams.
 */
public final class StreamCopier {

	private static boolean shouldAbort(ProgressCallback listener, int copiedBytes, int total) {
		return (listener != null
				&& !listener.onProgress(copiedBytes, total)
				&& (total == 0 || (copiedBytes * 100 / total) < 75)); 
	}

	/**
	 * Copies an InputStream to an OutputStream with a progress callback and a specific buffer size.
	 * @param input InputStream to copy from.
	 * @param output OutputStream to copy to.
	 * @param listener The listener to notify of copy progress. If more than 75% of bytes were copied, returning false will not abort the operation.
	 * @param bufferSize Buffer size to use for copying
	 * @return true if the whole stream was copied, false if the listener aborted the operation.
	 * @throws IOException if reading or writing fails
	 */
	public static boolean copy(InputStream input, OutputStream output, ProgressCallback listener, int bufferSize) throws IOException {
				int bytesInStream = input.available();
				byte[] buffer = new byte[bufferSize];
				
				// Set up the first callback 
				if (shouldAbort(listener, 0, bytesInStream)) {
					return false;
				}
				
				int totalCopiedBytes = 0;
				for (;;) {
					int bytesRead = input.read(buffer, 0, bufferSize);
					if (bytesRead == -1) break;
					
					output.write(buffer, 0, bytesRead);
					totalCopiedBytes += bytesRead;
					
					if (shouldAbort(listener, totalCopiedBytes, bytesInStream)) {
						return false;
					}
				}
				
				return true;
	}
	
	/**
	 * Copies an InputStream to an OutputStream, notifying a listener of progress and allowing the listener to abort the operation.
	 * Implementation detail: This implementation uses a buffer of size 32KB for copying the data.
	 * @param input InputStream to copy from.
	 * @param output OutputStream to copy to.
	 * @param listener The listener to notify of copy progress. If more than 75% of bytes were copied, returning false will not abort the operation.
	 * @return true if the whole stream was copied, false if the listener aborted the operation.
	 * @throws IOException if reading or writing fails
	 */
	public static boolean copy(InputStream input, OutputStream output, ProgressCallback listener) throws IOException {
		return copy(input, output, listener, 32768);
	}	
}
