/*
 * Turns grey below 128 black and everything else white.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Black where the picture is dark, white where it is light.
 */
public class ThresholdFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return img.gray(x, y) < 128 ? 0xFF000000 : 0xFFFFFFFF;
	}
}
