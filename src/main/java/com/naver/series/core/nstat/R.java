package com.naver.series.core.nstat;

public final class R {
  public static final class attr {
    public static final int alpha = 2130968628;

    public static final int font = 2130969160;

    public static final int fontProviderAuthority = 2130969162;

    public static final int fontProviderCerts = 2130969163;

    public static final int fontProviderFallbackQuery = 2130969164;

    public static final int fontProviderFetchStrategy = 2130969165;

    public static final int fontProviderFetchTimeout = 2130969166;

    public static final int fontProviderPackage = 2130969167;

    public static final int fontProviderQuery = 2130969168;

    public static final int fontProviderSystemFontFamily = 2130969169;

    public static final int fontStyle = 2130969173;

    public static final int fontVariationSettings = 2130969174;

    public static final int fontWeight = 2130969175;

    public static final int lStar = 2130969314;

    public static final int nestedScrollViewStyle = 2130969618;

    public static final int queryPatterns = 2130969707;

    public static final int shortcutMatchRequired = 2130969771;

    public static final int ttcIndex = 2130970059;
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 2131099716;

    public static final int androidx_core_secondary_text_default_material_light = 2131099717;

    public static final int call_notification_answer_color = 2131099809;

    public static final int call_notification_decline_color = 2131099810;

    public static final int notification_action_color_filter = 2131101333;

    public static final int notification_icon_bg_color = 2131101335;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165439;

    public static final int compat_button_inset_vertical_material = 2131165440;

    public static final int compat_button_padding_horizontal_material = 2131165441;

    public static final int compat_button_padding_vertical_material = 2131165442;

    public static final int compat_control_corner_material = 2131165443;

    public static final int compat_notification_large_icon_max_height = 2131165444;

    public static final int compat_notification_large_icon_max_width = 2131165445;

    public static final int notification_action_icon_size = 2131166340;

    public static final int notification_action_text_size = 2131166341;

    public static final int notification_big_circle_margin = 2131166342;

    public static final int notification_content_margin_start = 2131166343;

    public static final int notification_large_icon_height = 2131166344;

    public static final int notification_large_icon_width = 2131166345;

    public static final int notification_main_column_padding_top = 2131166346;

    public static final int notification_media_narrow_margin = 2131166347;

    public static final int notification_right_icon_size = 2131166348;

    public static final int notification_right_side_padding_top = 2131166349;

    public static final int notification_small_icon_background_padding = 2131166350;

    public static final int notification_small_icon_size_as_large = 2131166351;

    public static final int notification_subtext_size = 2131166352;

    public static final int notification_top_pad = 2131166353;

    public static final int notification_top_pad_large_text = 2131166354;
  }

  public static final class drawable {
    public static final int ic_call_answer = 2131232087;

    public static final int ic_call_answer_low = 2131232088;

    public static final int ic_call_answer_video = 2131232089;

    public static final int ic_call_answer_video_low = 2131232090;

    public static final int ic_call_decline = 2131232091;

    public static final int ic_call_decline_low = 2131232092;

    public static final int notification_action_background = 2131232745;

    public static final int notification_bg = 2131232746;

    public static final int notification_bg_low = 2131232747;

    public static final int notification_bg_low_normal = 2131232748;

    public static final int notification_bg_low_pressed = 2131232749;

    public static final int notification_bg_normal = 2131232750;

    public static final int notification_bg_normal_pressed = 2131232751;

    public static final int notification_icon_background = 2131232752;

    public static final int notification_oversize_large_icon_bg = 2131232753;

    public static final int notification_template_icon_bg = 2131232754;

    public static final int notification_template_icon_low_bg = 2131232755;

    public static final int notification_tile_bg = 2131232756;

    public static final int notify_panel_notification_icon_bg = 2131232757;
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 2131361831;

    public static final int accessibility_custom_action_0 = 2131361832;

    public static final int accessibility_custom_action_1 = 2131361833;

    public static final int accessibility_custom_action_10 = 2131361834;

    public static final int accessibility_custom_action_11 = 2131361835;

    public static final int accessibility_custom_action_12 = 2131361836;

    public static final int accessibility_custom_action_13 = 2131361837;

    public static final int accessibility_custom_action_14 = 2131361838;

    public static final int accessibility_custom_action_15 = 2131361839;

    public static final int accessibility_custom_action_16 = 2131361840;

    public static final int accessibility_custom_action_17 = 2131361841;

    public static final int accessibility_custom_action_18 = 2131361842;

    public static final int accessibility_custom_action_19 = 2131361843;

    public static final int accessibility_custom_action_2 = 2131361844;

    public static final int accessibility_custom_action_20 = 2131361845;

    public static final int accessibility_custom_action_21 = 2131361846;

    public static final int accessibility_custom_action_22 = 2131361847;

    public static final int accessibility_custom_action_23 = 2131361848;

    public static final int accessibility_custom_action_24 = 2131361849;

    public static final int accessibility_custom_action_25 = 2131361850;

    public static final int accessibility_custom_action_26 = 2131361851;

    public static final int accessibility_custom_action_27 = 2131361852;

    public static final int accessibility_custom_action_28 = 2131361853;

    public static final int accessibility_custom_action_29 = 2131361854;

    public static final int accessibility_custom_action_3 = 2131361855;

    public static final int accessibility_custom_action_30 = 2131361856;

    public static final int accessibility_custom_action_31 = 2131361857;

    public static final int accessibility_custom_action_4 = 2131361858;

    public static final int accessibility_custom_action_5 = 2131361859;

    public static final int accessibility_custom_action_6 = 2131361860;

    public static final int accessibility_custom_action_7 = 2131361861;

    public static final int accessibility_custom_action_8 = 2131361862;

    public static final int accessibility_custom_action_9 = 2131361863;

    public static final int action_container = 2131361876;

    public static final int action_divider = 2131361878;

    public static final int action_image = 2131361879;

    public static final int action_text = 2131361886;

    public static final int actions = 2131361887;

    public static final int async = 2131361962;

    public static final int blocking = 2131362011;

    public static final int chronometer = 2131362254;

    public static final int dialog_button = 2131362538;

    public static final int edit_text_id = 2131362593;

    public static final int forever = 2131362737;

    public static final int hide_ime_id = 2131362952;

    public static final int icon = 2131362974;

    public static final int icon_group = 2131362981;

    public static final int info = 2131363053;

    public static final int italic = 2131363078;

    public static final int line1 = 2131363301;

    public static final int line3 = 2131363302;

    public static final int normal = 2131363524;

    public static final int notification_background = 2131363527;

    public static final int notification_main_column = 2131363528;

    public static final int notification_main_column_container = 2131363529;

    public static final int right_icon = 2131363737;

    public static final int right_side = 2131363739;

    public static final int tag_accessibility_actions = 2131364043;

    public static final int tag_accessibility_clickable_spans = 2131364044;

    public static final int tag_accessibility_heading = 2131364045;

    public static final int tag_accessibility_pane_title = 2131364046;

    public static final int tag_compat_insets_dispatch = 2131364047;

    public static final int tag_on_apply_window_listener = 2131364049;

    public static final int tag_on_receive_content_listener = 2131364050;

    public static final int tag_on_receive_content_mime_types = 2131364051;

    public static final int tag_screen_reader_focusable = 2131364052;

    public static final int tag_state_description = 2131364053;

    public static final int tag_system_bar_state_monitor = 2131364054;

    public static final int tag_transition_group = 2131364055;

    public static final int tag_unhandled_key_event_manager = 2131364056;

    public static final int tag_unhandled_key_listeners = 2131364057;

    public static final int tag_window_insets_animation_callback = 2131364058;

    public static final int text = 2131364067;

    public static final int text2 = 2131364069;

    public static final int time = 2131364421;

    public static final int title = 2131364424;

    public static final int view_tree_disjoint_parent = 2131364602;

    public static final int view_tree_lifecycle_owner = 2131364603;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427411;
  }

  public static final class layout {
    public static final int custom_dialog = 2131558563;

    public static final int ime_base_split_test_activity = 2131558712;

    public static final int ime_secondary_split_test_activity = 2131558713;

    public static final int notification_action = 2131558978;

    public static final int notification_action_tombstone = 2131558979;

    public static final int notification_template_custom_big = 2131558986;

    public static final int notification_template_icon_group = 2131558987;

    public static final int notification_template_part_chronometer = 2131558991;

    public static final int notification_template_part_time = 2131558992;
  }

  public static final class string {
    public static final int call_notification_answer_action = 2131951770;

    public static final int call_notification_answer_video_action = 2131951771;

    public static final int call_notification_decline_action = 2131951772;

    public static final int call_notification_hang_up_action = 2131951773;

    public static final int call_notification_incoming_text = 2131951774;

    public static final int call_notification_ongoing_text = 2131951775;

    public static final int call_notification_screening_text = 2131951776;

    public static final int status_bar_notification_info_overflow = 2131953993;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132017886;

    public static final int TextAppearance_Compat_Notification_Info = 2132017887;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017889;

    public static final int TextAppearance_Compat_Notification_Time = 2132017892;

    public static final int TextAppearance_Compat_Notification_Title = 2132017894;

    public static final int Widget_Compat_NotificationActionContainer = 2132018305;

    public static final int Widget_Compat_NotificationActionText = 2132018306;
  }

  public static final class styleable {
    public static final int[] Capability = { 2130969707, 2130969771 };

    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968628, 2130969314 };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = { 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169 };

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969160, 2130969173, 2130969174, 2130969175, 2130970059 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;
  }
}
