// Stand-in for Twitter's API (OAuth 1.0a sign-in, statuses/update, statuses/update_with_media): a small HTTP server on 127.0.0.1 for twitter4j.
package twitter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class TwitterServer implements HttpHandler {

	/** texts of the statuses posted, in order */
	public static final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());
	/** number of pictures uploaded */
	public static int media;
	/** when set, every call is refused (HTTP 403) */
	public static boolean refuse;

	private static HttpServer server;
	private static final Random random = new Random();
	/** the callback of each request token (requests are answered one at a time) */
	private static final Map<String, String> callbacks = new HashMap<String, String>();
	private static long nextId = 1;

	/** starts the server once and points twitter4j at it by its system properties */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new TwitterServer());
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("twitter4j.restBaseURL", base + "/1.1/");
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "/oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "/oauth/authorize");
		System.setProperty("twitter4j.oauth.authenticationURL", base + "/oauth/authenticate");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "/oauth/access_token");
	}

	@Override
	public void handle(final HttpExchange exchange) throws IOException {
		final String path = exchange.getRequestURI().getPath();
		final String body = read(exchange.getRequestBody());
		final Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
		// With refuse set, even sign-in calls get the write-actions error, which Twitter gives
		// only to write calls.
		if (refuse) {
			answer(exchange, 403, "application/json", "{\"errors\":[{\"code\":261,\"message\":\"Application cannot perform write actions.\"}]}");
		} else if (path.endsWith("/oauth/request_token")) {
			// No consumer key or OAuth signature is checked, unlike Twitter, which rejects a
			// request that is unsigned or wrongly signed.
			final String token = Long.toHexString(random.nextLong());
			callbacks.put(token, params(body).get("oauth_callback"));
			answer(exchange, 200, "text/plain", "oauth_token=" + token + "&oauth_token_secret=" + Long.toHexString(random.nextLong())
					+ "&oauth_callback_confirmed=true");
		} else if (path.endsWith("/oauth/authorize") || path.endsWith("/oauth/authenticate")) {
			final String token = query.get("oauth_token");
			final String verifier = Long.toHexString(random.nextLong());
			// Answers at once with a link back to the callback; Twitter first asks the user to
			// sign in and approve the app.
			final String url = callbacks.get(token) + "?oauth_token=" + token + "&oauth_verifier=" + verifier;
			answer(exchange, 200, "text/html", "<html><body><p>Authorize the app? Verifier: " + verifier + "</p><a href=\"" + url
					+ "\">Authorize app</a></body></html>");
		} else if (path.endsWith("/oauth/access_token")) {
			// Neither the request token nor the verifier is checked, unlike Twitter, which accepts
			// each verifier once and only for its own request token.
			answer(exchange, 200, "text/plain", "oauth_token=1-" + Long.toHexString(random.nextLong()) + "&oauth_token_secret="
					+ Long.toHexString(random.nextLong()) + "&user_id=1&screen_name=player");
		} else if (path.endsWith("/statuses/update.json") || path.endsWith("/statuses/update_with_media.json")) {
			final String type = exchange.getRequestHeaders().getFirst("Content-Type");
			final Map<String, String> form = type.startsWith("multipart/") ? parts(body, type) : params(body);
			final String text = form.get("status");
			final long id = nextId++;
			if (form.containsKey("media[]")) {
				media++;
			}
			// Repeated and over-long texts are kept as posted, whereas Twitter refuses a duplicate
			// or too long status.
			statuses.add(text);
			answer(exchange, 200, "application/json", "{\"created_at\":\"" + date() + "\",\"id\":" + id + ",\"id_str\":\"" + id
					+ "\",\"text\":\"" + escape(text) + "\",\"user\":" + user() + "}");
		} else {
			answer(exchange, 404, "application/json", "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist.\"}]}");
		}
	}

	private static String user() {
		return "{\"id\":1,\"id_str\":\"1\",\"name\":\"Player\",\"screen_name\":\"player\",\"created_at\":\"" + date() + "\"}";
	}

	private static String date() {
		final SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}

	private static String escape(final String text) {
		final StringBuilder out = new StringBuilder();
		for (final char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/** splits "a=1&b=2" into decoded names and values */
	private static Map<String, String> params(final String text) throws IOException {
		final Map<String, String> map = new HashMap<String, String>();
		if (text == null) {
			return map;
		}
		for (final String pair : text.split("&")) {
			final int equals = pair.indexOf('=');
			if (equals > 0) {
				map.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return map;
	}

	/** the fields of a multipart/form-data body by name (text fields decoded as UTF-8) */
	private static Map<String, String> parts(final String body, final String type) throws IOException {
		final Map<String, String> map = new HashMap<String, String>();
		for (final String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
			final int name = part.indexOf("name=\"");
			final int start = part.indexOf("\r\n\r\n");
			if (name >= 0 && start > name) {
				map.put(part.substring(name + 6, part.indexOf('"', name + 6)),
						new String(part.substring(start + 4, part.length() - 2).getBytes("ISO-8859-1"), "UTF-8"));
			}
		}
		return map;
	}

	private static String read(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("ISO-8859-1");
	}

	private static void answer(final HttpExchange exchange, final int code, final String type, final String text) throws IOException {
		final byte[] bytes = text.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
