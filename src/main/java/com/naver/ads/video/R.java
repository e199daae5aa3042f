package com.naver.ads.video;

public final class R {
  public static final class attr {
    public static final int naver__ads__bar_height=0x7f0403fc;

    public static final int naver__ads__buffered_color=0x7f040400;

    public static final int naver__ads__corner_radius=0x7f040401;

    public static final int naver__ads__played_color=0x7f040406;

    public static final int naver__ads__unplayed_color=0x7f040409;
  }
  public static final class color {
    public static final int naver__ads__time_bar_buffered=0x7f06062f;

    public static final int naver__ads__time_bar_played=0x7f060630;

    public static final int naver__ads__time_bar_unplayed=0x7f060631;
  }
  public static final class drawable {
    public static final int naver__ads__player_buffering=0x7f08079a;

    public static final int naver__ads__player_buffering_rotate=0x7f08079b;

    public static final int naver__ads__player_close=0x7f08079c;

    public static final int naver__ads__player_mute=0x7f08079d;

    public static final int naver__ads__player_mute_control=0x7f08079e;

    public static final int naver__ads__player_pause=0x7f08079f;

    public static final int naver__ads__player_play=0x7f0807a0;

    public static final int naver__ads__player_playback_control=0x7f0807a1;

    public static final int naver__ads__player_unmute=0x7f0807a2;
  }
  public static final class id {
    public static final int ad_overlay_view=0x7f0a006d;

    public static final int buffering_view=0x7f0a0132;

    public static final int close_button=0x7f0a01d7;

    public static final int close_companion_button=0x7f0a01d8;

    public static final int cta_button=0x7f0a02ae;

    public static final int dimmed_view=0x7f0a02f2;

    public static final int mute_control_button=0x7f0a0683;

    public static final int playback_control_button=0x7f0a0719;

    public static final int texture_view=0x7f0a0943;

    public static final int thumbnail_view=0x7f0a0a41;

    public static final int time_bar=0x7f0a0a46;
  }
  public static final class layout {
    public static final int naver__ads__companion_ad_view=0x7f0d0206;

    public static final int naver__ads__default_resolved_ad_view=0x7f0d0207;

    public static final int naver__ads__outstream_video_ad_playback=0x7f0d0209;
  }
  public static final class string {
    public static final int naver__ads__default_cta_text=0x7f130674;

    public static final int naver__ads__player_close_description=0x7f130676;

    public static final int naver__ads__player_cta_description=0x7f130677;

    public static final int naver__ads__player_mute_description=0x7f130678;

    public static final int naver__ads__player_pause_description=0x7f130679;

    public static final int naver__ads__player_play_description=0x7f13067a;

    public static final int naver__ads__player_rewind_description=0x7f13067b;

    public static final int naver__ads__player_skip_description=0x7f13067c;

    public static final int naver__ads__player_unmute_description=0x7f13067d;

    public static final int naver__ads__player_video_ad_description=0x7f13067e;
  }
  public static final class styleable {
    public static final int[] VideoTimeBar={
      0x7f0403fc, 0x7f040400, 0x7f040401, 0x7f040406,
      0x7f040409
    };

    public static final int VideoTimeBar_naver__ads__bar_height=0;

    public static final int VideoTimeBar_naver__ads__buffered_color=1;

    public static final int VideoTimeBar_naver__ads__corner_radius=2;

    public static final int VideoTimeBar_naver__ads__played_color=3;

    public static final int VideoTimeBar_naver__ads__unplayed_color=4;
  }
}
