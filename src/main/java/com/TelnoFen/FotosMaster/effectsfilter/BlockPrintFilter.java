/*
 * Sets each channel to 255 from 128 upwards and to 0 below, so 127 becomes 0 and 128 becomes 255.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A print in eight inks: each channel either full or none.
 */
public class BlockPrintFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		return Image.rgb(Image.red(c) / 128 * 255, Image.green(c) / 128 * 255, Image.blue(c) / 128 * 255);
	}
}
