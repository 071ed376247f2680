/*
 * Registers a push id by sending a request to CommonUtilities.SERVER_URL with the id URL-encoded
 * and appended, and counts only status 200 as success.
 */
package com.TelnoFen.FotosMaster;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the app's push server. Blocks: call it off the UI thread.
 */
public final class ServerUtilities {

	/**
	 * Sends the registration id to SERVER_URL.
	 *
	 * @return true when the server answers OK, false when it refuses or can't be reached
	 */
	public static boolean register(Context context, String regId) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(CommonUtilities.SERVER_URL
					+ URLEncoder.encode(regId, "UTF-8")).openConnection();
			try {
				// getResponseCode sends the request; disconnect in finally runs whether it returns
				// or throws.
				return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// Any IOException, including UnsupportedEncodingException from the encoding, is logged
			// and reported as false.
			Log.w(CommonUtilities.TAG, "registration on the server failed", e);
			return false;
		}
	}
}
