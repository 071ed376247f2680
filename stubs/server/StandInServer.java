package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's two servers, on this machine: reg.php records and prints each send_id
 * and answers OK; api/a.php answers the lines of stubs/server/apps.txt. The app reaches it when
 * the JVM's http.proxyHost and http.proxyPort point here. Run from the project's root:
 * java stubs/server/StandInServer.java 8080
 */
public class StandInServer {

	public static final List<String> sendIds = new CopyOnWriteArrayList<String>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/reg.php", exchange -> {
			String sendId = exchange.getRequestURI().getQuery().replaceFirst("^send_id=", "");
			sendIds.add(sendId);
			System.out.println("send_id " + sendId);
			answer(exchange, "OK".getBytes());
		});
		server.createContext("/api/a.php", exchange -> answer(exchange, Files.readAllBytes(Paths.get("stubs/server/apps.txt"))));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("stand-in server on 127.0.0.1:" + args[0]);
	}
}
