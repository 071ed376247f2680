/*
 * Visits every pixel row by row, stores what filter returns in the buffer and returns the same
 * Image; the result reaches destImage only through copyPixelsFromBuffer.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A filter that works out each pixel of the result from the source.
 */
public abstract class PixelFilter implements IImageFilter {

	public Image process(Image img) {
		for (int y = 0; y < img.height; y++) {
			for (int x = 0; x < img.width; x++) {
				img.setPixel(x, y, filter(img, x, y));
			}
		}
		return img;
	}

	protected abstract int filter(Image img, int x, int y);
}
