/*
 * Session callback that PublishStoryRunnable uses when a Facebook login is needed. Once the state
 * reads OPENED, it publishes the story from the stored fields. Any exception is shown in a "Login
 * failed" dialog. The two checks are independent, so a single call can do both.
 */
package com.renratia.gtwrapper;

import android.app.AlertDialog;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

class PublishStoryCallback extends GTWrapper.SessionStatusCallback {
	final PublishStoryRunnable owner;

	private final String title;
	private final String descrition;
	private final String iconlink;
	private final String link;
	

	PublishStoryCallback(PublishStoryRunnable publishStoryRunnable, String name, String description, String imgurl, String link) {
		owner = publishStoryRunnable;
		title = name;
		descrition = description;
		iconlink = imgurl;
		this.link = link;
	}
	
	public void call(Session session, SessionState state, Exception exception) {
		// The state is compared by its string form, so only the state named exactly OPENED
		// matches, not OPENED_TOKEN_UPDATED. A null state becomes "null".
		if (("" + state).equals("OPENED")) {
			Log.d("GTWrapper", state + "");
			GTWrapper.publishStory(title, descrition, iconlink, link);
		}

		if (exception != null) {
			new AlertDialog.Builder(GTWrapper.activity).setTitle("Login failed")
					.setMessage(exception.getMessage())
					.setPositiveButton("ok", null).show();
		}
	}
}
