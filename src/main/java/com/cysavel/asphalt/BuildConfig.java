package com.cysavel.asphalt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
