/*
 * Scales by 1 - 0.9d², so the centre stays unchanged and the corners keep 0.1.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Darker towards the corners.
 */
public class VignetteFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		float d = img.dist(x, y);
		return Image.scale(img.getPixel(x, y), 1 - 0.9 * d * d);
	}
}
