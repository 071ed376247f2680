/*
 * A pixel in the mirrored half reads its partner across the middle at 0.8 brightness.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A reflection, as in still water: the bottom half mirrors the top when horizontal, the right half
 * mirrors the left otherwise, a little darker.
 */
public class ReflectionFilter extends PixelFilter {

	private final boolean horizontal;

	public ReflectionFilter(boolean horizontal) {
		this.horizontal = horizontal;
	}

	@Override
	protected int filter(Image img, int x, int y) {
		// With height 10, y = 7 reads row 2; with an odd height of 9, row 4 reads itself and is
		// darkened.
		if (horizontal && y >= img.height / 2) {
			return Image.scale(img.getPixel(x, img.height - 1 - y), 0.8);
		}
		if (!horizontal && x >= img.width / 2) {
			return Image.scale(img.getPixel(img.width - 1 - x, y), 0.8);
		}
		return img.getPixel(x, y);
	}
}
