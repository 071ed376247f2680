/*
 * Reads a list of links from a url on a background thread and shows them in a dialog, where a tap
 * opens the chosen link in a viewer. addJFQ has to have finished before showMore has anything to
 * show. onPostExecute swaps links on the UI thread, so showMore sees either the old list or the
 * whole new one.
 */
package com.TelnoFen.FotosMaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The "more apps" list: links that the url serves, one a line, shown in a dialog.
 */
public class JiFenExit {

	private final Activity activity;
	private final String url;
	/**
	 * Empty until a load finishes; showMore on an empty list shows a dialog with only its title.
	 */
	private List<String> links = new ArrayList<String>();

	public JiFenExit(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Loads the list in the background; until then, and when it can't be had, it is empty.
	 */
	public void addJFQ() {
		new AsyncTask<Void, Void, List<String>>() {
			@Override
			protected List<String> doInBackground(Void... params) {
				List<String> lines = new ArrayList<String>();
				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
					for (String line = reader.readLine(); line != null; line = reader.readLine()) {
						// Blank lines are dropped and the rest trimmed, so "  a  " and "a" give
						// the same entry.
						if (line.trim().length() > 0) {
							lines.add(line.trim());
						}
					}
					reader.close();
				} catch (IOException e) {
				}
				return lines;
			}

			@Override
			protected void onPostExecute(List<String> result) {
				links = result;
			}
		}.execute();
	}

	/**
	 * Shows the links; a tap opens one.
	 */
	public void showMore() {
		// A snapshot of links taken when the dialog opens; it is final so the click listener can
		// index it.
		final String[] items = links.toArray(new String[links.size()]);
		new AlertDialog.Builder(activity).setTitle("More Apps")
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items[which])));
					}
				}).show();
	}
}
