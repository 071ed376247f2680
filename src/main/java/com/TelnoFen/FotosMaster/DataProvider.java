/*
 * Builds a fixed table of 48 preview image resource ids and a parallel list of 48 filter objects,
 * once when the class loads, and pairs them by index into gallery items. The static block fills
 * both sequences in matching order. getGalleryItems then walks the image ids and takes the filter
 * at the same position. Any reordering or insertion must therefore be made in both sequences
 * together, or previews and filters drift apart.
 */
package com.TelnoFen.FotosMaster;

import com.TelnoFen.FotosMaster.effectsfilter.AutoAdjustFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BannerFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BigBrotherFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BlackWhiteFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BlockPrintFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BrickFilter;
import com.TelnoFen.FotosMaster.effectsfilter.BrightContrastFilter;
import com.TelnoFen.FotosMaster.effectsfilter.CleanGlassFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ColorQuantizeFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ComicFilter;
import com.TelnoFen.FotosMaster.effectsfilter.EdgeFilter;
import com.TelnoFen.FotosMaster.effectsfilter.FeatherFilter;
import com.TelnoFen.FotosMaster.effectsfilter.FilmFilter;
import com.TelnoFen.FotosMaster.effectsfilter.FocusFilter;
import com.TelnoFen.FotosMaster.effectsfilter.GaussianBlurFilter;
import com.TelnoFen.FotosMaster.effectsfilter.Gradient;
import com.TelnoFen.FotosMaster.effectsfilter.IImageFilter;
import com.TelnoFen.FotosMaster.effectsfilter.InvertFilter;
import com.TelnoFen.FotosMaster.effectsfilter.LightFilter;
import com.TelnoFen.FotosMaster.effectsfilter.LomoFilter;
import com.TelnoFen.FotosMaster.effectsfilter.MistFilter;
import com.TelnoFen.FotosMaster.effectsfilter.MonitorFilter;
import com.TelnoFen.FotosMaster.effectsfilter.MosaicFilter;
import com.TelnoFen.FotosMaster.effectsfilter.NeonFilter;
import com.TelnoFen.FotosMaster.effectsfilter.NightVisionFilter;
import com.TelnoFen.FotosMaster.effectsfilter.NoiseFilter;
import com.TelnoFen.FotosMaster.effectsfilter.OilPaintFilter;
import com.TelnoFen.FotosMaster.effectsfilter.OldPhotoFilter;
import com.TelnoFen.FotosMaster.effectsfilter.PaintBorderFilter;
import com.TelnoFen.FotosMaster.effectsfilter.PixelateFilter;
import com.TelnoFen.FotosMaster.effectsfilter.RadialDistortionFilter;
import com.TelnoFen.FotosMaster.effectsfilter.RainBowFilter;
import com.TelnoFen.FotosMaster.effectsfilter.RectMatrixFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ReflectionFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ReliefFilter;
import com.TelnoFen.FotosMaster.effectsfilter.SaturationModifyFilter;
import com.TelnoFen.FotosMaster.effectsfilter.SceneFilter;
import com.TelnoFen.FotosMaster.effectsfilter.SepiaFilter;
import com.TelnoFen.FotosMaster.effectsfilter.SmashColorFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ThresholdFilter;
import com.TelnoFen.FotosMaster.effectsfilter.TintFilter;
import com.TelnoFen.FotosMaster.effectsfilter.VignetteFilter;
import com.TelnoFen.FotosMaster.effectsfilter.VintageFilter;
import com.TelnoFen.FotosMaster.effectsfilter.WaterWaveFilter;
import com.TelnoFen.FotosMaster.effectsfilter.XRadiationFilter;
import com.TelnoFen.FotosMaster.model.GalleryItem;

import java.util.ArrayList;

/**
 * Static list of filters and their preview images for the gallery.
 */
public class DataProvider {

	/**
	 * Fixes the length of both arrays, and the static block writes exactly this many ids. Raising
	 * it alone leaves zero ids at the end and makes getGalleryItems ask for a filter index the
	 * list lacks. Lowering it makes the static block overflow the array.
	 */
	public static final int SIZE = 48;

	public static int[] bitmap_ids = new int[SIZE];
	public static String[] titles = new String[SIZE];
	/**
	 * Static list holding one filter instance per gallery position; the same instances are handed
	 * out on every getGalleryItems call rather than fresh ones.
	 */
	public static ArrayList<IImageFilter> filters = new ArrayList<IImageFilter>();

	static {
		// Running write index; after the last assignment it equals 48, and each id lands at the
		// position of the filter added in the same order below.
		int i = 0;
		
		
		// Positions 0 through 8 all use the invert preview, so the eight filters from comic
		// through lomo show the same image as the invert filter at position 8.
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.invert_filter;
		bitmap_ids[i++] = R.drawable.blackwhite_filter;
		bitmap_ids[i++] = R.drawable.edge_filter;
		bitmap_ids[i++] = R.drawable.pixelate_filter;
		bitmap_ids[i++] = R.drawable.neon_filter;
		bitmap_ids[i++] = R.drawable.bigbrother_filter;
		bitmap_ids[i++] = R.drawable.monitor_filter;
		bitmap_ids[i++] = R.drawable.relief_filter;
		bitmap_ids[i++] = R.drawable.brightcontrast_filter;
		bitmap_ids[i++] = R.drawable.saturationmodity_filter;
		bitmap_ids[i++] = R.drawable.threshold_filter;
		bitmap_ids[i++] = R.drawable.noisefilter;
		bitmap_ids[i++] = R.drawable.banner_filter1;
		bitmap_ids[i++] = R.drawable.banner_filter2;
		bitmap_ids[i++] = R.drawable.rectmatrix_filter;
		bitmap_ids[i++] = R.drawable.blockprint_filter;
		bitmap_ids[i++] = R.drawable.brick_filter;
		bitmap_ids[i++] = R.drawable.gaussianblur_filter;
		bitmap_ids[i++] = R.drawable.light_filter;
		bitmap_ids[i++] = R.drawable.mosaic_filter;
		// Second mosaic preview: position 27 pairs with the mist filter and position 28 with the
		// mosaic filter, so both show this image.
		bitmap_ids[i++] = R.drawable.mosaic_filter;
		bitmap_ids[i++] = R.drawable.oilpaint_filter;
		bitmap_ids[i++] = R.drawable.radialdistortion_filter;
		bitmap_ids[i++] = R.drawable.reflection1_filter;
		bitmap_ids[i++] = R.drawable.reflection2_filter;
		bitmap_ids[i++] = R.drawable.saturationmodify_filter;
		bitmap_ids[i++] = R.drawable.smashcolor_filter;
		bitmap_ids[i++] = R.drawable.tint_filter;
		bitmap_ids[i++] = R.drawable.vignette_filter;
		bitmap_ids[i++] = R.drawable.autoadjust_filter;
		bitmap_ids[i++] = R.drawable.colorquantize_filter;
		bitmap_ids[i++] = R.drawable.waterwave_filter;
		bitmap_ids[i++] = R.drawable.vintage_filter;
		bitmap_ids[i++] = R.drawable.oldphoto_filter;
		bitmap_ids[i++] = R.drawable.sepia_filter;
		bitmap_ids[i++] = R.drawable.rainbow_filter;
		bitmap_ids[i++] = R.drawable.feather_filter;
		bitmap_ids[i++] = R.drawable.xradiation_filter;
		bitmap_ids[i++] = R.drawable.nightvision_filter;
		// Position 47 is paired with the null entry appended at the end of the filter list.
		bitmap_ids[i++] = R.drawable.saturationmodity_filter;
		// Filters are added in the same order as the ids above; for example the ninth add, invert,
		// lands at index 8 next to the last of the nine invert previews.
		filters.add(new ComicFilter());
		filters.add(new SceneFilter(5, Gradient.Scene1()));
		filters.add(new SceneFilter(5, Gradient.Scene2()));
		filters.add(new FilmFilter(80));
		filters.add(new FocusFilter());
		filters.add(new CleanGlassFilter());
		filters.add(new PaintBorderFilter(0xFF0000));
		filters.add(new LomoFilter());
		
		
		filters.add(new InvertFilter());
		
		filters.add(new BlackWhiteFilter());
		
		filters.add(new EdgeFilter());
		
		filters.add(new PixelateFilter());
		
		filters.add(new NeonFilter());
		
		filters.add(new BigBrotherFilter());
		
		filters.add(new MonitorFilter());
		
		filters.add(new ReliefFilter());
		
		filters.add(new BrightContrastFilter());
		
		filters.add(new SaturationModifyFilter());
		
		filters.add(new ThresholdFilter());
		
		filters.add(new NoiseFilter());
		
		// The two banner variants differ only in the boolean argument and sit at indices 20 and
		// 21, matching banner_filter1 and banner_filter2.
		filters.add(new BannerFilter(10, true));
		
		filters.add(new BannerFilter(10, false));
		
		filters.add(new RectMatrixFilter());
		
		filters.add(new BlockPrintFilter());
		
		filters.add(new BrickFilter());
		
		filters.add(new GaussianBlurFilter());
		
		filters.add(new LightFilter());
		
		filters.add(new MistFilter());
		
		filters.add(new MosaicFilter());
		
		filters.add(new OilPaintFilter());
		
		filters.add(new RadialDistortionFilter());
		
		// Reflection variants sit at indices 31 and 32, matching reflection1_filter and
		// reflection2_filter.
		filters.add(new ReflectionFilter(true));
		
		filters.add(new ReflectionFilter(false));
		
		// A second saturation instance at index 33, separate from the one at 17; the two are
		// paired with different preview resources.
		filters.add(new SaturationModifyFilter());
		
		filters.add(new SmashColorFilter());
		
		filters.add(new TintFilter());
		
		filters.add(new VignetteFilter());
		
		filters.add(new AutoAdjustFilter());
		
		filters.add(new ColorQuantizeFilter());
		
		filters.add(new WaterWaveFilter());
		
		filters.add(new VintageFilter());
		
		filters.add(new OldPhotoFilter());
		
		filters.add(new SepiaFilter());
		
		filters.add(new RainBowFilter());
		
		filters.add(new FeatherFilter());
		
		filters.add(new XRadiationFilter());
		
		filters.add(new NightVisionFilter());

		// The null entry brings the list to 48 so every image index has a filter slot; the gallery
		// item built from index 47 therefore receives a null filter.
		filters.add(null);
	}

	/**
	 * @return one item per preview image, paired with the filter at the same index
	 */
	public static ArrayList<GalleryItem> getGalleryItems() {
		// A new list is built on each call, but the filter objects inside it are the shared static
		// instances.
		ArrayList<GalleryItem> data = new ArrayList<GalleryItem>();

		// Loop length follows bitmap_ids, so the filter list must hold at least as many entries or
		// filters.get throws IndexOutOfBoundsException; every item gets an empty string as its
		// third argument.
		for (int i = 0; i < bitmap_ids.length; i++) {
			GalleryItem item = new GalleryItem(filters.get(i),bitmap_ids[i],"");
			data.add(item);
		}
		return data;
	}

}
