/*
 * The operation that every filter provides: it takes an Image and returns the Image holding the
 * result.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

public interface IImageFilter {

	Image process(Image img);
}
