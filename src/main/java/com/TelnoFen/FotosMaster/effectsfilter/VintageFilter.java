/*
 * Compresses and lifts the channels, so black becomes (50, 35, 25), then scales down to half in
 * the corners.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Faded warm colours with lifted blacks and dark corners.
 */
public class VintageFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		float d = img.dist(x, y);
		return Image.scale(Image.rgb(Image.red(c) * 0.8 + 50, Image.green(c) * 0.75 + 35, Image.blue(c) * 0.55 + 25), 1 - 0.5 * d * d);
	}
}
