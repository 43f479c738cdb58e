// Stand-in for the TalkingData analytics SDK: keeps the session it is told about instead of reporting it.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
	public static Context context;
	public static boolean inSession;

	public static void init(Context c) {
		context = c;
	}

	public static void onResume(Context c) {
		inSession = true;
	}

	public static void onPause(Context c) {
		inSession = false;
	}
}
