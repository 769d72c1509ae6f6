/*
 * Publishes a link story through the Facebook SDK. If the native share dialog can be presented, it
 * shows it and hands the pending call to GTWrapper.uiHelper. Otherwise it stores a new session in
 * GTWrapper.session and publishes at once if that session is already open. If not, it opens the
 * session for read with public_profile and user_friends, and PublishStoryCallback publishes after
 * login.
 */
package com.renratia.gtwrapper;

import com.facebook.Session;
import com.facebook.widget.FacebookDialog;

import java.util.Arrays;

class PublishStoryRunnable implements Runnable {
	private final String link;
	private final String title;
	private final String descrition;
	private final String iconlink;

	PublishStoryRunnable(String URL, String name, String description,
			String picture) {

		link = URL;
		title = name;
		descrition = description;
		iconlink = picture;
	}

	public void run() {
		if (FacebookDialog.canPresentShareDialog(GTWrapper.activity,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			final FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
					GTWrapper.activity).setLink(link).setName(title)
					.setDescription(descrition).setPicture(iconlink).build();
			GTWrapper.uiHelper.trackPendingDialogCall(shareDialog.present());
		} else {
			GTWrapper.session = GTWrapper.createSession();
			if (GTWrapper.session.isOpened()) {
				GTWrapper.publishStory(title, descrition, iconlink, link);
			} else {
				GTWrapper.SessionStatusCallback callback = new PublishStoryCallback(this, title, descrition, iconlink, link);
				GTWrapper.session.openForRead(new Session.OpenRequest(
						GTWrapper.activity).setCallback(callback)
						.setPermissions(
								Arrays.asList("public_profile",
										"user_friends")));
			}
		}
	}
}
