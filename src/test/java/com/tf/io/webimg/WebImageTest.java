package com.tf.io.webimg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;
import com.tf.stubs.webimg.PhotoService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class WebImageTest {

	static HttpServer server;

	/** Starts the stand-in service on the test photos and points the client at it. */
	public static HttpServer startService() throws Exception {
		HttpServer server = PhotoService.start(new File(WebImageTest.class.getResource("photos").toURI()), 0, "key");
		String base = "http://localhost:" + server.getAddress().getPort();
		System.setProperty("tf.webimg.service", base + "/services/rest/");
		System.setProperty("tf.webimg.photos", base + "/photos");
		System.setProperty("tf.webimg.apikey", "key");
		return server;
	}

	@BeforeAll
	static void start() throws Exception {
		server = startService();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	@Test
	void searchPagesTheTagAndLoadsTheImages() throws Exception {
		assertEquals(12, WebImage.search("car", 1, 12).length);
		WebImage[] second = WebImage.search("car", 2, 12);
		assertEquals(1, second.length);
		assertEquals("red car", second[0].getTitle());
		assertEquals(0, WebImage.search("car", 3, 12).length);
		assertEquals(1, WebImage.search("redcar", 1, 12).length);
		assertEquals(300, ImageIO.read(new ByteArrayInputStream(second[0].load())).getWidth());
		assertEquals(100, ImageIO.read(second[0].getThumbnailURL()).getWidth());
	}

	@Test
	void aFailingServiceThrowsItsMessage() {
		System.setProperty("tf.webimg.apikey", "wrong");
		try {
			assertEquals("Invalid API Key", assertThrows(IOException.class, () -> WebImage.search("car", 1, 12)).getMessage());
		} finally {
			System.setProperty("tf.webimg.apikey", "key");
		}
	}
}
