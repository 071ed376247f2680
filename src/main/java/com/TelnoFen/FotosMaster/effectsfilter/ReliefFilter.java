/*
 * Takes the grey difference across the diagonal and adds 128, so flat areas come out mid-grey.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Embossed: grey, with edges raised towards the top left.
 */
public class ReliefFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int v = img.gray(x - 1, y - 1) - img.gray(x + 1, y + 1) + 128;
		return Image.rgb(v, v, v);
	}
}
