/*
 * Looks up a bitmap by name, first as a drawable resource and then as a PNG in the app's files
 * directory. It writes the bitmap as a PNG under external storage, then shares it through a
 * freshly created Facebook session. If that session is already open, GTWrapper.sharePhoto runs at
 * once; otherwise SharePhotoSessionCallback carries on after login.
 */
package com.renratia.gtwrapper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.facebook.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

class SharePhotoRunnable implements Runnable {

	private final String imageName;
	private final String shareText;

	SharePhotoRunnable(String file_name, String share_msg) {

		imageName = file_name;
		shareText = share_msg;
	}

	public void run() {
		Bitmap imageBitmap = BitmapFactory.decodeResource(
				GTWrapper.activity.getResources(), GTWrapper.activity.getResources()
						.getIdentifier(imageName, "drawable",
								GTWrapper.activity.getPackageName()));
		// If no drawable decodes, the name is tried as a file, e.g. "score" becomes
		// <filesDir>/score.png.
		if (imageBitmap == null) {
			imageBitmap = BitmapFactory.decodeFile(GTWrapper.activity.getFilesDir()
					.getAbsolutePath() + "/" + imageName + ".png");
		}

		String filePath = null;

		if (imageBitmap != null) {
			Log.d("Image Path", "sdf" + filePath);
			// Math.random makes the file name differ on each call. When neither lookup yields a
			// bitmap, filePath stays null, and null is what the later steps receive.
			filePath = Environment.getExternalStorageDirectory().getPath()
					+ "/" + "Yourfilename_" + Math.random() + ".png";

			if (filePath != null) {
				File file = new File(filePath);
				try {
					file.createNewFile();
					FileOutputStream ostream = new FileOutputStream(file);
					imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.close();
				} catch (Exception e) {
				}
			}
		}

		GTWrapper.session = GTWrapper.createSession();
		if (GTWrapper.session.isOpened()) {
			GTWrapper.sharePhoto(shareText, filePath);
		} else {
			// The callback takes the file path before the share text, the reverse of this class's
			// constructor.
			GTWrapper.SessionStatusCallback callback = new SharePhotoSessionCallback(this,
					filePath, shareText);
			GTWrapper.session.openForRead(new Session.OpenRequest(GTWrapper.activity)
					.setCallback(callback).setPermissions(
							Arrays.asList("email")));
		}
	}
}
