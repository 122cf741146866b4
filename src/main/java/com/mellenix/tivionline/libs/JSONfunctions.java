/*
 * Downloads a URL's whole body as UTF-8 and parses it as one JSON object. I/O and parse errors
 * reach the caller as exceptions.
 */
package com.mellenix.tivionline.libs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;

public class JSONfunctions {

	/** GETs the url and parses its body into a JSONObject. */
	public static JSONObject getJSONfromURL(String url) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(url).openStream(), "UTF-8"));
		StringBuilder body = new StringBuilder();
		// readLine drops line ends, so each is put back as a newline, which JSON reads as
		// whitespace.
		for (String line; (line = reader.readLine()) != null;)
			body.append(line).append('\n');
		reader.close();
		return new JSONObject(body.toString());
	}
}
