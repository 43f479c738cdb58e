/*
 * Checks LTPayInterface against the billing SDK calls it makes, with a shadow of the native
 * onResult collecting results: pay-code renumbering, the repeat flag, the hop to the UI thread,
 * result mapping, and the exit and more-games dialogs.
 */
package com.selvovex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.lt.parkour2014.HelloCpp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LTPayInterfaceTest.Game.class)
public class LTPayInterfaceTest {
	/** The game's side of the native result callback. */
	@Implements(LTPayInterface.class)
	public static class Game {
		static List<Integer> results = new ArrayList<>();

		@Implementation
		protected static void onResult(int result) {
			results.add(result);
		}
	}

	private HelloCpp activity;

	@Before
	public void launch() {
		// GameInterface's fields are static and outlive each test, so they are reset to the unpaid
		// answer, 2, with no last code.
		Game.results.clear();
		GameInterface.billingResult = 2;
		GameInterface.lastBillingIndex = null;
		activity = Robolectric.setupActivity(HelloCpp.class);
	}

	private void bill(String feeIndex) {
		LTPayInterface.doBilling(feeIndex, 200, "coins", true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void billsRenumberedCodeOnUiThreadAndReportsResult() {
		// Before idling, nothing has reached the SDK, because the billing call is posted to the UI
		// thread.
		LTPayInterface.doBilling("007", 200, "coins", true);
		assertNull(GameInterface.lastBillingIndex);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("001", GameInterface.lastBillingIndex);
		assertTrue(GameInterface.lastRepeated);

		GameInterface.billingResult = 1;
		bill("001");
		assertEquals("009", GameInterface.lastBillingIndex);
		bill("011");
		assertEquals("011", GameInterface.lastBillingIndex);
		// SDK code 2 comes back as 0 and code 1 as 1, with one result per bill.
		assertEquals(List.of(0, 1, 1), Game.results);
	}

	@Test
	public void unrepeatableCodeBillsWithoutRepeat() {
		LTPayInterface.addUnRepeatePayId("001");
		// 007 is billed as 001, which is on the list, so the repeat flag is dropped; 001 is billed
		// as 009, which is not, so the passed-in true stays. The list is therefore matched after
		// renumbering.
		bill("007");
		assertFalse(GameInterface.lastRepeated);
		bill("001");
		assertTrue(GameInterface.lastRepeated);
	}

	@Test
	public void exitCancelKeepsActivityRunning() {
		// The test runs on the main thread, where runOnUiThread runs its job at once, so the exit
		// prompt is already showing.
		LTPayInterface.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancelling the exit prompt must close it without finishing the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesAndBackendReports() {
		LTPayInterface.moreGame();
		assertEquals("More games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(LTPayInterface.isMusicEnabled());
		assertEquals(0, LTPayInterface.getShowMode());
		assertEquals("mm 2.3", LTPayInterface.getSDKVersion());
	}
}
