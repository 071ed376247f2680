/*
 * Application-wide holder for one cropped bitmap plus two static size fields; replacing the bitmap
 * recycles the previous one first.
 */
package com.TelnoFen.FotosMaster;

import android.app.Application;
import android.graphics.Bitmap;

public class EntryActivity extends Application {
	public EntryActivity(){
    }
	private Bitmap croppedImage;
	public static int Width=0;
	public static int Height=0;
	public Bitmap getCroppedImage() {
		return this.croppedImage;
	}

	public void setCroppedImage(Bitmap inImage) {
		// Passing the bitmap already held recycles it and then stores the recycled object.
		if(this.croppedImage != null && !this.croppedImage.isRecycled()){
			this.croppedImage.recycle();
			this.croppedImage = null;
			System.gc();
		}
		this.croppedImage = inImage;
	}	
}
