/*
 * The blur share grows with distance from the centre and is complete from two thirds of the corner
 * distance outwards.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Sharp in the middle, more and more blurred towards the edges.
 */
public class FocusFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.mix(img.getPixel(x, y), img.blur(x, y, 4), img.dist(x, y) * 1.5);
	}
}
