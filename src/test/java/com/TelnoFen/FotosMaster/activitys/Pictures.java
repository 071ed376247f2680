/*
 * Makes, saves and reads back the bitmaps the activity tests use.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures the tests make: colours change across and down, with a fine check pattern in blue. */
class Pictures {

	static Bitmap make(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Red climbs from 40 across, green climbs from 40 down, and blue is 80 or 140 by
				// the parity of x + y; at width 24, x = 23 gives red 40 + 3450 / 24 = 183.
				bitmap.setPixel(x, y, 0xFF000000 | (40 + 150 * x / width) << 16 | (40 + 150 * y / height) << 8 | (x + y) % 2 * 60 + 80);
			}
		}
		return bitmap;
	}

	static File write(File file, Bitmap bitmap) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static int[] pixels(Bitmap bitmap, int x, int width) {
		int[] pixels = new int[width * bitmap.getHeight()];
		// Copies the band W pixels wide that starts at column x, all rows, into a row-major array
		// with stride width.
		bitmap.getPixels(pixels, 0, width, x, 0, width, bitmap.getHeight());
		return pixels;
	}
}
