/*
 * Base for the app's activities: on create it casts the application object to EntryActivity and
 * keeps it in entryActivity, and it declares three setup hooks that each subclass calls in its own
 * order.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.TelnoFen.FotosMaster.EntryActivity;

public abstract  class BaseActivity extends Activity {

	public EntryActivity entryActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses read shared state such as the cropped image through this field, so they must
		// call super.onCreate before touching it.
		entryActivity=(EntryActivity) getApplication();
	}
	public abstract void findViewById();
	
	public abstract void setListener();
	
	public abstract void init();
}
