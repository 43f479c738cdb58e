package com.selvovex.paysdk;

import android.content.Context;

/**
 * Common contract for a billing backend; callers use it without knowing which payment SDK sits
 * behind it.
 */
public interface IPurchase {

	String getSDKVersion();

	/**
	 * 游戏初始化接口
	 */
	void initializeApp(Context context, String appId, String appkey);

	/**
	 * 执行支付请求
	 * 
	 * @param pFeeIndex
	 *            计费点
	 * @param nMoney
	 *            金额
	 * @param pDesc
	 *            说明信息
	 */
	void doBilling(String pFeeIndex, int nMoney, String pDesc,
			boolean isRepeated);

	/**
	 * Lets the backend decide whether the game starts with sound.
	 */
	boolean isMusicEnabled();

	int getShowMode();

	void exit(Context pContext);

	void moreGame(Context pContext);
}
