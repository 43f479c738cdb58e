/*
 * Launches the game activity under Robolectric and checks what its launch and lifecycle hand to
 * the application, the view tree and both analytics SDKs.
 */
package com.lt.parkour2014;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lotuseed.android.Lotuseed;
import com.selvovex.pay.CmgameApplication;
import com.tendcloud.tenddata.TCAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	@Test
	public void launchesWithGlViewAndAnalytics() {
		// setupActivity drives create, start and resume, so everything the activity wires up at
		// launch is in place by here.
		HelloCpp activity = Robolectric.setupActivity(HelloCpp.class);
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Both analytics SDKs must be initialised with the activity itself, not with its
		// application context.
		assertSame(activity, Lotuseed.context);
		assertSame(activity, TCAgent.context);
	}

	@Test
	public void pauseAndResumeReachAnalytics() {
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class).setup();
		assertTrue(Lotuseed.inSession && TCAgent.inSession);
		// Pausing must end both sessions and resuming must reopen them, so both SDKs follow the
		// activity's lifecycle.
		controller.pause();
		assertFalse(Lotuseed.inSession || TCAgent.inSession);
		controller.resume();
		assertTrue(Lotuseed.inSession && TCAgent.inSession);
	}
}
