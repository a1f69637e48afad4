// Replacement for the pay-status server that PayStatusNet posts to, whose host cannot be had here.
// Start it with `java stubs/paystatus/PayStatusServer.java PORT` (0 picks a free port); it prints
// the port it listens on. Point PayStatusNet at it with -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=PORT. It keeps each report and answers with the fields it received and how
// many reports it now holds for that IMEI.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayStatusServer {
	private static final String[] FIELDS = { "payStatus", "IMEI", "payType", "isTesting" };

	private static final Map<String, List<Map<String, String>>> mReports = new HashMap<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(
				new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/androidplus/", exchange -> {
			Map<String, String> form = new LinkedHashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
							URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
				}
			}
			int count;
			synchronized (mReports) {
				List<Map<String, String>> reports = mReports.computeIfAbsent(form.get("IMEI"),
						k -> new ArrayList<>());
				reports.add(form);
				count = reports.size();
			}
			StringBuilder json = new StringBuilder("{");
			for (String field : FIELDS) {
				json.append(quote(field)).append(':').append(quote(form.get(field))).append(',');
			}
			json.append("\"count\":").append(count).append('}');
			byte[] answer = json.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
		System.out.println(server.getAddress().getPort());
	}

	private static String quote(String value) {
		if (value == null) {
			return "null";
		}
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
