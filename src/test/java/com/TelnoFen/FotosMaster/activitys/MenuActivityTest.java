/*
 * Drives MenuActivity and PicCropper under Robolectric. A camera or gallery result opens
 * PicCropper on the chosen file, and its crop button hands the crop to the application and opens
 * MirrorActivity. Other tests follow the back key's rating dialog and app list, and the push
 * registration id on its way to reg.php. Each test starts a StandInServer on a free port and
 * points the JVM's HTTP proxy properties at it. Launches share one application and its
 * preferences, so what one launch keeps, the next one reads.
 */
package com.TelnoFen.FotosMaster.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.TelnoFen.FotosMaster.EntryActivity;
import com.TelnoFen.FotosMaster.R;
import com.edmodo.cropper.CropImageView;
import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.ServerSocket;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private HttpServer server;
	private EntryActivity app;

	@Before
	public void startServer() throws Exception {
		// AsyncTask work then finishes inside the call that started it, so assertions right after
		// a launch or click see its result.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		app = (EntryActivity) RuntimeEnvironment.getApplication();
		// sendIds is static and outlives a test.
		StandInServer.sendIds.clear();
		// Port 0 lets the system pick a free port, which is then read back from the server's
		// address.
		server = StandInServer.start(0);
		proxyTo(server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		// The proxy settings are JVM-wide and would otherwise outlive this server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private MenuActivity launch() {
		// Every call builds a new MenuActivity on the same application and runs it through create,
		// start and resume.
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/**
	 * Until the package manager lists this package, launches register no id.
	 */
	private void installServicesPackage() {
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf(app.getPackageManager()).installPackage(gsf);
	}

	private Bitmap cropperPicture(Intent cropIntent) {
		PicCropper cropper = Robolectric.buildActivity(PicCropper.class, cropIntent).setup().get();
		ImageView shown = (ImageView) cropper.findViewById(com.edmodo.cropper.R.id.ImageView_image);
		// Fails with ClassCastException unless the view shows a BitmapDrawable.
		return ((BitmapDrawable) shown.getDrawable()).getBitmap();
	}

	/** Plays the device's media store, which takes the camera's output file in. */
	public static class MediaStoreProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void cameraPhotoOpensInTheCropper() throws Exception {
		// Lets the menu's calls to the media store's authority reach MediaStoreProvider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		MenuActivity menu = launch();
		menu.findViewById(R.id.btn_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Plays the camera: the picture goes to the path the menu chose, and the result below
		// carries no data.
		Pictures.write(new File(output.getPath()), Pictures.make(60, 40));
		shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Intent crop = shadowOf(menu).getNextStartedActivity();
		assertEquals(output.getPath(), crop.getStringExtra("photo_path"));
		Bitmap shown = cropperPicture(crop);
		assertEquals(60, shown.getWidth());
		assertEquals(40, shown.getHeight());
	}

	@Test
	public void galleryPhotoOpensInTheCropper() throws Exception {
		MenuActivity menu = launch();
		menu.findViewById(R.id.btn_gallery).performClick();
		ShadowActivity.IntentForResult album = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		File photo = Pictures.write(new File(app.getFilesDir(), "photo.png"), Pictures.make(50, 30));
		shadowOf(menu).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(50, cropperPicture(shadowOf(menu).getNextStartedActivity()).getWidth());
	}

	@Test
	public void aCropperOpenedBeforeTheMenuStillFitsThePhotoToTheScreen() throws Exception {
		// With the statics zeroed, it is as if no MenuActivity had run, yet the 1000-pixel-wide
		// picture must still shrink, to 250 here.
		EntryActivity.Width = EntryActivity.Height = 0;
		File photo = Pictures.write(new File(app.getFilesDir(), "photo.png"), Pictures.make(1000, 30));
		assertEquals(250, cropperPicture(new Intent().putExtra("photo_path", photo.getPath())).getWidth());
	}

	@Test
	public void cropOpensTheMirrorWithTheCrop() throws Exception {
		File photo = Pictures.write(new File(app.getFilesDir(), "photo.png"), Pictures.make(50, 30));
		PicCropper cropper = Robolectric.buildActivity(PicCropper.class,
				new Intent().putExtra("photo_path", photo.getPath())).setup().get();
		RectF crop = ((CropImageView) cropper.findViewById(R.id.CropImageView)).getActualCropRect();
		cropper.findViewById(R.id.Button_crop).performClick();
		// The crop rectangle is float, so each side may be off by a pixel.
		assertEquals(Math.round(crop.width()), app.getCroppedImage().getWidth(), 1);
		assertEquals(Math.round(crop.height()), app.getCroppedImage().getHeight(), 1);
		assertEquals(MirrorActivity.class.getName(), shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cropper.isFinishing());
	}

	private AlertDialog pressBack(MenuActivity menu) {
		// Calls onKeyDown directly and returns whichever dialog was shown last.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work the click posted on the main thread before the test checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void maybeLaterFinishesWithoutRating() {
		MenuActivity menu = launch();
		// Maybe later: the menu finishes with no flag kept and nothing started.
		click(pressBack(menu), AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertFalse(menu.mShared.getBoolean(MenuActivity.KEY_IF_RATING, false));
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void onceRatedBackShowsTheServedAppList() {
		MenuActivity menu = launch();
		// The negative button rates and keeps the flag in the shared preferences, so the next
		// launch on the same application shows a list instead of this dialog.
		click(pressBack(menu), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(menu.isFinishing());
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("market://"));

		MenuActivity next = launch();
		AlertDialog more = pressBack(next);
		// The items are the lines StandInServer's api/a.php answers, in order.
		assertArrayEquals(new CharSequence[] { "market://details?id=com.example.notes", "market://details?id=com.example.weather" },
				shadowOf(more).getItems());
		assertFalse(next.isFinishing());
		shadowOf(more).clickOnItem(1);
		assertEquals("market://details?id=com.example.weather", shadowOf(next).getNextStartedActivity().getDataString());
	}

	@Test
	public void aLaterStartSendsTheKeptIdToTheServer() {
		launch();
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		installServicesPackage();
		// The second launch registers and keeps an id but sends nothing yet.
		launch();
		String regId = GCMRegistrar.getRegistrationId(app);
		assertNotEquals("", regId);
		assertTrue(StandInServer.sendIds.isEmpty());
		// The third launch sends the kept id to reg.php and leaves it as it was.
		launch();
		assertEquals(regId, StandInServer.sendIds.get(0));
		assertEquals(regId, GCMRegistrar.getRegistrationId(app));
	}

	@Test
	public void anUnreachableServerUnregisters() throws Exception {
		installServicesPackage();
		launch();
		// A bound and closed socket gives a port nothing listens on, so the next request through
		// the proxy fails to connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		proxyTo(closed.getLocalPort());
		launch();
		// After the failed send, the kept id is gone.
		assertEquals("", GCMRegistrar.getRegistrationId(app));
	}
}
