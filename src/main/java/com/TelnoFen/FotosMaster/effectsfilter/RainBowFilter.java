/*
 * Hue runs from 0 at the left to just under 300 at the right, mixed in at 35%.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import android.graphics.Color;

/**
 * A rainbow laid over the picture from left to right.
 */
public class RainBowFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.mix(img.getPixel(x, y), Color.HSVToColor(new float[] { 300f * x / img.width, 1, 1 }), 0.35);
	}
}
