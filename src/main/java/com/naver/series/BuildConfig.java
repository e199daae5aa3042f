package com.naver.series;

public final class BuildConfig {
  public static final String adjustMode = "general";
}
