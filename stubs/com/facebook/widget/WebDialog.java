// Stand-in for the Facebook SDK 3 WebDialog: the feed dialog, showing the story to post.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.facebook.Session;

public class WebDialog extends Dialog {
    private static final String TAG = "Facebook";

    private final String link;
    private final String name;

    /**
     * Only the name and link are shown, as plain text, and nothing is posted. The SDK's dialog
     * loads the feed web page built from every parameter and can post the story.
     */
    private WebDialog(Context context, String link, String name) {
        super(context);
        this.link = link;
        this.name = name;
        TextView story = new TextView(context);
        story.setText(name + "\n" + link);
        setContentView(story);
    }

    @Override
    public void show() {
        Log.d(TAG, "Feed story: " + link + " (" + name + ")");
        super.show();
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle parameters;

        /**
         * The session is ignored in this stub.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        }

        public FeedDialogBuilder setLink(String link) {
            parameters.putString("link", link);
            return this;
        }

        public FeedDialogBuilder setName(String name) {
            parameters.putString("name", name);
            return this;
        }

        public FeedDialogBuilder setDescription(String description) {
            parameters.putString("description", description);
            return this;
        }

        public FeedDialogBuilder setPicture(String picture) {
            parameters.putString("picture", picture);
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, parameters.getString("link"), parameters.getString("name"));
        }
    }
}
