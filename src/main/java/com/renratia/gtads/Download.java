/*
 * Downloads a file in the background and saves it as the ads plist under the app's files
 * directory, using the activity held in GTAds. When the download ends, GTAds.plistDownloaded or
 * GTAds.plistDownloadFailed is called on the UI thread.
 */
package com.renratia.gtads;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Download {

	public void downloadFile(String url) {
		// Only the first URL is used. Each call starts a separate AsyncTask.
		new DownloadFileAsync().execute(url);
	}

	class DownloadFileAsync extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... aurl) {
			try {
				URL url = new URL(aurl[0]);

				URLConnection conexion = url.openConnection();
				conexion.connect();

				int lenghtOfFile = conexion.getContentLength();
				Log.d("GTADS", "Lenght of file: " + lenghtOfFile);

				InputStream input = new BufferedInputStream(url.openStream());
				// "gtads.plist" is appended directly to the files directory path, with no
				// separator added.
				OutputStream output = new FileOutputStream(
						GTAds.activity.getFilesDir().getAbsolutePath()
								+ "gtads.plist");

				byte data[] = new byte[1024];

				long total = 0;
				int count;

				// The file is copied in 1 KB chunks, with progress as a percentage of the reported
				// length. For example, 512 of 2048 bytes gives 25.
				while ((count = input.read(data)) != -1) {
					total += count;
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					output.write(data, 0, count);
				}

				output.flush();

				output.close();
				input.close();

				// GTAds callbacks are posted to the UI thread, because doInBackground runs on a
				// worker thread.
				GTAds.activity.runOnUiThread(new Runnable() {
					public void run() {

						Log.e("GTADS", "download finished");
						GTAds.plistDownloaded();
					}
				});
			}

			catch (final Exception e) {

				// An exception whose message is null, or the text "null", is reported as a
				// finished download. Any other message is reported as a failure.
				if(e.getMessage() != null && !e.getMessage().equalsIgnoreCase("null"))
				{
					GTAds.activity.runOnUiThread(new Runnable() {
						public void run() {

							Log.e("GTADS", "download failed" + e.getMessage());
							GTAds.plistDownloadFailed();
						}
					});
				}
				else
				{
					GTAds.activity.runOnUiThread(new Runnable() {
						public void run() {

							Log.e("GTADS", "download finished" + e.getMessage());
							GTAds.plistDownloaded();
						}
					});
					
				}
					

			}
			return null;

		}

		/**
		 * Runs on the UI thread and logs each percentage string.
		 */
		protected void onProgressUpdate(String... progress) {

			Log.d("GTADS", progress[0]);

		}

		@Override
		protected void onPostExecute(String unused) {

		}
	}
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
}
