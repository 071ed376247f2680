/*
 * Builds each channel as a weighted sum of all three; bright pixels go past 255 and are clamped.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The brown tones of an old print.
 */
public class SepiaFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		int r = Image.red(c), g = Image.green(c), b = Image.blue(c);
		return Image.rgb(r * 0.393 + g * 0.769 + b * 0.189, r * 0.349 + g * 0.686 + b * 0.168, r * 0.272 + g * 0.534 + b * 0.131);
	}
}
