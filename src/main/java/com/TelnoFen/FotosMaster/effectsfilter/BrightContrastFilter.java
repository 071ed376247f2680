/*
 * Stretches each channel by 1.4 around 128 and lifts it by 20; 128 becomes 148 and 0 is clamped to
 * 0.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Brighter, with more contrast.
 */
public class BrightContrastFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		return Image.rgb((Image.red(c) - 128) * 1.4 + 148, (Image.green(c) - 128) * 1.4 + 148, (Image.blue(c) - 128) * 1.4 + 148);
	}
}
