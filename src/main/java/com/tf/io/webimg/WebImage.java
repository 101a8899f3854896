package com.tf.io.webimg;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A photo of the web photo service, and the client that searches the service.
 *
 * <p>The service speaks the public REST photo-search protocol: a search by tag, with a page
 * number and a page size, answers {@code <rsp stat="ok"><photos ...><photo id secret server
 * title/>...} or {@code <rsp stat="fail"><err code msg/>}, and each photo's JPEG sizes are at
 * {@code PHOTOS/SERVER/ID_SECRET_SIZE.jpg}. The addresses and the API key are settings (system
 * properties): {@code tf.webimg.service} (the REST address), {@code tf.webimg.photos} (the
 * photo address PHOTOS) and {@code tf.webimg.apikey}.
 */
public class WebImage {

	private final String id;
	private final String secret;
	private final String server;
	private final String title;

	private WebImage(Element photo) {
		id = photo.getAttribute("id");
		secret = photo.getAttribute("secret");
		server = photo.getAttribute("server");
		title = photo.getAttribute("title");
	}

	/**
	 * Searches the photos with the tag.
	 * @param tag - the tag, without whitespace
	 * @param page - the page, from 1
	 * @param perPage - the photos of a page
	 * @return the photos of the page, none past the last page
	 * @throws IOException when the service cannot be reached or answers a failure
	 */
	public static WebImage[] search(String tag, int page, int perPage) throws IOException {
		String query = "?method=flickr.photos.search&api_key=" + encode(setting("tf.webimg.apikey"))
				+ "&tags=" + encode(tag) + "&page=" + page + "&per_page=" + perPage;
		Element rsp;
		try (InputStream in = new URL(setting("tf.webimg.service") + query).openStream()) {
			rsp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException("Bad answer of the photo service", e);
		}
		if (!"ok".equals(rsp.getAttribute("stat"))) {
			NodeList err = rsp.getElementsByTagName("err");
			throw new IOException(err.getLength() == 0 ? "Photo service failed"
					: ((Element) err.item(0)).getAttribute("msg"));
		}
		NodeList photos = rsp.getElementsByTagName("photo");
		WebImage[] images = new WebImage[photos.getLength()];
		for (int i = 0; i < images.length; i++) {
			images[i] = new WebImage((Element) photos.item(i));
		}
		return images;
	}

	private static String setting(String key) throws IOException {
		String value = System.getProperty(key);
		if (value == null) {
			throw new IOException("The setting " + key + " is not set");
		}
		return value;
	}

	private static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	private URL photoURL(String size) throws IOException {
		return new URL(setting("tf.webimg.photos") + "/" + server + "/" + id + "_" + secret + "_" + size + ".jpg");
	}

	/**
	 * @return the title of the photo
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the address of the thumbnail (100 pixels on its longer side)
	 */
	public URL getThumbnailURL() throws IOException {
		return photoURL("t");
	}

	/**
	 * Downloads the large image (1024 pixels on its longer side).
	 * @return the JPEG bytes
	 */
	public byte[] load() throws IOException {
		try (InputStream in = photoURL("b").openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * @return the format code of the image, 1 for a JPEG
	 */
	public int getType() {
		return 1;
	}

	/**
	 * @return the file suffix of the image
	 */
	public String getSuffix() {
		return "jpg";
	}
}
