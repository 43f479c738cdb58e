// Stand-in for the prize server: answers a claim posted to /eve/prizeii.aspx with the fields it
// decoded and its co header; anything else gets 404. Run: java -cp target/classes example.prize.PrizeServer 8080
package example.prize;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PrizeServer {
	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			StringBuilder reply = new StringBuilder("co=" + exchange.getRequestHeaders().getFirst("co"));
			for (String field : form.split("&")) {
				reply.append('&').append(URLDecoder.decode(field, StandardCharsets.UTF_8));
			}
			boolean claim = exchange.getRequestURI().getPath().equals("/eve/prizeii.aspx")
					&& exchange.getRequestMethod().equals("POST");
			byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(claim ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}
}
