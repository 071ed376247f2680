package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the outside photo editor: it offers no editing. It reads the picture behind the Uri
 * in its intent's data, writes it to a file and finishes with that file's Uri and "bitmap-changed",
 * as the editor hands an edited picture back.
 */
public class FeatherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData()));
			File file = new File(getExternalFilesDir(null), "edited_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)).putExtra("bitmap-changed", true));
		} catch (Exception e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
