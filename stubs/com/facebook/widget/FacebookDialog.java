// Stand-in for the Facebook SDK 3 FacebookDialog: the share dialog of the Facebook app
// (com.facebook.katana), present only when that app is on the device.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FacebookDialog {
    private static final String TAG = "Facebook";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final int REQUEST_CODE = 0xfacf;

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Bundle extras = new Bundle();

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            extras.putString("com.facebook.platform.extra.LINK", link);
            extras.putString(Intent.EXTRA_TEXT, link);
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            extras.putString("com.facebook.platform.extra.TITLE", name);
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            extras.putString("com.facebook.platform.extra.DESCRIPTION", description);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            extras.putString("com.facebook.platform.extra.IMAGE", picture);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, extras);
        }
    }

    private final Activity activity;
    private final Bundle extras;

    private FacebookDialog(Activity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    // the Facebook app's share activity
    private static Intent shareIntent() {
        return new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_PACKAGE).setType("text/plain");
    }

    /**
     * The features are ignored here. Any Facebook app activity that takes a text/plain send
     * counts, whereas the SDK checks that the installed app supports the requested dialog
     * features.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        boolean can = !context.getPackageManager().queryIntentActivities(shareIntent(), 0).isEmpty();
        Log.d(TAG, "Share dialog " + (can ? "available" : "unavailable: no Facebook app"));
        return can;
    }

    /**
     * This sends a plain ACTION_SEND with the extras to the Facebook app instead of using the
     * SDK's native share protocol, so the returned call holds only the request code.
     */
    public PendingCall present() {
        Log.d(TAG, "Presenting share dialog for " + extras.getString(Intent.EXTRA_TEXT));
        activity.startActivityForResult(shareIntent().putExtras(extras), REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }
}
