// Stand-in for the in-app billing sample's IabHelper: a store that answers unpaid
// unless a test makes it answer paid; owned items are kept per helper until consumed.
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    private static final String TAG = "Billing";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    private static boolean paid = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> owned = new HashSet<String>();
    private boolean disposed = false;

    // the purchase flow still waiting for its answer
    private PurchaseFlow pendingPurchase;

    public IabHelper(Context context, String base64PublicKey) {
        // the key is neither made nor checked
        Log.d(TAG, "Helper created");
    }

    // For tests only; nothing in the app calls it. Makes the store answer paid (or unpaid again).
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
        Log.d(TAG, "Store answers " + (paid ? "paid" : "unpaid"));
    }

    public void enableDebugLogging(boolean enable) {
        Log.d(TAG, "Debug logging " + enable);
    }

    /**
     * Setup here always reports success on the main looper without binding to any billing service,
     * unlike the sample helper, whose setup can report failure when the service is missing.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        Log.d(TAG, "Starting setup");
        post(new Runnable() {
            public void run() {
                Log.d(TAG, "Setup successful");
                listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
            }
        });
    }

    /**
     * No purchase screen is started and extraData is dropped; the flow answers itself from the
     * main looper, whereas the sample helper first checks that setup finished and then starts the
     * store's purchase screen.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        Log.d(TAG, "Purchase flow for " + sku + " (request " + requestCode + ")");
        pendingPurchase = new PurchaseFlow(sku, requestCode, listener);
        handler.post(pendingPurchase);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        PurchaseFlow waiting = pendingPurchase;
        if (waiting == null || requestCode != waiting.requestCode) {
            Log.d(TAG, "Activity result " + requestCode + " not for billing");
            return false;
        }
        // answer the waiting purchase flow now; its posted answer then does nothing
        Log.d(TAG, "Activity result " + requestCode + " answers the purchase flow");
        waiting.run();
        return true;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        Log.d(TAG, "Consuming " + purchase.getSku());
        post(new Runnable() {
            public void run() {
                String sku = purchase.getSku();
                if (owned.remove(sku)) {
                    Log.d(TAG, "Consumed " + sku);
                    listener.onConsumeFinished(purchase,
                            new IabResult(IabResult.OK, "Successful consume of sku " + sku));
                } else {
                    Log.d(TAG, "Consume of " + sku + " failed: not owned");
                    listener.onConsumeFinished(purchase,
                            new IabResult(IabResult.ITEM_NOT_OWNED, "Error consuming sku " + sku));
                }
            }
        });
    }

    /**
     * The inventory holds only skus bought through this helper instance and not yet consumed, not
     * anything queried from the store.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        Log.d(TAG, "Querying inventory");
        post(new Runnable() {
            public void run() {
                Log.d(TAG, "Inventory owns " + owned);
                listener.onQueryInventoryFinished(
                        new IabResult(IabResult.OK, "Inventory refresh successful."), new Inventory(owned));
            }
        });
    }

    public void dispose() {
        Log.d(TAG, "Disposed");
        disposed = true;
        pendingPurchase = null;
    }

    // answers come later on the main looper; none after dispose
    private void post(final Runnable answer) {
        handler.post(new Runnable() {
            public void run() {
                if (!disposed) answer.run();
            }
        });
    }

    // a purchase flow's answer, given once
    private class PurchaseFlow implements Runnable {
        final String sku;
        final int requestCode;
        final OnIabPurchaseFinishedListener listener;
        boolean answered = false;

        PurchaseFlow(String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
            this.sku = sku;
            this.requestCode = requestCode;
            this.listener = listener;
        }

        public void run() {
            if (answered || disposed) return;
            answered = true;
            if (pendingPurchase == this) pendingPurchase = null;
            if (owned.contains(sku)) {
                Log.d(TAG, "Purchase of " + sku + " failed: already owned");
                listener.onIabPurchaseFinished(
                        new IabResult(IabResult.ITEM_ALREADY_OWNED, "Item already owned: " + sku), null);
            } else if (!paid) {
                Log.d(TAG, "Purchase of " + sku + " failed: not paid");
                listener.onIabPurchaseFinished(
                        new IabResult(IabResult.USER_CANCELED, "Purchase of " + sku + " not paid."), null);
            } else {
                owned.add(sku);
                Log.d(TAG, "Purchase of " + sku + " paid; now owned");
                listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"), new Purchase(sku));
            }
        }
    }
}
