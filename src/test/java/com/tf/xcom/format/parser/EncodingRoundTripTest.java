/*
 * Runs EncodingRoundTrip.main with System.out captured as UTF-8 and expects three lines: a
 * backslash, a question mark and a euro sign.
 */
package com.tf.xcom.format.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EncodingRoundTripTest {

    @Test
    void printsTheThreeSamplesBack() {
        PrintStream previous = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            EncodingRoundTrip.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later output out of the buffer even if main
            // throws.
            System.setOut(previous);
        }
        // Carriage returns are dropped so the check holds under either line separator.
        assertEquals("\\\n?\n\u20AC\n", out.toString(StandardCharsets.UTF_8).replace("\r", ""));
    }
}
