/*
 * IPurchase implementation built on the GameInterface billing SDK. doBilling does not bill
 * directly; it posts the fee index to a Handler. The handler remaps the index to a pay code,
 * checks it against a set of ids marked non-repeatable, and starts billing with a callback that
 * reports the result to LTPayInterface. initializeApp must run first, because it stores the
 * context that the handler and exit rely on.
 */
package com.selvovex.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.selvovex.pay.LTPayInterface;

import java.util.HashSet;
import java.util.Set;

public class LTPurchaseCMCC implements IPurchase {

	private Context mContext;
	private Set<String> mPaySet = new HashSet<String>();

	@Override
	public String getSDKVersion() {
		
		// Reports the SDK name and version as one string.
		return "mm 2.3";
	}

	@Override
	public void initializeApp(Context context, String appid, String appkey) {
		
		mContext = context;
		try {
			// The context must be an Activity. A failed cast or an SDK error is only printed, and
			// mContext stays set in either case.
			GameInterface.initializeApp((Activity) mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void doBilling(String pFeeIndex, int nMoney, String pDesc,
			boolean isRepeated) {
		// Message what 0 carries the fee index in obj, and obj is the only field the handler
		// reads.
		Message msg = uiHandler.obtainMessage(0);
		msg.obj = pFeeIndex;
		msg.sendToTarget();
	}

	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// resultCode 1 is reported as 1, while 2 and every other code are reported as 0.
			switch (resultCode) {
			case 1:
				LTPayInterface.onResult(1);
				break;
			case 2:
				LTPayInterface.onResult(0);
				break;
			default:
				LTPayInterface.onResult(0);
			}
		}

	};

	/**
	 * Built when the object is constructed, so handleMessage runs on the Looper of that thread.
	 */
	private Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			String payCode = (String) msg.obj;
			// The index passes through a fixed table before billing; for example, 007 becomes 001
			// and 001 becomes 009. Any index not listed is billed unchanged.
			if (payCode.equals("007")) {
				payCode = "001";
			} else if (payCode.equals("008")) {
				payCode = "002";
			} else if (payCode.equals("009")) {
				payCode = "003";
			} else if (payCode.equals("010")) {
				payCode = "004";
			} else if (payCode.equals("004")) {
				payCode = "005";
			} else if (payCode.equals("005")) {
				payCode = "006";
			} else if (payCode.equals("006")) {
				payCode = "007";
			} else if (payCode.equals("002")) {
				payCode = "008";
			} else if (payCode.equals("001")) {
				payCode = "009";
			} else if (payCode.equals("003")) {
				payCode = "010";
			}
			GameInterface.doBilling(mContext, true,
					getIsReapeatPayId(payCode), payCode, null, payCallback);
		}
	};

	@Override
	public boolean isMusicEnabled() {

		return GameInterface.isMusicEnabled();
	}

	@Override
	public int getShowMode() {
		return 0;
	}

	@Override
	public void exit(Context pContext) {
		GameInterface.exit(mContext, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				((Activity) mContext).finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
			}
		});
	}

	@Override
	public void moreGame(Context pContext) {
		GameInterface.viewMoreGames(pContext);
	}
	
    /**
     * Returns true unless the id was added through addUnRepeatePayId, and the result is passed as
     * the third argument to doBilling.
     */
    private boolean getIsReapeatPayId(String pPayId)
    {
        boolean isReapeat = true;
        if (mPaySet.contains(pPayId))
        {
            isReapeat = false;
        }
        return isReapeat;
    }
    
    public void addUnRepeatePayId(String pPayId)
    {
        mPaySet.add(pPayId);
    }

}
