/*
 * Pixels whose edge strength is over 96 turn black; the others are set to the middle of their
 * quarter, namely 32, 96, 160 or 224.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Few flat colours with black outlines, as in a comic.
 */
public class ComicFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		if (img.edge(x, y) > 96) {
			return 0xFF000000;
		}
		int c = img.getPixel(x, y);
		return Image.rgb(Image.red(c) / 64 * 64 + 32, Image.green(c) / 64 * 64 + 32, Image.blue(c) / 64 * 64 + 32);
	}
}
