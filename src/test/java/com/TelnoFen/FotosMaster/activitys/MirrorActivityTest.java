/*
 * Tests MirrorActivity, which shows a cropped picture set on the application beside its mirror
 * image, 2 W by H. Gallery items carry filters that processImageTask applies to the mirror half.
 * The btn_caozuo button sends the picture through FeatherActivity by way of a content Uri, and the
 * edited file comes back as the new crop; save, share and set are checked after that. Each test
 * starts from a fresh W by H picture from Pictures, with AsyncTasks run inline, and some filter
 * classes are also run on their own.
 */
package com.TelnoFen.FotosMaster.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;

import com.TelnoFen.FotosMaster.DataProvider;
import com.TelnoFen.FotosMaster.EntryActivity;
import com.TelnoFen.FotosMaster.R;
import com.TelnoFen.FotosMaster.effectsfilter.BannerFilter;
import com.TelnoFen.FotosMaster.effectsfilter.FilmFilter;
import com.TelnoFen.FotosMaster.effectsfilter.Gradient;
import com.TelnoFen.FotosMaster.effectsfilter.IImageFilter;
import com.TelnoFen.FotosMaster.effectsfilter.Image;
import com.TelnoFen.FotosMaster.effectsfilter.PaintBorderFilter;
import com.TelnoFen.FotosMaster.effectsfilter.ReflectionFilter;
import com.TelnoFen.FotosMaster.effectsfilter.SceneFilter;
import com.TelnoFen.FotosMaster.model.GalleryItem;
import com.aviary.android.feather.FeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MirrorActivityTest {

	/**
	 * Width and height differ, so a filter or mirror that swaps axes fails the size checks.
	 */
	private static final int W = 24, H = 16;
	private EntryActivity app;
	private MirrorActivity mirror;

	@Before
	public void startWithCrop() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		app = (EntryActivity) RuntimeEnvironment.getApplication();
		// Set before the activity is built, since setup already shows the crop.
		app.setCroppedImage(Pictures.make(W, H));
		mirror = Robolectric.buildActivity(MirrorActivity.class).setup().get();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) ((MyImageView) mirror.findViewById(R.id.imageView_Reflection)).getDrawable()).getBitmap();
	}

	@Test
	public void showsTheCropBesideItsMirror() {
		Bitmap shown = shown();
		assertEquals(2 * W, shown.getWidth());
		assertEquals(H, shown.getHeight());
		// The picture is mirrored across the vertical axis: crop column 0 lands at shown column 2
		// W - 1 (47 here), while the left half is the crop as it was.
		assertEquals(app.getCroppedImage().getPixel(0, 5), shown.getPixel(2 * W - 1, 5));
		assertEquals(app.getCroppedImage().getPixel(3, 5), shown.getPixel(3, 5));
	}

	@Test
	public void everyGalleryItemButTheLastFiltersTheMirror() {
		ArrayList<GalleryItem> items = DataProvider.getGalleryItems();
		assertEquals(48, items.size());
		// The right half: W columns from x = W, in rows of W pixels.
		int[] mirrored = Pictures.pixels(shown(), W, W);
		for (int i = 0; i < 47; i++) {
			// Calls doInBackground directly on this thread; the result is only the filtered half,
			// W by H.
			Bitmap result = mirror.new processImageTask(items.get(i)).doInBackground();
			assertNotNull("item " + i, result);
			assertEquals(W, result.getWidth());
			assertEquals(H, result.getHeight());
			// Every filter must change at least one pixel of the mirror.
			assertFalse("item " + i + " left the picture as it was", Arrays.equals(mirrored, Pictures.pixels(result, 0, W)));
		}
		assertNull(items.get(47).getFilter());
		assertNull(mirror.new processImageTask(items.get(47)).doInBackground());
	}

	private static void assertDiffer(IImageFilter one, IImageFilter other) {
		// Each filter gets its own new picture, so one filter's changes can't reach the other's
		// input.
		Image[] images = { one.process(new Image(Pictures.make(W, H))), other.process(new Image(Pictures.make(W, H))) };
		for (Image img : images) {
			img.copyPixelsFromBuffer();
		}
		assertFalse(Arrays.equals(Pictures.pixels(images[0].getImage(), 0, W), Pictures.pixels(images[1].getImage(), 0, W)));
	}

	@Test
	public void filterArgumentsChangeTheResult() {
		// Each pair differs in one argument only.
		assertDiffer(new BannerFilter(10, true), new BannerFilter(10, false));
		assertDiffer(new ReflectionFilter(true), new ReflectionFilter(false));
		assertDiffer(new SceneFilter(5, Gradient.Scene1()), new SceneFilter(5, Gradient.Scene2()));
		assertDiffer(new SceneFilter(2, Gradient.Scene1()), new SceneFilter(8, Gradient.Scene1()));
		assertDiffer(new PaintBorderFilter(0xFF0000), new PaintBorderFilter(0x0000FF));
		assertDiffer(new FilmFilter(0), new FilmFilter(80));
	}

	@Test
	public void tappingAFilterReplacesTheRightHalf() {
		// The mirror puts crop column W - 1 at shown column W (23 goes to 24 here), so inverting
		// should turn that pixel into 0xFFFFFF minus its colour.
		int inverted = 0xFFFFFF - (app.getCroppedImage().getPixel(W - 1, 3) & 0xFFFFFF);
		// Item 8 inverts.
		((Gallery) mirror.findViewById(R.id.mGallery)).performItemClick(null, 8, 8);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2 * W, shown().getWidth());
		int got = shown().getPixel(W, 3);
		// Only green and red are compared, each to within 8 levels.
		assertEquals(inverted >> 8 & 0xFF, got >> 8 & 0xFF, 8);
		assertEquals(inverted >> 16 & 0xFF, got >> 16 & 0xFF, 8);
	}

	@Test
	public void theEditedFileReplacesThePicture() {
		// Plays the media store for MediaStore.insertImage: what the app writes, the editor reads.
		final ByteArrayOutputStream stored = new ByteArrayOutputStream();
		Uri media = Uri.parse("content://media/external/images/media/7");
		// Inserts then get id 7, so the Uri that MediaStore.insertImage returns is this one; its
		// writes land in stored, and reading it replays them.
		shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(7);
		shadowOf(app.getContentResolver()).registerOutputStream(media, stored);
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(media, () -> new ByteArrayInputStream(stored.toByteArray()));
		mirror.findViewById(R.id.btn_caozuo).performClick();
		Intent editor = shadowOf(mirror).getNextStartedActivityForResult().intent;
		// Built with the editor intent, FeatherActivity reads the picture back, writes it to a
		// file and finishes with RESULT_OK.
		Activity feather = Robolectric.buildActivity(FeatherActivity.class, editor).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(feather).getResultCode());
		shadowOf(mirror).receiveResult(editor, Activity.RESULT_OK, shadowOf(feather).getResultIntent());
		assertEquals("save to camera success", ShadowToast.getTextOfLatestToast());
		// The edited file holds the whole picture, crop and mirror: it becomes the crop.
		assertEquals(2 * W, app.getCroppedImage().getWidth());
		assertEquals(2 * W, shown().getWidth());
		// Later filters start from the edited picture, tap after tap.
		for (int tap = 0; tap < 2; tap++) {
			Bitmap before = shown();
			((Gallery) mirror.findViewById(R.id.mGallery)).performItemClick(null, 8, 8);
			shadowOf(Looper.getMainLooper()).idle();
			assertNotSame(before, shown());
			// Width 4 W is the 2 W edited crop beside its 2 W mirror, and each tap gives a new
			// bitmap.
			assertEquals(4 * W, shown().getWidth());
		}
	}

	@Test
	public void anEditedUriWithNoFileIsAnError() {
		// The content Uri has no provider behind it, so the crop keeps width W.
		mirror.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nothing/1")).putExtra("bitmap-changed", true));
		assertEquals("error try it again", ShadowToast.getTextOfLatestToast());
		assertEquals(W, app.getCroppedImage().getWidth());
	}

	@Test
	public void saveWritesANewPicture() throws InterruptedException {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		mirror.findViewById(R.id.btn_save).performClick();
		// The save's toast is not there at once, so the test polls up to 200 times at 20 ms (4 s),
		// idling the main looper each round.
		for (int i = 0; i < 200 && !"save picture finish".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("save picture finish", ShadowToast.getTextOfLatestToast());
		File[] saved = pictures.listFiles();
		assertEquals(1, saved.length);
		// The saved file holds the whole shown picture, crop and mirror.
		assertEquals(2 * W, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}

	@Test
	public void shareOffersTheSavedPicture() {
		mirror.findViewById(R.id.btn_share).performClick();
		// The started intent wraps the send intent in EXTRA_INTENT.
		Intent send = shadowOf(mirror).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getType().startsWith("image/"));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The picture must be on disk before sharing: the stream Uri must name an existing file.
		assertTrue(new File(stream.getPath()).isFile());
	}

	@Test
	public void setShowsItsPopup() {
		mirror.findViewById(R.id.btn_set).performClick();
		// Popup windows are tracked by the application's shadow, not the activity's.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}
}
