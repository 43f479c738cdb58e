/*
 * Runs real claims from getPrize against a local PrizeServer and collects replies through a shadow
 * of the native callback. Each claim must yield exactly one reply on the main thread: the server's
 * echo on success, and null on a non-200 status or a refused connection.
 */
package com.renmenex.prizeplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lt.parkour2014.HelloCpp;
import com.sun.net.httpserver.HttpServer;

import example.prize.PrizeServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JellyPrizeInterfaceTest.Game.class)
public class JellyPrizeInterfaceTest {
	/** The game's side of the native reply callback; it runs on the UI thread. */
	@Implements(JellyPrizeInterface.class)
	public static class Game {
		static List<String> replies = new ArrayList<>();

		@Implementation
		protected static void onPrizeResult(String data) {
			assertTrue(Looper.getMainLooper().isCurrentThread());
			replies.add(data);
		}
	}

	private HttpServer server;

	@Before
	public void launch() throws Exception {
		Game.replies.clear();
		// Port 0 lets the system pick a free port, which the tests read back from the server
		// address.
		server = PrizeServer.start(0);
		Robolectric.setupActivity(HelloCpp.class);
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("jellyprize.url");
	}

	private List<String> claim(String url) throws Exception {
		System.setProperty("jellyprize.url", url);
		JellyPrizeInterface.getPrize("c1", "p1", "u1", 2, "金币100");
		// The claim runs on its own thread and posts its reply to the main looper, so this polls
		// up to 500 rounds of 20 ms, about 10 s, idling each round; the extra wait and idle let
		// any second reply arrive, so callers can assert there was only one.
		for (int i = 0; i < 500 && Game.replies.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		return Game.replies;
	}

	@Test
	public void claimReachesServerAndReplyComesBack() throws Exception {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/eve/prizeii.aspx";
		// The server echoes its co header and then each decoded form field, so this shows a POST
		// to /eve/prizeii.aspx with header co=lt and fields c, p, u, tp and pr carrying the
		// arguments.
		assertEquals(List.of("co=lt&c=c1&p=p1&u=u1&tp=2&pr=金币100"), claim(url));
	}

	@Test
	public void otherStatusOrNoServerGivesNullOnce() throws Exception {
		assertEquals(1, claim("http://127.0.0.1:" + server.getAddress().getPort() + "/other").size());
		assertNull(Game.replies.get(0));

		Game.replies.clear();
		int port;
		// Binding and then closing a socket leaves a port nothing listens on, so the connection is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertEquals(1, claim("http://127.0.0.1:" + port + "/eve/prizeii.aspx").size());
		assertNull(Game.replies.get(0));
	}
}
