package com.TelnoFen.FotosMaster;

public final class CommonUtilities {

	public static final String SENDER_ID = "YOUR_SENDER_ID"; // Place here your Google
	// project id

	static final String TAG = "GCMDemo";
	
	/**
	 * The URL ends with an open query parameter, so a value is appended to it.
	 */
	static final String SERVER_URL = "http://push.example/reg.php?send_id=";

	 static final String APP_NAME = "sample_mirrorphoto";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	static final String EXTRA_MESSAGE = "message";
}
