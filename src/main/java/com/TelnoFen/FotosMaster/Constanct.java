/*
 * Holds shared constants: string keys, a preferences file name and key, a placeholder string, and
 * the two request codes 1 and 2.
 */
package com.TelnoFen.FotosMaster;

public class Constanct {

	public static final String PHOTO_PATH = "photo_path";
	public static final String PREFS_NAME = "PhotoProcessingPrefsFiles";
	public static final String PREFS_KEY_CAMERA_FILE_COUNT = "PrefsKeyCameraFileCount";

	public static final int REQUEST_CODE_SELECT_PHOTO = 1;
	public static final int REQUEST_CODE_CAMERA = 2;
	public static final String NOTHING = "nothing";

}
