package com.naver.ads;

public final class R {
  public static final class attr {
    public static final int naver__ads__arrow_drawable = 0x7f0403f8;

    public static final int naver__ads__arrow_marginLeft = 0x7f0403f9;

    public static final int naver__ads__arrow_marginRight = 0x7f0403fa;

    public static final int naver__ads__show_background = 0x7f040408;
  }

  public static final class drawable {
    public static final int naver__ads__cta_arrow = 0x7f080799;
  }

  public static final class styleable {
    public static final int CtaTextView_naver__ads__arrow_drawable = 0;

    public static final int CtaTextView_naver__ads__arrow_marginLeft = 1;

    public static final int CtaTextView_naver__ads__arrow_marginRight = 2;

    public static final int CtaTextView_naver__ads__show_background = 3;

    public static final int[] CtaTextView = {
      0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f040408
    };
  }
}
