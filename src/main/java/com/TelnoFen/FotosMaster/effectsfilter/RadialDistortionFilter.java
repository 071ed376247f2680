/*
 * Samples nearer the centre by a factor that runs from 0.6 in the middle to 1.0 in the corners.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A bulge: the middle magnified, the edges drawn in.
 */
public class RadialDistortionFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		float d = img.dist(x, y);
		float k = 0.6f + 0.4f * d * d;
		// For 200x200 at (150, 100): d is 0.354, k is 0.65, so the source x is 132.
		return img.getPixel((int) (img.width / 2f + (x - img.width / 2f) * k), (int) (img.height / 2f + (y - img.height / 2f) * k));
	}
}
