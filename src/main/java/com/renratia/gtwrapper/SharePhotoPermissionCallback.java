/*
 * Last step of the photo-share chain. When the publish-permission request returns, it calls
 * GTWrapper.sharePhoto with the stored text and path, whatever the state or exception.
 */
package com.renratia.gtwrapper;

import com.facebook.Session;
import com.facebook.SessionState;

class SharePhotoPermissionCallback extends GTWrapper.SessionStatusCallback {
	final SharePhotoSessionCallback owner;

	private final String shareText;
	private final String filePath;

	SharePhotoPermissionCallback(SharePhotoSessionCallback owner, String text, String filePath) {
		this.owner = owner;
		shareText = text;
		this.filePath = filePath;
	}

	public void call(Session session, SessionState state, Exception exception) {
		GTWrapper.sharePhoto(shareText, filePath);
	}
}
