package com.dratania.ofa.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * InputStream that delegates all calls, but also copies all data read to a
 * destination OutputStream object.
 */
public class TeeInputStream extends InputStream {

	/**
	 * Holds a reference to the source stream being read
	 */
	protected volatile InputStream source;

	/**
	 * This stream holds a copy of the data read from source
	 */
	private OutputStream copy;

	protected TeeInputStream(InputStream source, OutputStream copy) {
		this.source = source;
		this.copy = copy;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#available()
	 */
	@Override
	public int available() throws IOException {
		return source.available();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#close()
	 */
	@Override
	public void close() throws IOException {
		// Only the source is closed; the copy stream stays open for its owner.
		source.close();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#mark(int)
	 */
	@Override
	public void mark(int readlimit) {
		source.mark(readlimit);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#markSupported()
	 */
	@Override
	public boolean markSupported() {
		return source.markSupported();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {
		// The inherited bulk read methods of InputStream loop over this method, so the bytes they
		// read are copied too.
		int read = source.read();
		// end of stream is not data
		if (read != -1) {
			copy.write(read);
		}
		return read;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.io.InputStream#skip(long)
	 */
	@Override
	public long skip(long n) throws IOException {
		// Skipped bytes go neither to the reader nor to the copy.
		return source.skip(n);
	}
}
