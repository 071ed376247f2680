/*
 * An ImageView with no behaviour of its own; its two constructors let it be built in code or
 * inflated from a layout.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The view that shows the photo beside its mirror.
 */
public class MyImageView extends ImageView {

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
