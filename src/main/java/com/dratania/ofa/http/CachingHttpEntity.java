/*
 * Wraps another HTTP entity, passing its metadata through unchanged while recording the bytes that
 * flow through its content in an in-memory buffer. Bytes are captured both as callers read the
 * stream from getContent and as writeTo sends the entity out, and getBufferedBytes returns a
 * snapshot of them. With a null wrapped entity the delegating methods return null, zero or false
 * and write nothing.
 */
package com.dratania.ofa.http;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class CachingHttpEntity implements HttpEntity {

	private HttpEntity wrapped;
	/**
	 * Grows without limit and is shared by reads and writes, so reading the content and also
	 * writing it records the same bytes twice.
	 */
	private ByteArrayOutputStream buffer;

	public CachingHttpEntity(HttpEntity wrapped) {
		this.wrapped = wrapped;
		buffer = new ByteArrayOutputStream();
	}

	/**
	 * Holds the bytes read through streams from getContent and those written by writeTo. Every
	 * call appends to this same buffer.
	 */
	public byte[] getBufferedBytes() {
		return buffer.toByteArray();
	}

	@Override
	public void consumeContent() throws IOException {
		if (wrapped != null) {
			wrapped.consumeContent();
		}
	}

	@Override
	public InputStream getContent() throws IOException {
		return wrapped == null ? null : new TeeInputStream(
				wrapped.getContent(), buffer);
	}

	@Override
	public Header getContentEncoding() {
		return wrapped == null ? null : wrapped.getContentEncoding();
	}

	@Override
	public long getContentLength() {
		return wrapped == null ? 0 : wrapped.getContentLength();
	}

	@Override
	public Header getContentType() {
		return wrapped == null ? null : wrapped.getContentType();
	}

	@Override
	public boolean isChunked() {
		return wrapped == null ? false : wrapped.isChunked();
	}

	@Override
	public boolean isRepeatable() {
		return wrapped == null ? false : wrapped.isRepeatable();
	}

	@Override
	public boolean isStreaming() {
		return wrapped == null ? false : wrapped.isStreaming();
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		if (wrapped != null) {
			// FilterOutputStream's array writes go through write(int) one byte at a time, so
			// overriding only this method copies every byte to the buffer before forwarding it.
			wrapped.writeTo(new FilterOutputStream(outstream) {
				@Override
				public void write(int b) throws IOException {
					buffer.write(b);
					out.write(b);
				}
			});
		}
	}

}
