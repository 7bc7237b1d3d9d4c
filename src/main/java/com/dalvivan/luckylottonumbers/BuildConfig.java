package com.dalvivan.luckylottonumbers;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
