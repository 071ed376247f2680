/*
 * The gradient colour for row y is mixed in at strength / 10.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A gradient laid over the picture from top to bottom; strength 0 to 10 is how much it covers.
 */
public class SceneFilter extends PixelFilter {

	private final int strength;
	private final Gradient gradient;

	public SceneFilter(int strength, Gradient gradient) {
		this.strength = strength;
		this.gradient = gradient;
	}

	@Override
	protected int filter(Image img, int x, int y) {
		// y / height stays below 1, so the last stop is never quite reached; a strength above 10
		// acts as 10 and one below 0 as 0.
		return Image.mix(img.getPixel(x, y), gradient.getColor((float) y / img.height), strength / 10.0);
	}
}
