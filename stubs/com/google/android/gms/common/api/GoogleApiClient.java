// Stand-in for Google Play services' GoogleApiClient: one player's connection (one per GameHelper).
package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Made directly here and never connected; the real abstract class comes from a Builder and must
 * connect.
 */
public class GoogleApiClient {
    private final Context context;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
