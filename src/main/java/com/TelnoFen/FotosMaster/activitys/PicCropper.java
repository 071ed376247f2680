/*
 * Crop screen. It decodes the photo whose path MenuActivity passed in the PHOTO_PATH extra,
 * limited to the screen size, and shows it in a CropImageView. When the crop button is pressed,
 * the crop is stored in the application object, MirrorActivity is started and this activity
 * finishes. The crop travels through EntryActivity and not through the intent, which is why
 * MirrorActivity reads getCroppedImage.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.TelnoFen.FotosMaster.Constanct;
import com.TelnoFen.FotosMaster.EntryActivity;
import com.TelnoFen.FotosMaster.R;
import com.TelnoFen.FotosMaster.utils.BitmapUtil;
import com.edmodo.cropper.CropImageView;

public class PicCropper extends BaseActivity implements View.OnClickListener{

	private CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropper_layout);
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		entryActivity=(EntryActivity) getApplication();		
		String photoPath = getIntent().getStringExtra(Constanct.PHOTO_PATH);
		// MenuActivity normally sets these static sizes; if either is still zero, they are
		// measured here so the decode below gets nonzero bounds.
		if (EntryActivity.Width == 0 || EntryActivity.Height == 0) {
			EntryActivity.Width = getWindowManager().getDefaultDisplay().getWidth();
			EntryActivity.Height = getWindowManager().getDefaultDisplay().getHeight();
		}
		// The file is decoded within the screen width and height in ARGB_8888.
		Bitmap bitmap = BitmapUtil.getBmpFromFile(photoPath, EntryActivity.Width, EntryActivity.Height, Bitmap.Config.ARGB_8888);
		cropImageView.setImageBitmap(bitmap);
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
		findViewById(R.id.Button_crop).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only Button_crop is registered, so the click needs no id check.
		Bitmap croppedImage = cropImageView.getCroppedImage();
		entryActivity.setCroppedImage(croppedImage);
		Intent intent = new Intent(PicCropper.this,MirrorActivity.class);
		startActivity(intent);
		// Finishing removes the cropper from the back stack, so Back from MirrorActivity does not
		// return here.
		finish();
	}
}
