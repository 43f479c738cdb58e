package com.nt.common;

import android.content.Context;
import android.os.Handler;

/**
 * Entry point for the game's native side to reach the UI thread.
 */
public class NTJniHelper {
	private static Handler mHandler;
	private static Context mContext;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * Callable from any thread; the handler runs the job on the UI thread.
	 */
	public static void sendMessage(int what, int arg1, String text) {
		// init(Handler) must run first, or this throws NullPointerException. The text travels as
		// the message's obj field.
		mHandler.obtainMessage(what, arg1, 0, text).sendToTarget();
	}
}
