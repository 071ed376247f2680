/*
 * Base fragment that declares the same three setup hooks as BaseActivity, without calling them.
 */
package com.TelnoFen.FotosMaster.activitys;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment{

	public abstract void findViewById();
	
	public abstract void setListener();
	
	public abstract void init();
}
