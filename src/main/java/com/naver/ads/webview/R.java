package com.naver.ads.webview;

public final class R {
  public static final class color {
    public static final int naver__ads__semitransparent=0x7f06062e;
  }
  public static final class drawable {
    public static final int naver__ads__webview_close=0x7f0807a3;
  }
  public static final class id {
    public static final int close_button=0x7f0a01d7;

    public static final int content_container=0x7f0a026d;
  }
  public static final class layout {
    public static final int naver__ads__mraid_closeable_view=0x7f0d0208;
  }
  public static final class string {
    public static final int naver__ads__mraid_close_description=0x7f130675;
  }
  public static final class style {
    public static final int naver__ads__mraid_expand_dialog=0x7f140640;
  }
}
