package com.cymenix.android.compose.epubreader;

public final class BuildConfig {
}
