/*
 * Editing screen for the image cropped in PicCropper, which it reads from the application object.
 * init shows a version built by BitmapUtil.createReflectedImage. Tapping a filter in the gallery
 * runs processImageTask, which mirrors the crop horizontally, filters it, and lays the original
 * and the filtered mirror side by side in one bitmap. That bitmap replaces reflection_bitmap,
 * which the save, share and Aviary edit buttons all act on. A result from the Aviary editor
 * replaces both reflection_bitmap and the shared cropped image with the edited file. A single
 * ProgressDialog is shared by saving and filtering.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.TelnoFen.FotosMaster.AppControl;
import com.TelnoFen.FotosMaster.DataProvider;
import com.TelnoFen.FotosMaster.R;
import com.TelnoFen.FotosMaster.effectsfilter.Image;
import com.TelnoFen.FotosMaster.model.GalleryItem;
import com.TelnoFen.FotosMaster.utils.BitmapUtil;
import com.aviary.android.feather.FeatherActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MirrorActivity extends BaseActivity implements View.OnClickListener,
	AdapterView.OnItemClickListener {

	/**
	 * The bitmap on screen and the source for save, share and edit; each replacement clears or
	 * recycles the previous one.
	 */
	private Bitmap reflection_bitmap;
	private MyImageView imageView_reflection;
	private Button btn_caozuo, btn_save, btn_set, btn_share;
	private GalleryAdapter adapter;
	private Gallery mGallery;
	private InterstitialAd interstitial;
	//-----------------------------------------//
	static final int SAVE_FINISH = 1;
	// ------------封装------------//
	private AppControl appControl;
	/**
	 * Created lazily and then reused, so its title stays the one given by whichever action first
	 * created it.
	 */
	private ProgressDialog dialog;
	// ------------滤镜参数-----------//
	private int galleryItem_Width, galleryItem_Height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reflection_layout);
		// 广告
		AdView mAdView = (AdView) findViewById(R.id.adViewArea2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(MirrorActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdListener() {
	        public void onAdLoaded() {
	        }

	        public void onAdFailedToLoad(int errorCode) {
	        }
	    });
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);
		// Gallery thumbnails are square and a quarter of the screen width; for example, a
		// 1080-pixel-wide screen gives 270 by 270 items.
		galleryItem_Width = getWindowManager().getDefaultDisplay().getWidth() / 4;
		galleryItem_Height = galleryItem_Width;

		// setListener attaches handlers to the views that findViewById looks up, and init writes
		// into imageView_reflection, so this order is required.
		findViewById();
		setListener();
		init();
	}

	@Override
	public void findViewById() {
		imageView_reflection = (MyImageView) findViewById(R.id.imageView_Reflection);
		mGallery = (Gallery) findViewById(R.id.mGallery);
		btn_caozuo = (Button) findViewById(R.id.btn_caozuo);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_set = (Button) findViewById(R.id.btn_set);
		btn_share = (Button) findViewById(R.id.btn_share);
	}

	@Override
	public void setListener() {
		btn_caozuo.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_set.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		mGallery.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		appControl = new AppControl();
		// Any earlier bitmap is recycled before a new one is built, so repeated init calls do not
		// keep old pixel buffers.
		if (reflection_bitmap != null && !reflection_bitmap.isRecycled()) {
			reflection_bitmap.recycle();
			reflection_bitmap = null;
			System.gc();
		}
		reflection_bitmap = BitmapUtil.createReflectedImage(entryActivity
				.getCroppedImage());
		imageView_reflection.setImageBitmap(reflection_bitmap);
		adapter = new GalleryAdapter(MirrorActivity.this);
		// The filter list comes from DataProvider; getCount treats a null list as empty.
		adapter.setGalleryItem(DataProvider.getGalleryItems());
		mGallery.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	// ---------设置按钮行为--------------//
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_caozuo:
			
			// displayInterstitial2 also requests the next ad, so each button press can show a
			// fresh one.
			displayInterstitial2();
			
			Intent newIntent = new Intent(MirrorActivity.this,
					FeatherActivity.class);
			newIntent.setType("image/*");
			// insertImage writes the current bitmap into the media store and returns a content URI
			// string, which is given to the editor as its data. Request code 1 is the one handled
			// in onActivityResult.
			Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
					getContentResolver(), reflection_bitmap, null, null));
			newIntent.setData(uri);
			// ----另外一个参数-----
			newIntent.putExtra("extra-api-key-secret", "YOUR_AVIARY_API_SECRET");
			startActivityForResult(newIntent,1);
			break;

		case R.id.btn_save:
			displayInterstitial2();
			if (dialog == null) {
				dialog = createDialog("saving piture..");
			}
			dialog.show();
			// Saving runs off the UI thread on its own copy, as a filter that finishes meanwhile
			// recycles reflection_bitmap; the finish toast is routed through mHandle.
			final Bitmap toSave = reflection_bitmap.copy(reflection_bitmap.getConfig(), false);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Runs off the UI thread. The copy is cleared once saved, and the toast is
					// posted through mHandle.
					appControl.savePic(entryActivity, toSave);
					BitmapUtil.clearBitmap(toSave);
					dialog.dismiss();
					mHandle.sendEmptyMessage(SAVE_FINISH);
				}
			}).start();
			break;

		case R.id.btn_share:
			displayInterstitial2();
			Intent intent = appControl.sharePic(entryActivity, reflection_bitmap);
			Intent chooser = Intent.createChooser(intent, "");
			startActivity(chooser);

			break;

		case R.id.btn_set:
			View view = LayoutInflater.from(MirrorActivity.this).inflate(
					R.layout.popupwindow, null);
			final PopupWindow pop = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, false);
			// A background drawable is set together with outside touch so that tapping outside the
			// popup dismisses it.
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			System.out.println("view.getHeight()"+view.getHeight()+"--"+view.getWidth());
			// The vertical offset of -600 pixels places the popup above its usual position below
			// the anchor button.
			pop.showAsDropDown(v, 0, -300*2);
			break;
		}
	}

	private ProgressDialog createDialog(String title) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle(title);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog == null) {
			dialog = createDialog("please wait...");
		}
		// Dismissed in processImageTask.onPostExecute, whether or not filtering produced a bitmap.
		dialog.show();
		GalleryItem item = (GalleryItem) adapter.getItem(position);
		processImageTask imageTask = new processImageTask(item);
		imageTask.execute();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SAVE_FINISH:
				Toast.makeText(entryActivity, "save picture finish", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
			
		}
	};
	// ------------------------------//
	public class processImageTask extends AsyncTask<Void, Void, Bitmap> {
		/**
		 * Filter choice captured at click time; a null item or a null filter makes doInBackground
		 * return null.
		 */
		final GalleryItem item;

		public processImageTask(GalleryItem item) {
			this.item = item;
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			// 进行图片处理
			if (item != null && item.getFilter() != null) {
				Image img = null;
				try {
					Bitmap bitmap1 = entryActivity.getCroppedImage();
					int mWidth = bitmap1.getWidth();
					int mHeight = bitmap1.getHeight();
					
					// mirror the cropped image horizontally
					Matrix matrix = new Matrix();
					// A scale of -1 on x mirrors the image left to right at the same size.
					matrix.preScale(-1f, 1f);
					
					Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0, mWidth, mHeight,matrix, false);
					
					// Locking on the filter object keeps two tasks for the same gallery item from
					// running one filter instance at the same time.
					synchronized (item.getFilter()) {
						img = new Image(bitmap);
						img = item.getFilter().process(img);
						// Pixels processed in the Image buffer are copied back into its bitmap
						// before getImage returns it.
						img.copyPixelsFromBuffer();
						return img.getImage();
					}

				} catch (Exception e) {
					if (img != null && img.destImage.isRecycled()) {
						img.destImage.recycle();
						img.destImage = null;
						System.gc();
					}
				} finally {
					if (img != null && img.image.isRecycled()) {
						img.image.recycle();
						img.image = null;
						System.gc();
					}
				}

			}
			// Reached when there is no filter or processing threw, which leaves the displayed
			// image unchanged.
			return null;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				super.onPostExecute(result);
				int w = entryActivity.getCroppedImage().getWidth();
				int h = entryActivity.getCroppedImage().getHeight();

				// The output is twice as wide as the crop: the original goes at x=0 and the
				// filtered mirror at x=w. For example, a 400x300 crop gives an 800x300 RGB_565
				// bitmap.
				int w_new = w * 2;
				try {
					Bitmap output = Bitmap.createBitmap(w_new, h,
							Bitmap.Config.RGB_565);
					Canvas canvas = new Canvas(output);
					canvas.drawBitmap(entryActivity.getCroppedImage(), 0, 0,
							null);
					canvas.drawBitmap(result, w, 0, null);
					imageView_reflection.setImageBitmap(output);

					// The old reflection and the intermediate result are cleared only after the
					// composite has been drawn and shown.
					BitmapUtil.clearBitmap(reflection_bitmap);
					BitmapUtil.clearBitmap(result);
					reflection_bitmap = output;
				} catch (Exception e) {

				}

			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled edits keep the current image.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:			
				Uri mImageUri = data.getData();
				Bundle extra = data.getExtras();
				String filePath = null;
				if (extra != null) {
					extra.getBoolean("bitmap-changed");
					 // The edited image's URI is resolved to a file path so that it can be
					 // refreshed in the gallery and decoded.
					 filePath = AppControl.getFilePathFromUri(MirrorActivity.this, mImageUri,
							null, null, null, null);
					appControl.refreshGallery(MirrorActivity.this, filePath);
					Toast.makeText(MirrorActivity.this, "save to camera success",
							Toast.LENGTH_LONG).show();
						
					if (filePath != null) {
						// The file is decoded twice, so the displayed bitmap and the shared
						// cropped image are separate objects. Later filters then start from the
						// edited image.
						reflection_bitmap = BitmapFactory.decodeFile(filePath);
						entryActivity.setCroppedImage(BitmapFactory.decodeFile(filePath));
						imageView_reflection.setImageBitmap(reflection_bitmap);
					} else {
						Toast.makeText(MirrorActivity.this, "error try it again",
								Toast.LENGTH_LONG).show();
					}
				}
			default:
				break;
			}
		}

	}
	
	public void displayInterstitial2() {
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		  // A new ad is requested on every call, including after a show, so the next press has one
		  // loading.
		  interstitial.loadAd(new AdRequest.Builder().build());
		}
	
	
	
	// ----------filter的adpater------------//

	private class GalleryAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private Context context;
		private ArrayList<GalleryItem> items;

		public GalleryAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * The list is held by reference and not copied.
		 */
		public void setGalleryItem(ArrayList<GalleryItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no view to recycle. The square thumbnail
			// size is set only here, and recycled rows keep it through the ViewHolder tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.gallery_item, parent,
						false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.mImageView);
				holder.imageView.setLayoutParams(new FrameLayout.LayoutParams(galleryItem_Width,
						galleryItem_Height));

				holder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GalleryItem item = items.get(position);
			if (item != null) {
				holder.imageView.setImageResource(item.getBitmap_id());
				holder.title.setText(item.getTitle());
			}
			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			TextView title;
		}
	}
}
