// Stand-in for Google Play services' Result: what a PendingResult answers.
package com.google.android.gms.common.api;

/**
 * The real Result has getStatus(); this one has no methods.
 */
public interface Result {
}
