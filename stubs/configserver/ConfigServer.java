package configserver;

import com.mellenix.tivionline.syskey.EncryptHelper;
import com.mellenix.tivionline.utility.MyConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the maker's config server, on this machine: /config serves channels.json beside
 * this file encrypted with MyConstants.prikey, /apps serves apps.json (the promoted apps) as it is.
 */
public class ConfigServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/config", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, EncryptHelper.encryptUserToken(MyConstants.prikey, read("channels.json")));
			}
		});
		server.createContext("/apps", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, read("apps.json"));
			}
		});
		server.start();
		return server;
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs/configserver", name)), "UTF-8");
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
