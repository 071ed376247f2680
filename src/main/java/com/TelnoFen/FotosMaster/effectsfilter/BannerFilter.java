/*
 * Splits the picture into equal bands and brightens even bands by 1.2 while darkening odd ones to
 * 0.5.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The picture cut into light and dark bands: across it when horizontal, down it otherwise.
 */
public class BannerFilter extends PixelFilter {

	private final int bands;
	private final boolean horizontal;

	public BannerFilter(int bands, boolean horizontal) {
		this.bands = bands;
		this.horizontal = horizontal;
	}

	@Override
	protected int filter(Image img, int x, int y) {
		// With 4 bands over a height of 100, y = 30 gives band 1, a dark one; the index always
		// stays between 0 and bands - 1.
		int band = horizontal ? y * bands / img.height : x * bands / img.width;
		return Image.scale(img.getPixel(x, y), band % 2 == 0 ? 1.2 : 0.5);
	}
}
