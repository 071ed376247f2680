/*
 * Blurs over a 5x5 area, then moves the colour 45% towards white.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Soft and whitened, as through mist.
 */
public class MistFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.mix(img.blur(x, y, 2), 0xFFFFFFFF, 0.45);
	}
}
