/*
 * Handler that lets worker threads drive UI work. The what field of a message selects one of three
 * actions: showing or hiding a single progress dialog, showing a custom toast, or opening a URL in
 * an external viewer. Because it extends Handler, handleMessage runs on the thread whose Looper it
 * was built on.
 */
package com.nt.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.wind.kpgs.R;

public class NTEventHandler extends Handler {
	private ProgressDialog loading;
	private Context mContext = null;
	private long lastShowTipTime = 0;
	public NTEventHandler(Context context) {
		mContext = context;
	}

	/**
	 * 子线程与主线程通讯
	 * 
	 * @param msg
	 */
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// For what 1, arg1 is read as the loading flag. Codes 8196 and 8197 expect a String in
		// obj, and any other what value is ignored.
		switch (msg.what) {
		case 1:
			loading(msg.arg1);
			break;
		case 8196:
			String tip = (String) msg.obj;
			myToast(tip, Toast.LENGTH_SHORT, R.anim.toast_in, true);
			break;
		case 8197:
			String url = (String) msg.obj;
			downLoad(url);
			break;
		}

	}

	/**
	 * 加载中...
	 * 
	 * @param flag
	 *            1开启 0关闭
	 */
	private void loading(int flag) {
		if (flag == 1) {
			// Because of the null check, repeated show requests keep the one open dialog, and any
			// flag other than 1, not only 0, closes it.
			if (loading == null) {
				loading = ProgressDialog.show(mContext, "", "数据加载中， 请稍候~",
						true);
				loading.setContentView(R.layout.customprogress);
			}
		} else {
			if (loading != null) {
				loading.dismiss();
				loading = null;
			}
		}

	}

	/**
	 * 自定义toast
	 * 
	 * @param text
	 *            文字
	 * @param time
	 *            时长
	 * @param anim
	 *            动画
	 * @param isanim
	 *            是否使用动画
	 */
	public void myToast(String text, int time, final int anim, boolean isanim) {
		long curTime = System.currentTimeMillis();
		lastShowTipTime = curTime;
		View toastview = LayoutInflater.from(mContext).inflate(
				R.layout.toast_bg, null);
		Toast toast = new Toast(mContext.getApplicationContext());
		toast.setView(toastview);
		// time is passed straight to setDuration, so it takes Toast.LENGTH_SHORT or LENGTH_LONG.
		toast.setDuration(time);
		TextView tv = toastview.findViewById(R.id.toast_tv);
		tv.setText(text);
		if (isanim) {
			Animation animation = AnimationUtils.loadAnimation(mContext, anim);
			tv.startAnimation(animation);
		}
		toast.show();
	}

	// 下载
	public void downLoad(String url) {
		Intent intent = new Intent();
		intent.setData(Uri.parse(url));
		intent.setAction(Intent.ACTION_VIEW);
		// NEW_TASK lets startActivity succeed even when mContext is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If no activity can handle the URI or the start throws, a toast reports the failure
		// instead of the exception escaping.
		try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			myToast("浏览器打开异常", Toast.LENGTH_SHORT, R.anim.toast_in, true);
		}
	}
}
