package com.naver.ads.common;

public final class R {
  public static final class attr {
    public static final int naver__ads__aspect_ratio = 0x7f0403fb;

    public static final int naver__ads__border_color = 0x7f0403fd;

    public static final int naver__ads__border_width = 0x7f0403fe;

    public static final int naver__ads__break_all = 0x7f0403ff;

    public static final int naver__ads__corner_radius = 0x7f040401;

    public static final int naver__ads__corner_radius_bottom_left = 0x7f040402;

    public static final int naver__ads__corner_radius_bottom_right = 0x7f040403;

    public static final int naver__ads__corner_radius_top_left = 0x7f040404;

    public static final int naver__ads__corner_radius_top_right = 0x7f040405;

    public static final int naver__ads__resize_mode = 0x7f040407;
  }

  public static final class id {
    public static final int fill = 0x7f0a0370;

    public static final int fit = 0x7f0a0382;

    public static final int fixed_height = 0x7f0a0389;

    public static final int fixed_width = 0x7f0a038a;

    public static final int zoom = 0x7f0a0bec;
  }

  public static final class styleable {
    public static final int NasFrameLayout_naver__ads__aspect_ratio = 0;

    public static final int NasFrameLayout_naver__ads__border_color = 1;

    public static final int NasFrameLayout_naver__ads__border_width = 2;

    public static final int NasFrameLayout_naver__ads__corner_radius = 3;

    public static final int NasFrameLayout_naver__ads__corner_radius_bottom_left = 4;

    public static final int NasFrameLayout_naver__ads__corner_radius_bottom_right = 5;

    public static final int NasFrameLayout_naver__ads__corner_radius_top_left = 6;

    public static final int NasFrameLayout_naver__ads__corner_radius_top_right = 7;

    public static final int NasFrameLayout_naver__ads__resize_mode = 8;

    public static final int NasImageView_naver__ads__aspect_ratio = 0;

    public static final int NasImageView_naver__ads__border_color = 1;

    public static final int NasImageView_naver__ads__border_width = 2;

    public static final int NasImageView_naver__ads__corner_radius = 3;

    public static final int NasImageView_naver__ads__corner_radius_bottom_left = 4;

    public static final int NasImageView_naver__ads__corner_radius_bottom_right = 5;

    public static final int NasImageView_naver__ads__corner_radius_top_left = 6;

    public static final int NasImageView_naver__ads__corner_radius_top_right = 7;

    public static final int NasImageView_naver__ads__resize_mode = 8;

    public static final int NasTextView_naver__ads__aspect_ratio = 0;

    public static final int NasTextView_naver__ads__border_color = 1;

    public static final int NasTextView_naver__ads__border_width = 2;

    public static final int NasTextView_naver__ads__break_all = 3;

    public static final int NasTextView_naver__ads__corner_radius = 4;

    public static final int NasTextView_naver__ads__corner_radius_bottom_left = 5;

    public static final int NasTextView_naver__ads__corner_radius_bottom_right = 6;

    public static final int NasTextView_naver__ads__corner_radius_top_left = 7;

    public static final int NasTextView_naver__ads__corner_radius_top_right = 8;

    public static final int NasTextView_naver__ads__resize_mode = 9;

    public static final int[] NasFrameLayout = {
      0x7f0403fb, 0x7f0403fd, 0x7f0403fe, 0x7f040401,
      0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405,
      0x7f040407
    };

    public static final int[] NasImageView = {
      0x7f0403fb, 0x7f0403fd, 0x7f0403fe, 0x7f040401,
      0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405,
      0x7f040407
    };

    public static final int[] NasTextView = {
      0x7f0403fb, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff,
      0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404,
      0x7f040405, 0x7f040407
    };
  }
}
