/*
 * Keeps everything within half the corner distance, then fades towards white, reaching full white
 * at 0.9.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Edges fading softly into white.
 */
public class FeatherFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.mix(img.getPixel(x, y), 0xFFFFFFFF, (img.dist(x, y) - 0.5) * 2.5);
	}
}
