package com.zenveria.moonlight;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
