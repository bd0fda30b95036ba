/*
 * Performs one blocking HTTP call with `HttpURLConnection` and returns the response body as text.
 * A "POST" request sends the map as a form-urlencoded body with UTF-8 keys and values. Any other
 * method string makes a GET, and the map is then not read. Any exception is logged and the result
 * is "". The body is read line by line in `convertStreamToString`, which closes the stream.
 */
package com.selletia.gestograma;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class HttpHandler {

	private static final String TAG = "tokenid";
	
	public String makeServiceCall(String reqUrl,String method,HashMap<String, String> postDataParams) {
		String response = "";
		// The match is exact and case-sensitive, so "post" makes a GET.
		boolean isPost=method.equals("POST");
		try {
			String method_name=(isPost)? "POST":"GET";
			URL url = new URL(reqUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(method_name);
			if(method_name.equals("POST")){
				Log.d(TAG,"making POST req");
				conn.setDoOutput(true);
				Log.d(TAG,"before Outputstream");


				StringBuilder postData = new StringBuilder();
				// Pairs follow `HashMap` order, not insertion order. The map must be non-null for
				// a POST.
				for (Map.Entry<String, String> param : postDataParams.entrySet()) {
					if (postData.length() != 0) postData.append('&');
					postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
					postData.append('=');
					postData.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
				byte[] postDataBytes = postData.toString().getBytes("UTF-8");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				conn.setRequestProperty("Content-Length",
						String.valueOf(postDataBytes.length));
				conn.getOutputStream().write(postDataBytes);

			}
			// `HttpURLConnection` throws an `IOException` here for an error status such as 404, so
			// that case also returns "".
			InputStream inputStream = new BufferedInputStream(conn.getInputStream());
			response = convertStreamToString(inputStream);

		} catch (MalformedURLException e) {
			Log.e(TAG, "MalformedURLException: " + e.getMessage());
		} catch (ProtocolException e) {
			Log.e(TAG, "ProtocolException: " + e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, "IOException: " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
		return response;
	}
	private String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				// Each line gets '\n', so a non-empty result ends with a newline. The reader uses
				// the platform's default charset.
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A body cut short is a failure, returned as "" like the others.
			return "";
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	/**
	 * Builds the same `key=value&key=value` UTF-8 encoding as the POST branch, passing each value
	 * through `String.valueOf`, and returns its bytes.
	 */
	private byte[] getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		String charset = Charset.forName("UTF-8").toString();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(entry.getKey(), charset));
			result.append("=");
			result.append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
		}

		return result.toString().getBytes(charset);
	}
}
