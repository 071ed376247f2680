/*
 * Loads and shapes bitmaps. It resolves a gallery Uri to a path through AppControl, decodes a file
 * at reduced size, builds a mirrored copy side by side, and recycles.
 */
package com.TelnoFen.FotosMaster.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.TelnoFen.FotosMaster.AppControl;

public class BitmapUtil {

	/**
	 * The file path of a photo the gallery returned: a content Uri through MediaStore's DATA
	 * column, a file Uri by its path.
	 */
	public static String getPath(Context context, Uri uri) {
		return AppControl.getFilePathFromUri(context, uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
	}

	/**
	 * Decodes the file, sampled down by powers of two until it fits width x height.
	 */
	public static Bitmap getBmpFromFile(String path, int width, int height, Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
		// allocated.
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// A 4000x3000 file into 1000x1000 tries 1, then 2, then 4: 4000/4 = 1000 and 3000/4 = 750
		// fit, so the sample size is 4.
		while (options.outWidth / options.inSampleSize > width
				|| options.outHeight / options.inSampleSize > height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = config;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * A bitmap twice as wide: the picture at x=0 and its horizontal mirror at x=w.
	 */
	public static Bitmap createReflectedImage(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Scaling x by -1 flips the picture left to right when createBitmap applies the matrix.
		matrix.preScale(-1f, 1f);
		Bitmap mirror = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
		Bitmap output = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawBitmap(mirror, w, 0, null);
		// The mirror is needed only for drawing, so it is recycled here; the input bitmap stays
		// with the caller.
		clearBitmap(mirror);
		return output;
	}

	public static void clearBitmap(Bitmap bitmap) {
		// Skips null and bitmaps that are already recycled, so calling it twice is harmless.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
