/*
 * Activity that only forwards onCreate to its superclass and sets no layout or state.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.app.Activity;
import android.os.Bundle;

public class FakeActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
