package com.TalneTec.AirStrikeNoFear;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
