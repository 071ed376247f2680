/*
 * Raises contrast by 1.3 in red and green and by 1.1 in blue, lowers blue by 10, and then scales
 * from 1.1 at the centre down to 0.1 in the corners.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Lomography: strong contrast and colours, dark corners.
 */
public class LomoFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		float d = img.dist(x, y);
		return Image.scale(Image.rgb((Image.red(c) - 128) * 1.3 + 128, (Image.green(c) - 128) * 1.3 + 128, (Image.blue(c) - 128) * 1.1 + 118), 1.1 - d * d);
	}
}
