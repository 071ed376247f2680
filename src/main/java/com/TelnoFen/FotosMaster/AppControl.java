/*
 * Hands out the intents that bring a photo in from the camera or the album and send one out, and
 * writes bitmaps as JPEGs into the public pictures folder, announcing each file to the media
 * scanner. openCamera has to run before getPhotoPath, because the path is set only when a camera
 * intent is built. savePic and sharePic both write through getPicturesDir. getFilePathFromUri
 * turns a returned Uri back into a file path.
 */
package com.TelnoFen.FotosMaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo's way in and out: camera, album, saving to the pictures folder and sharing.
 */
public class AppControl {

	/**
	 * Null until openCamera runs, and each call replaces it, so only the latest camera file is
	 * remembered.
	 */
	private String photoPath;

	/**
	 * The camera writes to a new numbered file, whose path getPhotoPath() gives afterwards.
	 */
	public Intent openCamera(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(Constanct.PREFS_NAME, Context.MODE_PRIVATE);
		// The counter is kept in shared preferences, so numbers keep rising across runs: with 4
		// stored, this file is camera_5.jpg and 5 is written back.
		int count = prefs.getInt(Constanct.PREFS_KEY_CAMERA_FILE_COUNT, 0) + 1;
		// commit writes synchronously, so the new number is stored before the intent is handed
		// out.
		prefs.edit().putInt(Constanct.PREFS_KEY_CAMERA_FILE_COUNT, count).commit();
		File file = new File(getPicturesDir(), "camera_" + count + ".jpg");
		photoPath = file.getAbsolutePath();
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public Intent openAlbum(Activity activity) {
		return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	/**
	 * Writes the picture as a new JPEG in the public pictures folder and tells the gallery.
	 *
	 * @return the file's path, or null when it could not be written
	 */
	public String savePic(Context context, Bitmap bitmap) {
		try {
			// createTempFile puts a unique part between prefix and suffix, so two saves never
			// overwrite each other; the file is not deleted afterwards.
			File file = File.createTempFile("FotosMaster_", ".jpg", getPicturesDir());
			FileOutputStream out = new FileOutputStream(file);
			// Quality is 95 on a scale of 0 to 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			refreshGallery(context, file.getPath());
			return file.getPath();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Saves the picture and returns an intent that sends that file.
	 */
	public Intent sharePic(Context context, Bitmap bitmap) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The file sent is the one savePic has just written.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savePic(context, bitmap))));
		return intent;
	}

	/**
	 * The file behind a Uri: a file Uri by its path, a content Uri through its DATA column.
	 *
	 * @return null when the Uri has no file behind it
	 */
	public static String getFilePathFromUri(Context context, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		// A file Uri already carries its path, so no query is made.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
		if (cursor == null) {
			return null;
		}
		try {
			int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
			// A missing DATA column (index -1) and an empty result both give null; only the first
			// row is read.
			return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
		} finally {
			// finally closes the cursor on every path, including when getString throws.
			cursor.close();
		}
	}

	/**
	 * Asks the media scanner to add the file to the gallery; a null path is passed over.
	 */
	public void refreshGallery(Context context, String filePath) {
		if (filePath != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
		}
	}

	private static File getPicturesDir() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The result of mkdirs is ignored; on a folder that already exists it does nothing.
		dir.mkdirs();
		return dir;
	}
}
