/*
 * STAND-IN for the talreTor analytics server, which cannot be had here. It is not the real service:
 * a small HTTP server on loopback (JDK com.sun.net.httpserver) that serves the six endpoints named in
 * talreTor.Config. The token call issues a fresh token per user; every other call is accepted only with
 * that token in Authorization, and each accepted report is kept and printed.
 */
package talreTor.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AnalyticsServerStandIn
{
	/** One accepted call: which endpoint, for which user, with what path argument and body. */
	public static class Report
	{
		public final String kind, argument, userId, body;

		Report(String kind, String argument, String userId, String body)
		{
			this.kind = kind;
			this.argument = argument;
			this.userId = userId;
			this.body = body;
		}

		@Override
		public String toString()
		{
			return kind + (argument != null ? "/" + argument : "") + " user=" + userId + " body=" + body;
		}
	}

	private final HttpServer server;
	private final Map<String, String> usersByToken = new ConcurrentHashMap<>();
	private final List<Report> reports = new ArrayList<>();
	private final List<String> tokenRequestAuthorizations = new ArrayList<>();

	public AnalyticsServerStandIn(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/users/", this::handle);
		server.start();
	}

	/** The base URL to put in talreTor.Config.APPMAN_SERVER_URL. */
	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public synchronized List<Report> getReports()
	{
		return new ArrayList<>(reports);
	}

	/** The Authorization header of each token request (null where none was sent). */
	public synchronized List<String> getTokenRequestAuthorizations()
	{
		return new ArrayList<>(tokenRequestAuthorizations);
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath().substring("/users/".length());
		String body = readBody(exchange.getRequestBody());
		String method = exchange.getRequestMethod();

		if (path.equals("public/token") && method.equals("POST"))
		{
			synchronized (this) { tokenRequestAuthorizations.add(exchange.getRequestHeaders().getFirst("Authorization")); }
			JsonObject request = parseObject(body);
			if (request == null || !request.has("appToken") || !request.has("externalId")
					|| request.get("appToken").isJsonNull() || request.get("externalId").isJsonNull())
			{
				respond(exchange, 400, "{\"error\":\"appToken and externalId are required\"}");
				return;
			}
			String token = UUID.randomUUID().toString();
			usersByToken.put(token, request.get("externalId").getAsString());
			JsonObject response = new JsonObject();
			response.addProperty("token", token);
			respond(exchange, 200, new Gson().toJson(response));
			return;
		}

		String[] parts = path.split("/", 2);
		String kind = parts[0];
		String argument = parts.length > 1 ? parts[1] : null;
		boolean known = (method.equals("POST") && argument != null
					&& (kind.equals("report") || kind.equals("set") || kind.equals("overwrite")))
				|| (method.equals("POST") && argument == null && kind.equals("purchase"))
				|| (method.equals("GET") && argument != null && kind.equals("referrer"));
		if (!known)
		{
			respond(exchange, 404, "{\"error\":\"unknown endpoint\"}");
			return;
		}

		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String userId = authorization == null ? null : usersByToken.get(authorization);
		if (userId == null)
		{
			respond(exchange, 401, "{\"error\":\"unknown token\"}");
			return;
		}

		Report report = new Report(kind, argument, userId, body);
		synchronized (this) { reports.add(report); }
		System.out.println("[analytics stand-in] " + report);
		respond(exchange, 200, "{}");
	}

	private static JsonObject parseObject(String body)
	{
		try
		{
			return JsonParser.parseString(body).getAsJsonObject();
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	private static String readBody(InputStream in) throws IOException
	{
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void respond(HttpExchange exchange, int status, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	/** Runs the stand-in on the given port (default 8089) until the process is stopped. */
	public static void main(String[] args) throws IOException
	{
		AnalyticsServerStandIn standIn = new AnalyticsServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Analytics stand-in listening at " + standIn.getUrl());
	}
}
