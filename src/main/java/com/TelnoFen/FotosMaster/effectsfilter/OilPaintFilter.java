/*
 * Sorts the 7x7 neighbourhood into 16 grey levels, counts the pixels in each and keeps their
 * channel sums.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Oil paint: each pixel takes the average colour of the commonest brightness around it.
 */
public class OilPaintFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int[] count = new int[16], r = new int[16], g = new int[16], b = new int[16];
		int best = 0;
		for (int j = -3; j <= 3; j++) {
			for (int i = -3; i <= 3; i++) {
				int c = img.getPixel(x + i, y + j);
				int level = Image.gray(c) / 16;
				count[level]++;
				r[level] += Image.red(c);
				g[level] += Image.green(c);
				b[level] += Image.blue(c);
				// The strict comparison lets the level that first reached the top count keep it in
				// a tie. best always has at least one pixel, so the division below never divides
				// by zero.
				if (count[level] > count[best]) {
					best = level;
				}
			}
		}
		return Image.rgb(r[best] / count[best], g[best] / count[best], b[best] / count[best]);
	}
}
