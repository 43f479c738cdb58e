package com.renmenex.prizeplatform;

import android.app.Activity;

/**
 * Lets the game claim a prize; the reply (null on failure) comes back on the UI thread.
 */
public class JellyPrizeInterface {
	private static Activity mActivity;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void getPrize(String cid, String pid, String uid, int type, String prizecode) {
		JellyGiftPackage pkg = new JellyGiftPackage(cid, pid, uid, type, prizecode);
		// Each call starts a fresh thread, so getPrize returns before the claim is answered.
		new Thread(new JellyPrizeTask(pkg, new JellyPrizeTask.OnlineConfigure() {
			public void onCall(final String data, int type) {
				// The callback's type argument is dropped and only data reaches the game. init
				// must have run first, or this throws.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						onPrizeResult(data);
					}
				});
			}
		})).start();
	}

	/**
	 * Hands the server's reply to the game.
	 */
	public static native void onPrizeResult(String data);
}
