/*
 * Drives NTJniHelper.sendMessage through the handler the launched game activity installs, checking
 * the loading dialog, tip toast and link opening that codes 1, 8196 and 8197 produce.
 */
package com.nt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.lt.parkour2014.HelloCpp;
import com.wind.kpgs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NTJniHelperTest {
	private HelloCpp activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(HelloCpp.class);
	}

	/**
	 * sendMessage only posts to the handler; idling the main looper runs the job so its effects
	 * can be asserted right after.
	 */
	private void send(int what, int arg1, String text) {
		NTJniHelper.sendMessage(what, arg1, text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String toastText() {
		// Tips use a custom toast layout, so the text is read from its toast_tv view rather than
		// from the toast itself.
		TextView tv = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
		return tv.getText().toString();
	}

	@Test
	public void loadingDialogShowsOnceAndHides() {
		// With arg1 0, code 1 hides the dialog, and with none showing it must show nothing; two
		// arg1 1 messages in a row must still show only one dialog.
		send(1, 0, null);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		send(1, 1, null);
		send(1, 1, null);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		send(1, 0, null);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tipShowsAsToast() {
		send(8196, 0, "领取成功");
		assertEquals("领取成功", toastText());
	}

	@Test
	public void linkOpensInNewTaskOrTipsWhenNothingCanOpenIt() {
		send(8197, 0, "http://127.0.0.1/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://127.0.0.1/game"), intent.getData());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

		// With activity checking on, a start that nothing resolves throws, and the helper must
		// catch it and show the error tip instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		send(8197, 0, "http://127.0.0.1/game");
		assertEquals("浏览器打开异常", toastText());
	}
}
