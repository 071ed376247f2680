/*
 * Integer division puts each channel into one of four levels, which become 0, 85, 170 or 255.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * 64 colours: four levels a channel.
 */
public class ColorQuantizeFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		return Image.rgb(Image.red(c) / 64 * 85, Image.green(c) / 64 * 85, Image.blue(c) / 64 * 85);
	}
}
