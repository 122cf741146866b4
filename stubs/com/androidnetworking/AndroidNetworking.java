package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Fast Android Networking: a plain HTTP GET on a background thread, its answer
 * handed to the listener on the main thread.
 */
public class AndroidNetworking {

	public static Request get(String url) {
		return new Request(url);
	}

	public static class Request {
		private final String url;
		private String userAgent;

		Request(String url) {
			this.url = url;
		}

		/**
		 * The tag is dropped here, unlike Fast Android Networking, which keeps it so requests can
		 * be cancelled by tag.
		 */
		public Request setTag(Object tag) {
			return this;
		}

		public Request setUserAgent(String userAgent) {
			this.userAgent = userAgent;
			return this;
		}

		/**
		 * Priority is ignored here, while the library uses it to order queued requests.
		 */
		public Request setPriority(Priority priority) {
			return this;
		}

		public Request build() {
			return this;
		}

		public void getAsString(final StringRequestListener listener) {
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					String body = null;
					String error;
					try {
						HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
						if (userAgent != null)
							connection.setRequestProperty("User-Agent", userAgent);
						int status = connection.getResponseCode();
						if (status / 100 == 2)
							body = read(connection.getInputStream());
						error = "HTTP " + status;
					} catch (Exception e) {
						error = e.toString();
					}
					final String response = body;
					final ANError anError = new ANError(error);
					main.post(new Runnable() {
						@Override
						public void run() {
							if (response != null)
								listener.onResponse(response);
							else
								listener.onError(anError);
						}
					});
				}
			}).start();
		}
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toString("UTF-8");
	}
}
