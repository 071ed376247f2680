/*
 * Pairs a filter with bitmap_id and a title; all three are set once in the constructor and only
 * read afterwards.
 */
package com.TelnoFen.FotosMaster.model;

import com.TelnoFen.FotosMaster.effectsfilter.IImageFilter;

/**
 * One entry of the filter gallery: the filter, its preview image and its title.
 */
public class GalleryItem {

	private IImageFilter filter;
	private int bitmap_id;
	private String title;

	public GalleryItem(IImageFilter filter, int bitmap_id, String title) {
		this.filter = filter;
		this.bitmap_id = bitmap_id;
		this.title = title;
	}

	public IImageFilter getFilter() {
		return filter;
	}

	public int getBitmap_id() {
		return bitmap_id;
	}

	public String getTitle() {
		return title;
	}
}
