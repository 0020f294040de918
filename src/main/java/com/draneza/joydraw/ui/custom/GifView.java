/*
 * View that fetches one GIF over HTTP on a background thread as soon as it is constructed. It
 * decodes the GIF into a Movie and plays it by redrawing continuously. GifLoader runs loadMovie
 * off the calling thread and then signals GifRefreshHandler, whose invalidate starts the drawing.
 * onDraw chooses the frame from the uptime elapsed since the first drawn frame.
 */
package com.draneza.joydraw.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <pre>
 * GIF View，只能较简单地解码GIF，支持直接从网络上加载，用handler+runnable进行异步加载
 */
public class GifView extends View {
	private static final String TAG = GifView.class.getSimpleName();
	/**
	 * The host comes from the joydraw.host system property, with a built-in default, and is
	 * followed by a fixed image path.
	 */
	private static String GIF_URL = "http://" + System.getProperty("joydraw.host", "www.lottery.example/jfcj")
			+ "/html/upload/images/dial_100_gift_chargecard_img.gif";
	private Movie movie;
	private long startTime;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Deprecated
	private void init() {
		startLoading();
	}

	/**
	 * Copies chunks of up to 1024 bytes until read returns a negative count. An IOException stops
	 * the copy and returns the bytes read up to that point.
	 */
	private static byte[] readStream(InputStream inStream) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream(1024);
		byte[] buffer = new byte[1024];
		try {
			int len;
			while ((len = inStream.read(buffer)) >= 0) {
				outStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
		}
		return outStream.toByteArray();
	}

	/**
	 * As a field initializer this is assigned before the constructor body starts the loader
	 * thread, so GifLoader always finds a handler.
	 */
	Handler handler = new GifRefreshHandler(this);

	private void startLoading() {
		new Thread(new GifLoader(this)).start();
	}

	final void loadMovie() {
		HttpURLConnection conn = null;
		try {
			URL gifUrl = new URL(GIF_URL);
			conn = (HttpURLConnection) gifUrl.openConnection();
			int nFileLength = conn.getContentLength();

			InputStream is = conn.getInputStream();
			byte[] gifBuffer = readStream(is);
			// If the request or decoding fails, movie stays null and onDraw draws nothing.
			movie = Movie.decodeByteArray(gifBuffer, 0, gifBuffer.length);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		setLayerType(View.LAYER_TYPE_SOFTWARE, p);
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			// The first drawn frame fixes the start time. A zero duration is treated as one
			// second, so the modulo never divides by zero. For example, 2500 ms after the start
			// with a 1000 ms duration, the frame at 500 ms is shown.
			if (startTime == 0) {
				startTime = now;
			}
			int duration = movie.duration();
			if (duration == 0) {
				duration = 1000;
			}
			int relTime = (int) ((now - startTime) % duration);
			movie.setTime(relTime);
			movie.draw(canvas, 0, 0);
			// Requesting another draw keeps the animation advancing frame by frame.
			invalidate();
		}
	}

}
