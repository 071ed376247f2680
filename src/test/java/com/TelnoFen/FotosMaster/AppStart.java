/*
 * Runs the app inside Robolectric as a launcher would and prints the visible texts after each
 * launch. It may first register a package with the shadow package manager, then takes the launcher
 * activity from the launch intent and sets it up. It then waits until the AsyncTask pool is idle
 * and the main looper drained, and tears the activity down before the next launch.
 */
package com.TelnoFen.FotosMaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's start on its host here, Robolectric (not a test): with EntryActivity as the
 * Application, it creates, starts and resumes the manifest's launcher activity as the launcher
 * does, and prints what its screen shows. -Dgsf=true puts Google's services package on the device;
 * -Dlaunches=N launches the app N times, leaving it in between; background work ends before the
 * next launch.
 *
 * mvn -q test -Dtest=AppStart [-Dgsf=true] [-Dlaunches=2] [-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Boolean.getBoolean reads the system property, and only "true" (in any case) turns this
		// on.
		if (Boolean.getBoolean("gsf")) {
			PackageInfo gsf = new PackageInfo();
			gsf.packageName = "com.google.android.gsf";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gsf);
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Integer.getInteger falls back to 1 when the property is missing or not a number; 0 or
		// less runs no launch.
		for (int i = 1; i <= Integer.getInteger("launches", 1); i++) {
			// setup runs create, start, postCreate, resume and visible in that order.
			ActivityController<? extends Activity> app = Robolectric.buildActivity(launcher, launch).setup();
			System.out.println("launch " + i + ": " + launcher.getSimpleName() + " of " + RuntimeEnvironment.getApplication().getClass().getSimpleName());
			print(app.get().getWindow().getDecorView());
			ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
			// Sleeping gives pool threads time to run, and idling the main looper delivers their
			// results such as onPostExecute; the loop ends once the completed count catches up
			// with the task count.
			do {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			} while (background.getCompletedTaskCount() < background.getTaskCount());
			// Pause, stop and destroy in that order, as when leaving the app.
			app.pause().stop().destroy();
		}
	}

	private static void print(View view) {
		// Buttons and other TextView subclasses are printed too, in depth-first order.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		// The instanceof test sits in the loop condition, so a plain view has no children to
		// visit.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
