/*
 * Sends one form POST and returns the whole reply as a String. Any I/O or HTTP failure reaches the
 * caller as a thrown exception.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class HttpClientUtil {

	/**
	 * POSTs the pairs as an application/x-www-form-urlencoded form and returns the response body.
	 * HttpURLConnection honours the JVM's http.proxyHost and http.proxyPort.
	 */
	public static String postString(String url, List<NameValuePair> params) throws Exception {
		StringBuilder form = new StringBuilder();
		// Names and values are encoded separately, with a space becoming "+", and pairs are joined
		// by "&". For example, ("a b","1") and ("y","2") give a+b=1&y=2. A null value makes
		// URLEncoder throw.
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(form.toString().getBytes("UTF-8"));
			os.close();
			// getInputStream throws for a status of 400 or more, so only a successful reply's body
			// comes back. That body is decoded as UTF-8 whatever charset the server names.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			is.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
