package com.renratia.gtwrapper;

import android.app.AlertDialog;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

class PublishStoryCallback extends GTWrapper.SessionStatusCallback {
	final GTWrapperClosure11 owner;

	private final String title;
	private final String descrition;
	private final String iconlink;
	private final String link;
	

	PublishStoryCallback(GTWrapperClosure11 published_story, String name, String description, String imgurl, String caption) {
		owner = published_story;
		title = name;
		descrition = description;
		iconlink = imgurl;
		link = caption;
	}
	
	public void call(Session session, SessionState state, Exception exception) {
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
