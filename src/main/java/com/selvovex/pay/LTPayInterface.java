package com.selvovex.pay;

import android.app.Activity;
import android.content.Context;

import com.selvovex.paysdk.LTPurchaseCMCC;

/**
 * Static facade between the game's native side and the billing backend.
 */
public class LTPayInterface {
	private static Activity mActivity;
	/**
	 * Null until initializeApp runs; every method except onResume and onPause throws
	 * NullPointerException before that.
	 */
	private static LTPurchaseCMCC mPurchase;

	/**
	 * Call on the UI thread: the backend's handler binds to the looper of the calling thread.
	 */
	public static void initializeApp(Activity activity, String appId, String appKey) {
		// Kept so exit and moreGame can post to this activity's UI thread.
		mActivity = activity;
		mPurchase = new LTPurchaseCMCC();
		mPurchase.initializeApp(activity, appId, appKey);
	}

	// The China Mobile backend needs nothing on resume and pause.
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void doBilling(String pFeeIndex, int nMoney, String pDesc, boolean isRepeated) {
		mPurchase.doBilling(pFeeIndex, nMoney, pDesc, isRepeated);
	}

	public static void addUnRepeatePayId(String pPayId) {
		mPurchase.addUnRepeatePayId(pPayId);
	}

	public static boolean isMusicEnabled() {
		return mPurchase.isMusicEnabled();
	}

	public static int getShowMode() {
		return mPurchase.getShowMode();
	}

	public static String getSDKVersion() {
		return mPurchase.getSDKVersion();
	}

	// The SDK's pages need the UI thread.
	public static void exit() {
		// Posts and returns at once, so the caller may be on any thread and the page appears
		// later.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mPurchase.exit(mActivity);
			}
		});
	}

	public static void moreGame() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mPurchase.moreGame(mActivity);
			}
		});
	}

	/**
	 * Hands the billing result to the game: 1 paid, 0 not.
	 */
	public static native void onResult(int result);
}
