/*
 * Middle step of the photo share. Once the read session reads OPENED, it requests publish_actions
 * on GTWrapper.session and hands the text and path to SharePhotoPermissionCallback. If login ends
 * with an exception instead, it shows a "Login failed" dialog and deletes the PNG that
 * SharePhotoRunnable wrote.
 */
package com.renratia.gtwrapper;

import android.app.AlertDialog;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

import java.io.File;
import java.util.Arrays;

class SharePhotoSessionCallback extends GTWrapper.SessionStatusCallback {
	final SharePhotoRunnable owner;

	private final String filePath;
	private final String shareText;
	

	SharePhotoSessionCallback(SharePhotoRunnable sharePhotoRunnable, String my_file_path, String share_msg) {
		owner = sharePhotoRunnable;
		filePath = my_file_path;
		shareText = share_msg;
	}

	public void call(Session session, SessionState state, Exception exception) {
		
		if (("" + state).equals("OPENED")) {
			Log.d("GTWrapper", "state" + state);
			Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(GTWrapper.activity, Arrays.asList("publish_actions"));
			// SharePhotoPermissionCallback takes the text before the path, the reverse of this
			// constructor.
			GTWrapper.SessionStatusCallback newCallback = new SharePhotoPermissionCallback(this, shareText, filePath);
			newPermissionsRequest.setCallback(newCallback);
			GTWrapper.session.requestNewPublishPermissions(newPermissionsRequest);

		} else if (exception != null) {
			new AlertDialog.Builder(GTWrapper.activity).setTitle("Login failed")
					.setMessage(exception.getMessage())
					.setPositiveButton("ok", null).show();
			if (filePath != null) {
				File myFile = new File(filePath);
				if (myFile.exists()) {
					myFile.delete();
				}
			}
		}
	}
}
