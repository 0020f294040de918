/*
 * Tests crash logging. CrashInfoUtils builds a crash record from an exception and thread, and
 * BClogManagerFileImpl.save passes it to its sinks: JSON files under the app's files directory and
 * on external storage, plus a broadcast when that sink is added. A directory that cannot be
 * created must raise ReportException. A FileCrachInfo without a file must read back from a parcel
 * without consuming the data that follows it.
 */
package com.dratania.ofa.clog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;

import com.draneza.joydraw.TestBackend;
import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.ReportException;
import com.dratania.ofa.clog.core.impl.BClogManagerFileImpl;
import com.dratania.ofa.clog.core.impl.BroadcastCrashSender;
import com.dratania.ofa.clog.core.impl.CrashIdGenerator;
import com.dratania.ofa.clog.core.impl.FileCrashWriter;
import com.dratania.ofa.clog.core.impl.JsonCrashFormatter;
import com.dratania.ofa.clog.core.util.CrashInfoUtils;
import com.dratania.ofa.clog.module.BClogReceiver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestBackend.start(); // the app reads its settings when its classes load
	}

	private final Context context = RuntimeEnvironment.getApplication();

	private CrachInfo crash() {
		// The cause's message must show up in the recorded stack text.
		Exception ex = new IllegalStateException("boom", new IOException("disk full"));
		return CrashInfoUtils.buildCrashInfo(context, Thread.currentThread(), ex);
	}

	@Test
	public void crashIsWrittenAsJsonToAppFilesAndSdCard() throws Exception {
		// External storage must report as mounted for the external copy to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CrachInfo info = new BClogManagerFileImpl(context).save(crash());

		// each sink names its own file; the info keeps the last name
		File[] files = new File(context.getFilesDir(), "draneza_crach_info").listFiles();
		// Exactly one file is expected; its name is the record id and parses as the time stored in
		// the JSON.
		assertEquals(1, files.length);
		JSONObject json = new JSONObject(new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
		assertEquals(files[0].getName(), json.getString("id"));
		assertEquals(Long.parseLong(files[0].getName()), json.getLong("time"));
		assertEquals("java.lang.IllegalStateException", json.getString("classType"));
		assertEquals("boom", json.getString("message"));
		assertEquals("com.draneza.joydraw", json.getString("packname"));
		assertTrue(json.getString("stack").contains("java.io.IOException: disk full"));
		File sd = new File(Environment.getExternalStorageDirectory(), "DranezaCrachInfos/com.draneza.joydraw");
		// The record returned by save carries the id of the last file written, which is the one on
		// external storage.
		assertEquals(info.getId(), sd.list()[0]);

		// a directory that can't be made is reported
		File blocker = new File(context.getFilesDir(), "blocker");
		// A plain file at blocker means its child sub cannot be created as a directory, so the
		// writer has to throw.
		blocker.createNewFile();
		try {
			new FileCrashWriter(new File(blocker, "sub"), new CrashIdGenerator(), new JsonCrashFormatter()).write(crash());
			fail();
		} catch (ReportException e) {
			assertTrue(e.getMessage().contains("存储目录创建失败"));
		}
	}

	@Test
	public void crashBroadcastReachesReceiverListeners() throws Exception {
		BClogReceiver receiver = new BClogReceiver();
		List<CrachInfo> received = new ArrayList<>();
		receiver.addListener((ctx, info) -> received.add(info));
		// The filter matches the crash action and the category the broadcast sender uses.
		IntentFilter filter = new IntentFilter("clog_send_draneza_crach_info");
		filter.addCategory("com.welmenix.draneza");
		context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);

		BClogManagerFileImpl log = new BClogManagerFileImpl(context);
		log.addSink(new BroadcastCrashSender(context));
		CrachInfo info = log.save(crash());
		// Delivery happens on the main looper, so it has to be idled before the listener's list is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, received.size());
		assertEquals(info.getId(), received.get(0).getId());
		assertEquals("boom", received.get(0).getMessage());
	}

	@Test
	public void fileCrashInfoWithoutAFileLeavesWhatFollowsItInTheParcel() {
		Parcel parcel = Parcel.obtain();
		// An empty FileCrachInfo is written followed by a marker string; reading it back must
		// consume exactly what it wrote, so the marker comes next.
		new BClogManagerFileImpl.FileCrachInfo().writeToParcel(parcel, 0);
		parcel.writeString("next");
		parcel.setDataPosition(0);
		BClogManagerFileImpl.FileCrachInfo.CREATOR.createFromParcel(parcel);
		assertEquals("next", parcel.readString());
		parcel.recycle();
	}
}
