/*
 * Holds one picture while filters run. The source pixels are read once into an array; filters read
 * them through getPixel and write through setPixel into a separate buffer, so no write is ever
 * seen by a later read in the same pass. The static helpers split, build, scale and mix packed
 * ARGB colours for every filter. A second filter run on the same Image still reads the original
 * source, not the first filter's output.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import android.graphics.Bitmap;

/**
 * A picture being filtered: filters read the source's pixels and write a buffer of the same size,
 * which copyPixelsFromBuffer puts into destImage.
 */
public class Image {

	public Bitmap image;
	public Bitmap destImage;
	public final int width, height;
	private final int[] source;
	private final int[] buffer;

	public Image(Bitmap img) {
		image = img;
		width = img.getWidth();
		height = img.getHeight();
		destImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		source = new int[width * height];
		img.getPixels(source, 0, width, 0, 0, width, height);
		// The buffer starts as a copy of the source, so any pixel that is never set keeps its
		// source colour.
		buffer = source.clone();
	}

	/** The source's colour at (x, y); coordinates outside the picture take the nearest edge. */
	public int getPixel(int x, int y) {
		// x = -3 reads column 0, and x = width + 2 reads column width - 1.
		return source[clamp(y, height - 1) * width + clamp(x, width - 1)];
	}

	public void setPixel(int x, int y, int color) {
		// Nothing is clamped here, so x and y must lie inside the picture.
		buffer[y * width + x] = color;
	}

	public void copyPixelsFromBuffer() {
		destImage.setPixels(buffer, 0, width, 0, 0, width, height);
	}

	public Bitmap getImage() {
		return destImage;
	}

	/** Distance from the centre: 0 there, 1 in the corners. */
	public float dist(int x, int y) {
		// For a 100x50 picture at (0, 25) this gives 50 / 55.9, about 0.89.
		return (float) (Math.hypot(x - width / 2f, y - height / 2f) / Math.hypot(width / 2f, height / 2f));
	}

	public int gray(int x, int y) {
		return gray(getPixel(x, y));
	}

	/** Sobel edge strength of the grey picture, 0 to 255. */
	public int edge(int x, int y) {
		// gx and gy each range over ±1020, so their length can reach about 1442 before the cap at
		// 255.
		int gx = gray(x + 1, y - 1) + 2 * gray(x + 1, y) + gray(x + 1, y + 1) - gray(x - 1, y - 1) - 2 * gray(x - 1, y) - gray(x - 1, y + 1);
		int gy = gray(x - 1, y + 1) + 2 * gray(x, y + 1) + gray(x + 1, y + 1) - gray(x - 1, y - 1) - 2 * gray(x, y - 1) - gray(x + 1, y - 1);
		return Math.min(255, (int) Math.hypot(gx, gy));
	}

	/** Weighted average around (x, y), weights falling off towards the radius. */
	public int blur(int x, int y, int radius) {
		int r = 0, g = 0, b = 0, sum = 0;
		for (int j = -radius; j <= radius; j++) {
			for (int i = -radius; i <= radius; i++) {
				// For radius 4 the centre weighs 25, the corners 1, and all the weights add up to
				// 625.
				int w = (radius + 1 - Math.abs(i)) * (radius + 1 - Math.abs(j));
				int c = getPixel(x + i, y + j);
				r += red(c) * w;
				g += green(c) * w;
				b += blue(c) * w;
				sum += w;
			}
		}
		// Integer division truncates; with radius 0 the result is the pixel itself.
		return rgb(r / sum, g / sum, b / sum);
	}

	public static int red(int c) {
		return (c >> 16) & 0xFF;
	}

	public static int green(int c) {
		return (c >> 8) & 0xFF;
	}

	public static int blue(int c) {
		return c & 0xFF;
	}

	public static int gray(int c) {
		// The weights add up to 256, so the shift divides by 256 and white stays at 255.
		return (red(c) * 77 + green(c) * 151 + blue(c) * 28) >> 8;
	}

	/** An opaque colour, each channel held to 0..255. */
	public static int rgb(double r, double g, double b) {
		// Casts truncate towards zero before clamping, so -0.7 and 0.9 both give 0; alpha is
		// always 0xFF.
		return 0xFF000000 | clamp((int) r, 255) << 16 | clamp((int) g, 255) << 8 | clamp((int) b, 255);
	}

	/** Each channel times k. */
	public static int scale(int c, double k) {
		return rgb(red(c) * k, green(c) * k, blue(c) * k);
	}

	/** From a (t = 0) to b (t = 1). */
	public static int mix(int a, int b, double t) {
		// A t outside 0 to 1 is pinned, so callers can pass raw ramps such as 2.5 and still get at
		// most full b.
		t = Math.max(0, Math.min(1, t));
		return rgb(red(a) + (red(b) - red(a)) * t, green(a) + (green(b) - green(a)) * t, blue(a) + (blue(b) - blue(a)) * t);
	}

	private static int clamp(int v, int max) {
		return v < 0 ? 0 : v > max ? max : v;
	}
}
