package com.naver.series.core.coroutine;

public final class R {
  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in=0x7f010023;
    
  }
  
  public static final class animator {
    public static final int fragment_close_enter=0x7f020004;
    
    public static final int fragment_close_exit=0x7f020005;
    
    public static final int fragment_fade_enter=0x7f020006;
    
    public static final int fragment_fade_exit=0x7f020007;
    
    public static final int fragment_open_enter=0x7f020008;
    
    public static final int fragment_open_exit=0x7f020009;
    
  }
  
  public static final class attr {
    public static final int alpha=0x7f040034;
    
    public static final int font=0x7f040248;
    
    public static final int fontProviderAuthority=0x7f04024a;
    
    public static final int fontProviderCerts=0x7f04024b;
    
    public static final int fontProviderFetchStrategy=0x7f04024d;
    
    public static final int fontProviderFetchTimeout=0x7f04024e;
    
    public static final int fontProviderPackage=0x7f04024f;
    
    public static final int fontProviderQuery=0x7f040250;
    
    public static final int fontProviderSystemFontFamily=0x7f040251;
    
    public static final int fontStyle=0x7f040255;
    
    public static final int fontVariationSettings=0x7f040256;
    
    public static final int fontWeight=0x7f040257;
    
    public static final int lStar=0x7f0402e2;
    
    public static final int nestedScrollViewStyle=0x7f040412;
    
    public static final int queryPatterns=0x7f04046b;
    
    public static final int shortcutMatchRequired=0x7f0404ab;
    
    public static final int ttcIndex=0x7f0405cb;
    
  }
  
  public static final class bool {
    public static final int enable_system_alarm_service_default=0x7f050004;
    
    public static final int enable_system_foreground_service_default=0x7f050005;
    
    public static final int enable_system_job_service_default=0x7f050006;
    
    public static final int workmanager_test_configuration=0x7f05000b;
    
  }
  
  public static final class color {
    public static final int androidx_core_ripple_material_light=0x7f060044;
    
    public static final int androidx_core_secondary_text_default_material_light=0x7f060045;
    
    public static final int notification_action_color_filter=0x7f060695;
    
    public static final int notification_icon_bg_color=0x7f060697;
    
    public static final int ripple_material_light=0x7f0606d0;
    
    public static final int secondary_text_default_material_light=0x7f0606d4;
    
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=0x7f0700ff;
    
    public static final int compat_button_inset_vertical_material=0x7f070100;
    
    public static final int compat_button_padding_horizontal_material=0x7f070101;
    
    public static final int compat_button_padding_vertical_material=0x7f070102;
    
    public static final int compat_control_corner_material=0x7f070103;
    
    public static final int compat_notification_large_icon_max_height=0x7f070104;
    
    public static final int compat_notification_large_icon_max_width=0x7f070105;
    
    public static final int notification_action_icon_size=0x7f070484;
    
    public static final int notification_action_text_size=0x7f070485;
    
    public static final int notification_big_circle_margin=0x7f070486;
    
    public static final int notification_content_margin_start=0x7f070487;
    
    public static final int notification_large_icon_height=0x7f070488;
    
    public static final int notification_large_icon_width=0x7f070489;
    
    public static final int notification_main_column_padding_top=0x7f07048a;
    
    public static final int notification_media_narrow_margin=0x7f07048b;
    
    public static final int notification_right_icon_size=0x7f07048c;
    
    public static final int notification_right_side_padding_top=0x7f07048d;
    
    public static final int notification_small_icon_background_padding=0x7f07048e;
    
    public static final int notification_small_icon_size_as_large=0x7f07048f;
    
    public static final int notification_subtext_size=0x7f070490;
    
    public static final int notification_top_pad=0x7f070491;
    
    public static final int notification_top_pad_large_text=0x7f070492;
    
  }
  
  public static final class drawable {
    public static final int notification_action_background=0x7f0807e9;
    
    public static final int notification_bg=0x7f0807ea;
    
    public static final int notification_bg_low=0x7f0807eb;
    
    public static final int notification_bg_low_normal=0x7f0807ec;
    
    public static final int notification_bg_low_pressed=0x7f0807ed;
    
    public static final int notification_bg_normal=0x7f0807ee;
    
    public static final int notification_bg_normal_pressed=0x7f0807ef;
    
    public static final int notification_icon_background=0x7f0807f0;
    
    public static final int notification_template_icon_bg=0x7f0807f2;
    
    public static final int notification_template_icon_low_bg=0x7f0807f3;
    
    public static final int notification_tile_bg=0x7f0807f4;
    
    public static final int notify_panel_notification_icon_bg=0x7f0807f5;
    
  }
  
  public static final class id {
    public static final int accessibility_action_clickable_span=0x7f0a0027;
    
    public static final int accessibility_custom_action_0=0x7f0a0028;
    
    public static final int accessibility_custom_action_1=0x7f0a0029;
    
    public static final int accessibility_custom_action_10=0x7f0a002a;
    
    public static final int accessibility_custom_action_11=0x7f0a002b;
    
    public static final int accessibility_custom_action_12=0x7f0a002c;
    
    public static final int accessibility_custom_action_13=0x7f0a002d;
    
    public static final int accessibility_custom_action_14=0x7f0a002e;
    
    public static final int accessibility_custom_action_15=0x7f0a002f;
    
    public static final int accessibility_custom_action_16=0x7f0a0030;
    
    public static final int accessibility_custom_action_17=0x7f0a0031;
    
    public static final int accessibility_custom_action_18=0x7f0a0032;
    
    public static final int accessibility_custom_action_19=0x7f0a0033;
    
    public static final int accessibility_custom_action_2=0x7f0a0034;
    
    public static final int accessibility_custom_action_20=0x7f0a0035;
    
    public static final int accessibility_custom_action_21=0x7f0a0036;
    
    public static final int accessibility_custom_action_22=0x7f0a0037;
    
    public static final int accessibility_custom_action_23=0x7f0a0038;
    
    public static final int accessibility_custom_action_24=0x7f0a0039;
    
    public static final int accessibility_custom_action_25=0x7f0a003a;
    
    public static final int accessibility_custom_action_26=0x7f0a003b;
    
    public static final int accessibility_custom_action_27=0x7f0a003c;
    
    public static final int accessibility_custom_action_28=0x7f0a003d;
    
    public static final int accessibility_custom_action_29=0x7f0a003e;
    
    public static final int accessibility_custom_action_3=0x7f0a003f;
    
    public static final int accessibility_custom_action_30=0x7f0a0040;
    
    public static final int accessibility_custom_action_31=0x7f0a0041;
    
    public static final int accessibility_custom_action_4=0x7f0a0042;
    
    public static final int accessibility_custom_action_5=0x7f0a0043;
    
    public static final int accessibility_custom_action_6=0x7f0a0044;
    
    public static final int accessibility_custom_action_7=0x7f0a0045;
    
    public static final int accessibility_custom_action_8=0x7f0a0046;
    
    public static final int accessibility_custom_action_9=0x7f0a0047;
    
    public static final int action_container=0x7f0a0054;
    
    public static final int action_divider=0x7f0a0056;
    
    public static final int action_image=0x7f0a0057;
    
    public static final int action_text=0x7f0a005e;
    
    public static final int actions=0x7f0a005f;
    
    public static final int async=0x7f0a00aa;
    
    public static final int blocking=0x7f0a00db;
    
    public static final int chronometer=0x7f0a01ce;
    
    public static final int dialog_button=0x7f0a02ea;
    
    public static final int forever=0x7f0a03b1;
    
    public static final int fragment_container_view_tag=0x7f0a03b7;
    
    public static final int icon=0x7f0a049e;
    
    public static final int icon_group=0x7f0a04a5;
    
    public static final int info=0x7f0a04ed;
    
    public static final int italic=0x7f0a0506;
    
    public static final int line1=0x7f0a05e5;
    
    public static final int line3=0x7f0a05e6;
    
    public static final int normal=0x7f0a06c4;
    
    public static final int notification_background=0x7f0a06c7;
    
    public static final int notification_main_column=0x7f0a06c8;
    
    public static final int notification_main_column_container=0x7f0a06c9;
    
    public static final int right_icon=0x7f0a0799;
    
    public static final int right_side=0x7f0a079b;
    
    public static final int special_effects_controller_view_tag=0x7f0a087e;
    
    public static final int tag_accessibility_actions=0x7f0a08cb;
    
    public static final int tag_accessibility_clickable_spans=0x7f0a08cc;
    
    public static final int tag_accessibility_heading=0x7f0a08cd;
    
    public static final int tag_accessibility_pane_title=0x7f0a08ce;
    
    public static final int tag_on_apply_window_listener=0x7f0a08d1;
    
    public static final int tag_on_receive_content_listener=0x7f0a08d2;
    
    public static final int tag_on_receive_content_mime_types=0x7f0a08d3;
    
    public static final int tag_screen_reader_focusable=0x7f0a08d4;
    
    public static final int tag_state_description=0x7f0a08d5;
    
    public static final int tag_transition_group=0x7f0a08d7;
    
    public static final int tag_unhandled_key_event_manager=0x7f0a08d8;
    
    public static final int tag_unhandled_key_listeners=0x7f0a08d9;
    
    public static final int tag_window_insets_animation_callback=0x7f0a08da;
    
    public static final int text=0x7f0a08e3;
    
    public static final int text2=0x7f0a08e5;
    
    public static final int time=0x7f0a0a45;
    
    public static final int title=0x7f0a0a48;
    
    public static final int view_tree_lifecycle_owner=0x7f0a0afb;
    
    public static final int view_tree_on_back_pressed_dispatcher_owner=0x7f0a0afc;
    
    public static final int view_tree_saved_state_registry_owner=0x7f0a0afd;
    
    public static final int view_tree_view_model_store_owner=0x7f0a0afe;
    
    public static final int visible_removing_fragment_view_tag=0x7f0a0bce;
    
  }
  
  public static final class integer {
    public static final int status_bar_notification_info_maxnum=0x7f0b0053;
    
  }
  
  public static final class layout {
    public static final int custom_dialog=0x7f0e00a3;
    
    public static final int notification_action=0x7f0e0242;
    
    public static final int notification_action_tombstone=0x7f0e0243;
    
    public static final int notification_template_custom_big=0x7f0e024a;
    
    public static final int notification_template_icon_group=0x7f0e024b;
    
    public static final int notification_template_part_chronometer=0x7f0e024f;
    
    public static final int notification_template_part_time=0x7f0e0250;
    
  }
  
  public static final class string {
    public static final int status_bar_notification_info_overflow=0x7f130949;
    
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f1402de;
    
    public static final int TextAppearance_Compat_Notification_Info=0x7f1402df;
    
    public static final int TextAppearance_Compat_Notification_Line2=0x7f1402e1;
    
    public static final int TextAppearance_Compat_Notification_Time=0x7f1402e4;
    
    public static final int TextAppearance_Compat_Notification_Title=0x7f1402e6;
    
    public static final int Widget_Compat_NotificationActionContainer=0x7f140481;
    
    public static final int Widget_Compat_NotificationActionText=0x7f140482;
    
  }
  
  public static final class styleable {
    public static final int[] Capability={R.attr.queryPatterns,R.attr.shortcutMatchRequired};
    
    public static final int Capability_queryPatterns=0x0;
    
    public static final int Capability_shortcutMatchRequired=0x1;
    
    public static final int[] ColorStateListItem={android.R.attr.color,android.R.attr.alpha,android.R.attr.lStar,R.attr.alpha,R.attr.lStar};
    
    public static final int ColorStateListItem_android_alpha=0x1;
    
    public static final int ColorStateListItem_android_color=0x0;
    
    public static final int ColorStateListItem_android_lStar=0x2;
    
    public static final int ColorStateListItem_alpha=0x3;
    
    public static final int ColorStateListItem_lStar=0x4;
    
    public static final int[] FontFamily={R.attr.fontProviderAuthority,R.attr.fontProviderCerts,0x7f04024c,R.attr.fontProviderFetchStrategy,R.attr.fontProviderFetchTimeout,R.attr.fontProviderPackage,R.attr.fontProviderQuery,R.attr.fontProviderSystemFontFamily};
    
    public static final int FontFamily_fontProviderAuthority=0x0;
    
    public static final int FontFamily_fontProviderCerts=0x1;
    
    public static final int FontFamily_fontProviderFallbackQuery=0x2;
    
    public static final int FontFamily_fontProviderFetchStrategy=0x3;
    
    public static final int FontFamily_fontProviderFetchTimeout=0x4;
    
    public static final int FontFamily_fontProviderPackage=0x5;
    
    public static final int FontFamily_fontProviderQuery=0x6;
    
    public static final int FontFamily_fontProviderSystemFontFamily=0x7;
    
    public static final int[] FontFamilyFont={android.R.attr.font,android.R.attr.fontWeight,android.R.attr.fontStyle,android.R.attr.ttcIndex,android.R.attr.fontVariationSettings,R.attr.font,R.attr.fontStyle,R.attr.fontVariationSettings,R.attr.fontWeight,R.attr.ttcIndex};
    
    public static final int FontFamilyFont_android_font=0x0;
    
    public static final int FontFamilyFont_android_fontStyle=0x2;
    
    public static final int FontFamilyFont_android_fontVariationSettings=0x4;
    
    public static final int FontFamilyFont_android_fontWeight=0x1;
    
    public static final int FontFamilyFont_android_ttcIndex=0x3;
    
    public static final int FontFamilyFont_font=0x5;
    
    public static final int FontFamilyFont_fontStyle=0x6;
    
    public static final int FontFamilyFont_fontVariationSettings=0x7;
    
    public static final int FontFamilyFont_fontWeight=0x8;
    
    public static final int FontFamilyFont_ttcIndex=0x9;
    
    public static final int[] Fragment={android.R.attr.name,android.R.attr.id,android.R.attr.tag};
    
    public static final int Fragment_android_id=0x1;
    
    public static final int Fragment_android_name=0x0;
    
    public static final int Fragment_android_tag=0x2;
    
    public static final int[] FragmentContainerView={android.R.attr.name,android.R.attr.tag};
    
    public static final int FragmentContainerView_android_name=0x0;
    
    public static final int FragmentContainerView_android_tag=0x1;
    
    public static final int[] GradientColor={android.R.attr.startColor,android.R.attr.endColor,android.R.attr.type,android.R.attr.centerX,android.R.attr.centerY,android.R.attr.gradientRadius,android.R.attr.tileMode,android.R.attr.centerColor,android.R.attr.startX,android.R.attr.startY,android.R.attr.endX,android.R.attr.endY};
    
    public static final int GradientColor_android_centerColor=0x7;
    
    public static final int GradientColor_android_centerX=0x3;
    
    public static final int GradientColor_android_centerY=0x4;
    
    public static final int GradientColor_android_endColor=0x1;
    
    public static final int GradientColor_android_endX=0xa;
    
    public static final int GradientColor_android_endY=0xb;
    
    public static final int GradientColor_android_gradientRadius=0x5;
    
    public static final int GradientColor_android_startColor=0x0;
    
    public static final int GradientColor_android_startX=0x8;
    
    public static final int GradientColor_android_startY=0x9;
    
    public static final int GradientColor_android_tileMode=0x6;
    
    public static final int GradientColor_android_type=0x2;
    
    public static final int[] GradientColorItem={android.R.attr.color,android.R.attr.offset};
    
    public static final int GradientColorItem_android_color=0x0;
    
    public static final int GradientColorItem_android_offset=0x1;
    
  }
  
}
