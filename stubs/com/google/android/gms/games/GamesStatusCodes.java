// Stand-in for Google Play games' GamesStatusCodes: the codes the stand-ins answer.
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_NETWORK_ERROR_OPERATION_FAILED = 6;
}
