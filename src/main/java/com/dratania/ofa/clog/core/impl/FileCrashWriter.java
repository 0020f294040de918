/*
 * Writes one crash record per file in a given directory. It creates the directory if needed, picks
 * a file name the namer reports as unused, stores that name as the record id, formats the record,
 * and copies the text bytes into the file. Any failure is printed and rethrown as ReportException.
 */
package com.dratania.ofa.clog.core.impl;

import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.CrashFormatter;
import com.dratania.ofa.clog.core.CrashNamer;
import com.dratania.ofa.clog.core.CrashSink;
import com.dratania.ofa.clog.core.ReportException;
import com.dratania.ofa.clog.core.util.StreamCopier;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCrashWriter implements CrashSink {

	private File directory;
	private CrashFormatter formatter;
	private CrashNamer idGenerator;


	public FileCrashWriter(File directory, CrashNamer idGenerator,
			CrashFormatter formatter) {
		super();
		this.directory = directory;
		this.formatter = formatter;
		this.idGenerator = idGenerator;
	}

	/**
	 * Keeps asking the namer for names until one does not exist in the directory; with
	 * CrashIdGenerator, a clash repeats until the clock reaches a later millisecond.
	 */
	private File nextFile(CrachInfo info) {

		for (;;) {
			idGenerator.generateId(info);
			File f = new File(directory, idGenerator.generateId(info));
			if (f.exists()) {
				continue;
			}
			return f;

		}
	}

	@Override
	public void write(CrachInfo info) throws ReportException {
		// A null record is skipped without error.
		if (null != info) {
			InputStream is = null;
			OutputStream os = null;
			try {
				if (!directory.isDirectory() || !directory.exists()) {
					if (!directory.mkdirs()) {
						throw new ReportException("存储目录创建失败 path: "
								+ directory);
					}
				}
				File file = nextFile(info);
				// The id is set before formatting so the file name also appears as the id field
				// inside the content.
				info.setId(file.getName());
				String content = formatter.format(info);

				is = new ByteArrayInputStream(content.getBytes());
				os = new FileOutputStream(file);
				// With a null listener the copy never aborts, so the whole content is written.
				StreamCopier.copy(is, os, null);
			} catch (Exception e) {
				e.printStackTrace();
				throw new ReportException(e);
			} finally {
				
				try {
					if (is != null) {
						is.close();
					}
					if (os != null) {
						os.close();
					}
				} catch (IOException e) {
					// Failures while closing the streams also surface as ReportException.
					throw new ReportException(e);
				}

			}

		}
	}

}
