/*
 * Forwards activity lifecycle events to Lotuseed through a lazily created singleton. Each static
 * entry point logs its tag, then calls the instance method that makes the matching Lotuseed call,
 * so init should run before resume and pause.
 */
package com.caltaria.util;

import android.content.Context;
import android.util.Log;

import com.lotuseed.android.Lotuseed;

public class JdPayUtil {
	private static JdPayUtil m_Instance;
	private static String TAG = "JdPayUtil";
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static JdPayUtil getInstance() {
		if (m_Instance == null) {
			m_Instance = new JdPayUtil();
		}

		return m_Instance;
	}
	
	public static void init (Context context){
		Log.e(TAG, "init");
		JdPayUtil.getInstance().doinit(context);
	}
	public  void doinit(Context context) {
		Lotuseed.init(context);
	} 
	
	public static void resume(Context context) {
		Log.e(TAG, "resume");
		JdPayUtil.getInstance().doresume(context);
	}
	public void doresume(Context context) {
		Lotuseed.onResume(context);
	}
	
	public static void pause(Context context) {
		Log.e(TAG, "pause");
		JdPayUtil.getInstance().dopause(context);
	}
	public void dopause(Context context) {
		Lotuseed.onPause(context);
	}
	
	
}
