/*
 * Stand-in for the web photo service, which can't be had here. A small local HTTP server that
 * answers the service's public REST photo search (/services/rest/?method=flickr.photos.search
 * &api_key=..&tags=..&page=..&per_page=..) from a folder of images, and serves each image's JPEG
 * sizes at /photos/SERVER/ID_SECRET_SIZE.jpg (t: thumbnail of 100 pixels, b: large of 1024).
 * A photo's title is its file name without the suffix; its tags are the words of that title and
 * the title without its spaces and punctuation ("red car" is tagged red, car and redcar).
 *
 * Start: PhotoService FOLDER [PORT [APIKEY]] (port 8090, key "test"), then point the
 * client at it with -Dtf.webimg.service=http://localhost:PORT/services/rest/
 * -Dtf.webimg.photos=http://localhost:PORT/photos -Dtf.webimg.apikey=APIKEY.
 */
package com.tf.stubs.webimg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PhotoService {

	private final File[] files;

	private final String apiKey;

	private PhotoService(File folder, String apiKey) {
		files = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|bmp)"));
		Arrays.sort(files);
		this.apiKey = apiKey;
	}

	/**
	 * Starts the service on localhost.
	 * @param port - the port, 0 for any free one
	 */
	public static HttpServer start(File folder, int port, String apiKey) throws IOException {
		PhotoService service = new PhotoService(folder, apiKey);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/services/rest/", service::search);
		server.createContext("/photos/", service::photo);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8090,
				args.length > 2 ? args[2] : "test").getAddress().getPort();
		System.out.println("Photo service stand-in on http://localhost:" + port + "/services/rest/");
	}

	private static String title(File file) {
		return file.getName().replaceFirst("\\.[^.]*$", "");
	}

	private static String secret(File file) {
		return String.format("%08x", file.getName().hashCode());
	}

	private void search(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n");
		if (!apiKey.equals(params.get("api_key"))) {
			xml.append("<rsp stat=\"fail\"><err code=\"100\" msg=\"Invalid API Key\"/></rsp>");
		} else if (!"flickr.photos.search".equals(params.get("method"))) {
			// Flickr offers many more methods, but here every method other than
			// flickr.photos.search gets error 112.
			xml.append("<rsp stat=\"fail\"><err code=\"112\" msg=\"Method not found\"/></rsp>");
		} else {
			List<String> tags = Arrays.asList(params.getOrDefault("tags", "").toLowerCase(Locale.ROOT).split(","));
			List<Integer> found = new ArrayList<>();
			for (int i = 0; i < files.length; i++) {
				String title = title(files[i]).toLowerCase(Locale.ROOT);
				for (String word : (title.replaceAll("[^\\p{L}\\p{N}]", "") + " " + title).split("[^\\p{L}\\p{N}]+")) {
					if (tags.contains(word)) {
						found.add(i);
						break;
					}
				}
			}
			// per_page has no cap here, whereas Flickr allows at most 500.
			int perPage = Integer.parseInt(params.getOrDefault("per_page", "100"));
			int page = Integer.parseInt(params.getOrDefault("page", "1"));
			xml.append("<rsp stat=\"ok\"><photos page=\"").append(page).append("\" pages=\"")
					.append((found.size() + perPage - 1) / perPage).append("\" perpage=\"").append(perPage)
					.append("\" total=\"").append(found.size()).append("\">\n");
			for (int n = (page - 1) * perPage; n >= 0 && n < Math.min(found.size(), page * perPage); n++) {
				File file = files[found.get(n)];
				// Each photo carries only id, secret, server and title, without Flickr's owner,
				// farm and visibility flags; the id is the file's index plus one and the secret
				// comes from the file name's hash, not from the service.
				xml.append("<photo id=\"").append(found.get(n) + 1).append("\" secret=\"").append(secret(file))
						.append("\" server=\"1\" title=\"")
						.append(title(file).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"))
						.append("\"/>\n");
			}
			xml.append("</photos></rsp>");
		}
		send(exchange, 200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void photo(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("[/_.]");
		// "", "photos", server, id, secret, size, "jpg"
		int index = (parts.length == 7 && parts[3].matches("\\d{1,9}")) ? Integer.parseInt(parts[3]) - 1 : -1;
		// Only the t and b sizes are served; Flickr's other size suffixes, and its suffix-less
		// medium URL, which splits into six parts here, get 404.
		int max = parts.length == 7 ? (parts[5].equals("t") ? 100 : parts[5].equals("b") ? 1024 : 0) : 0;
		if (index < 0 || index >= files.length || !parts[4].equals(secret(files[index])) || max == 0) {
			send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		BufferedImage source = ImageIO.read(files[index]);
		double scale = Math.min(1.0, (double) max / Math.max(source.getWidth(), source.getHeight()));
		int width = Math.max(1, (int) Math.round(source.getWidth() * scale));
		int height = Math.max(1, (int) Math.round(source.getHeight() * scale));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(source, 0, 0, width, height, Color.WHITE, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		send(exchange, 200, "image/jpeg", out.toByteArray());
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
