// Stand-in for Amazon GameCircle's AmazonGamesStatus: the stand-in service is always ready, so it never gives one.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
}
