/*
 * Picks colours along a list of stops placed at even spacing.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Colours spread evenly from the top (0) to the bottom (1) of a picture.
 */
public class Gradient {

	private final int[] colors;

	public Gradient(int... colors) {
		this.colors = colors;
	}

	public int getColor(float t) {
		float p = t * (colors.length - 1);
		// The index is held to the last pair, so t = 1 gives the last stop; at least two colours
		// are needed.
		int i = Math.min((int) p, colors.length - 2);
		// With three stops, t = 0.75 gives p = 1.5, so colours 1 and 2 are mixed half and half.
		return Image.mix(colors[i], colors[i + 1], p - i);
	}

	/** Sunset: orange, pink, deep blue. */
	public static Gradient Scene1() {
		return new Gradient(0xFFFF8C00, 0xFFFF3CAC, 0xFF2B1E73);
	}

	/** Sea: sky blue, blue, green. */
	public static Gradient Scene2() {
		return new Gradient(0xFF00C6FF, 0xFF0072FF, 0xFF00B050);
	}
}
