// Stand-in for Google Play services' GoogleApiClient: one player's connection (one per GameHelper).
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
