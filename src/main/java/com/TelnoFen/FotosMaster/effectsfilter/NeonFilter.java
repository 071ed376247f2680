/*
 * The edge strength divided by 64 scales the pixel: 64 keeps it, 128 doubles it, 0 makes it black.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The outlines glowing in their own colours on black.
 */
public class NeonFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.scale(img.getPixel(x, y), img.edge(x, y) / 64.0);
	}
}
