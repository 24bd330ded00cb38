/*
 * Tests the AppMan analytics client against a local server started fresh for each test.
 * initUserAnalytics fetches a user token, which JsonRequest.token keeps for every later report.
 * Both result handlers feed one queue that the tests poll. The static token is cleared before and
 * after each test, so no token carries over from one test to the next. Config.APPMAN_SERVER_URL is
 * static too and is pointed at each test's server.
 */
package talreTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bravenex.dragonutz.HeadlessGdx;

import talreTor.request.JsonRequest;
import talreTor.response.GetUserTokenResponse;
import talreTor.server.AnalyticsServerStandIn;
import talreTor.server.AnalyticsServerStandIn.Report;

public class AppManTest
{
	/** The server the client is built for, read before the tests point it at the stand-in. */
	private static final String SERVER_URL = Config.APPMAN_SERVER_URL;
	private AnalyticsServerStandIn server;
	/**
	 * Four places are enough because each init call expects exactly one answer.
	 */
	private final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);

	@BeforeClass
	public static void startGdx()
	{
		HeadlessGdx.start();
	}

	@Before
	public void startServer() throws Exception
	{
		server = new AnalyticsServerStandIn(0);
		// From here on the client talks only to the local server, never to SERVER_URL.
		Config.APPMAN_SERVER_URL = server.getUrl();
		JsonRequest.token = null;
	}

	@After
	public void stopServer()
	{
		server.stop();
		JsonRequest.token = null;
	}

	private void init(String appToken)
	{
		// Successes go into the queue unchanged. A null error is turned into the string "null",
		// because an ArrayBlockingQueue throws on null.
		AppMan.initUserAnalytics(appToken, "player-7",
				result -> answers.add(result), result -> answers.add(result == null ? "null" : result));
	}

	private List<Report> awaitReports(int count) throws InterruptedException
	{
		// Checks every 10 ms for at most 200 rounds, about two seconds. It returns whatever has
		// arrived, so a short list fails the size check instead of hanging.
		for (int i = 0; i < 200 && server.getReports().size() < count; i++)
			Thread.sleep(10);
		return server.getReports();
	}

	@Test
	public void tokenIsFetchedWithoutAuthorizationAndSentWithEveryReport() throws Exception
	{
		init("app-token");
		Object answer = answers.poll(5, TimeUnit.SECONDS);
		assertTrue(answer instanceof GetUserTokenResponse);
		assertEquals(((GetUserTokenResponse) answer).token, JsonRequest.token);
		// The token request must carry no authorization, because no token exists yet.
		assertNull(server.getTokenRequestAuthorizations().get(0));

		// Four different calls must give four reports, each with the user id, in any order. The
		// switch checks each report by its kind, for example a purchase of 199 cents in USD.
		AppMan.reportEvent("Won");
		AppMan.setProperty("Skin", "Karate", true);
		AppMan.setReferrer("store");
		AppMan.reportPurchase(199, ECurrency.USD);
		List<Report> reports = awaitReports(4);
		assertEquals(4, reports.size());
		for (Report report : reports)
		{
			assertEquals("player-7", report.userId);
			switch (report.kind)
			{
				case "report": assertEquals("{\"value\":null}", report.body); break;
				case "overwrite": assertEquals("{\"value\":\"Karate\"}", report.body); break;
				case "referrer": assertEquals("store", report.argument); break;
				case "purchase": assertEquals("{\"cents\":199,\"currency\":\"USD\"}", report.body); break;
				default: throw new AssertionError("unexpected " + report);
			}
		}
	}

	@Test
	public void theAnalyticsServerIsReachedOverHttps()
	{
		assertTrue(SERVER_URL, SERVER_URL.startsWith("https://"));
	}

	@Test
	public void nothingIsSentBeforeATokenExists() throws Exception
	{
		// With no token, these calls must send nothing and must not even ask for a token. The 300
		// ms sleep gives any stray request time to arrive.
		AppMan.reportEvent("Early", 1);
		AppMan.setProperty("Name", "x");
		Thread.sleep(300);
		assertTrue(server.getReports().isEmpty());
		assertTrue(server.getTokenRequestAuthorizations().isEmpty());
	}

	@Test
	public void aRefusedOrUnreachableServerReachesTheErrorHandler() throws Exception
	{
		// A null app token must reach the error handler with a message naming appToken, and the
		// token must stay unset.
		init(null);
		Object refused = answers.poll(5, TimeUnit.SECONDS);
		assertTrue(String.valueOf(refused), String.valueOf(refused).contains("appToken"));
		assertNull(JsonRequest.token);

		// The socket takes a free port and is closed when the try block ends, which leaves a port
		// that refuses connections. The second init must then hand a Throwable to the error
		// handler.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0))
		{
			Config.APPMAN_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		}
		init("app-token");
		Object failed = answers.poll(10, TimeUnit.SECONDS);
		assertNotNull(failed);
		assertTrue(String.valueOf(failed), failed instanceof Throwable);
	}
}
