// Stand-in for the food product web service (Open Food Facts' product API), answering from its own
// product file. Start it from the project's root: java stubs/foodapi/FoodApiServer.java PORT
package foodapi;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public class FoodApiServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = demarrer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/foodapi/produits.txt");
		System.out.println("food service on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * Answers GET /api/v0/product/{barcode}.json from the file's lines "barcode;name;kcal per 100 g";
	 * status 0 for an unknown barcode. Port 0 takes a free port.
	 */
	public static HttpServer demarrer(int port, String fichier) throws Exception {
		final HashMap<String, String> produits = new HashMap<String, String>();
		for (String ligne : Files.readAllLines(Paths.get(fichier), StandardCharsets.UTF_8)) {
			String[] champs = ligne.split(";");
			// Answers carry only product_name and energy-kcal_100g, while the real product API
			// returns many more fields for each product.
			if (champs.length == 3)
				produits.put(champs[0], "{\"status\":1,\"product\":{\"product_name\":\"" + champs[1]
						+ "\",\"nutriments\":{\"energy-kcal_100g\":" + champs[2] + "}}}");
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/v0/product/", exchange -> {
			String chemin = exchange.getRequestURI().getPath();
			String code = chemin.substring("/api/v0/product/".length()).replace(".json", "");
			byte[] reponse = produits.getOrDefault(code, "{\"status\":0,\"status_verbose\":\"product not found\"}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, reponse.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(reponse);
			}
		});
		server.start();
		return server;
	}
}
