/*
 * Start screen: it shows ads, registers for GCM, and lets the user pick a photo from the camera or
 * the gallery. The picked photo's file path goes to PicCropper in an intent extra. onCreate stores
 * the screen size in static EntryActivity fields and loads one interstitial. On Back, a
 * SharedPreferences flag decides between showing that ad with JiFenExit's showMore or showing a
 * rating dialog. The dialog's buttons finish the activity, and "Rate Now" sets the flag. addGCM
 * starts a background server registration, and onDestroy cancels it if it is still running.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.TelnoFen.FotosMaster.AppControl;
import com.TelnoFen.FotosMaster.CheckPackage;
import com.TelnoFen.FotosMaster.Constanct;
import com.TelnoFen.FotosMaster.EntryActivity;
import com.TelnoFen.FotosMaster.JiFenExit;
import com.TelnoFen.FotosMaster.R;
import com.TelnoFen.FotosMaster.ServerUtilities;
import com.TelnoFen.FotosMaster.utils.BitmapUtil;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
	private AppControl appControl;
	private InterstitialAd interstitial;
	private static final String TAG = "MainActivity";
	/**
	 * Null until onCreate assigns it, so onKeyDown and Rate depend on onCreate having run first.
	 */
	SharedPreferences mShared = null;
	public static final String SHARED_MAIN_XML = "main.xml";
	public static final String SHARED_MAIN = "main";
	public static final String KEY_IF_RATING = "rating";
	private static final String APP_MARKET = "market://details?id=com.Fotos.PhotoEditor";
	private static final String URL_MARKET = "market://search?q=pub:Example Publisher";
	public JiFenExit jf;
	/**
	 * Set by onActivityResult from the gallery URI or from the camera path, then handed to
	 * PicCropper; null until a pick succeeds.
	 */
	private String photoPath = null;
	//GCM
		AsyncTask<Void, Void, Void> mRegisterTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This file holds the rating flag checked on Back.
		mShared = getSharedPreferences(SHARED_MAIN, Context.MODE_PRIVATE);
				//广告
				AdView mAdView = (AdView) findViewById(R.id.adViewArea1);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);
				// Only this load in onCreate fills the interstitial, because displayInterstitial
				// shows an ad without requesting another.
				interstitial = new InterstitialAd(MenuActivity.this);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.setAdListener(new AdListener() {
			        public void onAdLoaded() {
			        }

			        public void onAdFailedToLoad(int errorCode) {
			        }
			    });
				AdRequest adRequest2 = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest2);
				
		// These static fields are read by PicCropper as decode bounds, and PicCropper measures the
		// screen itself when they are still zero.
		EntryActivity.Width = getWindowManager().getDefaultDisplay()
				.getWidth();
		EntryActivity.Height = getWindowManager().getDefaultDisplay()
				.getHeight();
		addGCM();
		appControl = new AppControl();
		jf = new JiFenExit(this, "http://api.example/api/a.php?cid=003003");
		// jf is built here, before any Back press can reach jf.showMore in onKeyDown.
		jf.addJFQ();
		init();
	}

	@Override
	public void findViewById() {

	}

	@Override
	public void setListener() {

	}

	@Override
	public void init() {
		// This is Activity's findViewById(int), not the empty no-argument findViewById above.
		findViewById(R.id.btn_camera).setOnClickListener(this);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// onActivityResult uses the request codes to decide where the photo path comes from.
		switch (v.getId()) {
		case R.id.btn_camera:
			// The camera intent comes from the same appControl that later answers getPhotoPath, so
			// the path it prepared is still available when the result arrives.
			Intent intent_openCamera = appControl.openCamera(MenuActivity.this);
			startActivityForResult(intent_openCamera, Constanct.REQUEST_CODE_CAMERA);
			break;
		case R.id.btn_gallery:
			Intent intent_openAlbum = appControl.openAlbum(MenuActivity.this);
			startActivityForResult(intent_openAlbum, Constanct.REQUEST_CODE_SELECT_PHOTO);
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or shot is ignored, so PicCropper is started only when the picker
		// reports RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == Constanct.REQUEST_CODE_SELECT_PHOTO) {
				if (resultCode == Activity.RESULT_OK) {
					// The gallery returns a content URI, which BitmapUtil.getPath turns into a
					// file path because PicCropper decodes from a path.
					Uri photoUri = data.getData();
					photoPath = BitmapUtil.getPath(this, photoUri);					
				}
			} else if (requestCode == Constanct.REQUEST_CODE_CAMERA) {
				if (requestCode == Constanct.REQUEST_CODE_CAMERA) {
					if (resultCode == Activity.RESULT_OK) {
						photoPath = appControl.getPhotoPath();
					}
				}
			}
			// PicCropper reads the path back from the PHOTO_PATH extra.
			Intent intent = new Intent(MenuActivity.this, PicCropper.class);
			startActivity(intent.putExtra(Constanct.PHOTO_PATH, photoPath));			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true suppresses the default Back handling, so this method does not finish the
		// activity; in the unrated case only the dialog buttons finish it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mShared.getBoolean(KEY_IF_RATING, false)) {
				displayInterstitial();
				jf.showMore();
			} else {
				MyshowDialog();
			}
			return true;
		} 
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shown on each Back press until "Rate Now" is chosen, because only Rate sets KEY_IF_RATING.
	 * "Maybe Later" shows the interstitial, and both buttons finish the activity.
	 */
	public void MyshowDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.five_star);
		builder.setTitle("Rate Me");
		builder.setMessage("If this app inspire you,please rate me,thanks!");
		builder.setPositiveButton("Maybe Later",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						displayInterstitial();
						MenuActivity.this.finish();

					}
				});
		builder.setNegativeButton("Rate Now",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Rate();
						MenuActivity.this.finish();

					}
				});
		builder.create().show();
	}

	/**
	 * Opens the store page and then stores the flag; commit writes synchronously, so the next Back
	 * press already skips the dialog.
	 */
	public void Rate() {
		Uri uri = Uri.parse(APP_MARKET);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
		SharedPreferences.Editor editor01 = mShared.edit();
		editor01.putBoolean(KEY_IF_RATING, true);
		editor01.commit();
	}
	/**
	 * Shows the ad only if the load from onCreate has completed; otherwise nothing happens.
	 */
	public void displayInterstitial() {
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	/**
	 * Cancels a server registration still in flight. Any exception from GCMRegistrar.onDestroy is
	 * swallowed so that super.onDestroy always runs.
	 */
	@Override
    protected void onDestroy() {
        // Cancel AsyncTask
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);
        }

        try {
            // Clear internal resources.
            GCMRegistrar.onDestroy(this);

        } catch (Exception e) {
        }
        super.onDestroy();
    }
	
	/**
	 * Registration is attempted only when the com.google.android.gsf package is installed. An
	 * empty registration id starts a GCM registration. An existing id is sent to the app server on
	 * a background task.
	 */
	public void addGCM()
	{
		CheckPackage ck = new CheckPackage();
		boolean isInstall = ck.isInstall("com.google.android.gsf", this);
		if (isInstall) {
	        final String regId = GCMRegistrar.getRegistrationId(this);
	       
	        if (regId.equals("")) {
	            // Automatically registers application on startup.
	            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
	        } else {
	            // Register on the server, but not in the UI thread.
	            final MenuActivity activity = this;
	            mRegisterTask = new AsyncTask<Void, Void, Void>() {

	                @Override
	                protected Void doInBackground(Void... params) {
	                    // ServerUtilities.register runs in doInBackground because it talks to the
	                    // server. If it returns false, the device is unregistered from GCM so that
	                    // the two sides stay consistent.
	                    boolean registered =
	                            ServerUtilities.register(activity, regId);

	                    // Registration with the app server failed, so
	                    // unregister the device from GCM.
	                    if (!registered) {
	                        GCMRegistrar.unregister(activity);
	                    }
	                    return null;
	                }

	                @Override
	                protected void onPostExecute(Void result) {
	                    // Clearing the field once the task has finished leaves onDestroy nothing
	                    // to cancel.
	                    mRegisterTask = null;
	                }

	            };
	            mRegisterTask.execute(null, null, null);
	        }
		}
	}

}
