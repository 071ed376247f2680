/*
 * Mixes towards the colour more strongly the nearer a pixel lies to the nearest side.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A border painted in the given colour (0xRRGGBB), fading into the picture.
 */
public class PaintBorderFilter extends PixelFilter {

	private final int color;

	public PaintBorderFilter(int color) {
		this.color = color;
	}

	@Override
	protected int filter(Image img, int x, int y) {
		// The border is an eighth of the shorter side, at least 1: an 800x600 picture gets 75, so
		// a pixel 15 in from the edge is 80% colour.
		int border = Math.max(1, Math.min(img.width, img.height) / 8);
		int edge = Math.min(Math.min(x, y), Math.min(img.width - 1 - x, img.height - 1 - y));
		// Only the colour's channels are used, and rgb sets alpha, so the top byte of color has no
		// effect.
		return Image.mix(img.getPixel(x, y), color, 1 - (double) edge / border);
	}
}
