/*
 * Rows whose index is divisible by 3 drop to 0.4 brightness; the others rise to 1.1.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A screen: every third row dark, as the lines of a monitor.
 */
public class MonitorFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.scale(img.getPixel(x, y), y % 3 == 0 ? 0.4 : 1.1);
	}
}
