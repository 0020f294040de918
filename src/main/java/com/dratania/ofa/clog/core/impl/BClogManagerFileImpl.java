/*
 * Builds a crash reporter that writes each crash record to files through FileCrashWriter sinks.
 * One sink uses the app's private crash directory. When external storage is mounted and a context
 * is given, a second uses a per-package folder under the shared crash folder. The one-argument
 * constructor names files by time and formats them as JSON. save hands the record to each
 * registered sink in order and returns that same record, and FileCrachInfo adds an optional file
 * path carried through a Parcel.
 */
package com.dratania.ofa.clog.core.impl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.CrashFormatter;
import com.dratania.ofa.clog.core.CrashNamer;
import com.dratania.ofa.clog.core.CrashReporter;
import com.dratania.ofa.clog.core.CrashSink;
import com.dratania.ofa.clog.core.ReportException;
import com.dratania.ofa.clog.core.util.CrashInfoUtils;

import java.io.File;

public class BClogManagerFileImpl extends CrashReporter {

	private File cacheDir;
	private CrashFormatter formatter;

	private CrashNamer idGenerator;

	public BClogManagerFileImpl(Context context) {
		this(context, getCrashDir(context), new CrashIdGenerator(),
				new JsonCrashFormatter());
	}

	public BClogManagerFileImpl(Context context, File cacheDir,
			CrashNamer idGenerator, CrashFormatter formatter) {
		super();
		this.cacheDir = cacheDir;
		this.idGenerator = idGenerator;
		this.formatter = formatter;

		this.addSink(new FileCrashWriter(this.cacheDir, this.idGenerator,
				this.formatter));

		if (CrashInfoUtils.isSdCardMounted() && context != null) {
			File f = new File(CrashInfoUtils.getCrashDir(), context.getPackageName());
			addSink(new FileCrashWriter(f, this.idGenerator, this.formatter));
		}

	}

	public static File getCrashDir(Context context) {
		File files = new File(context.getFilesDir(), "draneza_crach_info");

		// mkdirs runs when nothing exists at the path or when a plain file occupies it.
		if (files.isFile() || !files.exists()) {
			files.mkdirs();
		}
		return files;
	}

	@Override
	public CrachInfo save(CrachInfo info) throws ReportException {

		synchronized (sinks) {
			if (sinks != null) {

				// A ReportException from one sink ends the loop, so later sinks do not get the
				// record.
				for (int i = 0; i < sinks.size(); i++) {
					((CrashSink) sinks.get(i)).write(info);
				}
				return info;
			} else {
				return info;
			}

		}

	}

	public static class FileCrachInfo extends CrachInfo {

		public static final Parcelable.Creator CREATOR = new FileCrashInfoCreator();
		private File file;

		public FileCrachInfo() {
			super();
		}

		/**
		 * The path string comes after the base fields, and a null string leaves file null,
		 * matching what writeToParcel writes for a missing file.
		 */
		public FileCrachInfo(Parcel parcel) {
			super(parcel);
			if (parcel != null) {
				String path = parcel.readString();
				if (path != null) {
					this.file = new File(path);
				}
			}
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(file != null ? file.toString() : null);
		}
		

	}

}
