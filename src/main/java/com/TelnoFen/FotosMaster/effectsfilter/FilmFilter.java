/*
 * Reddens each pixel by 10, lowers its blue by 10, and adds the same random grain to all channels.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import java.util.Random;

/**
 * Film grain: a grey noise whose strength is the density, on slightly warmed colours.
 */
public class FilmFilter extends PixelFilter {

	private final int density;
	private final Random random = new Random();

	public FilmFilter(int density) {
		this.density = density;
	}

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		// The grain covers about ±density/2: density 20 gives -10 to 10. The density must not be
		// negative, because Random.nextInt throws for bounds below 1.
		int grain = random.nextInt(density + 1) - density / 2;
		return Image.rgb(Image.red(c) + 10 + grain, Image.green(c) + grain, Image.blue(c) - 10 + grain);
	}
}
