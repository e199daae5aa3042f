package com.naver.webtoon.comment.presenter;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data. It should not be modified by hand.
 */

public final class R {
  public static final class drawable {
    public static final int commentsdk_badge_bronze=0x7f08041e;

    public static final int commentsdk_badge_diamond=0x7f08041f;

    public static final int commentsdk_badge_emerald=0x7f080420;

    public static final int commentsdk_badge_gold=0x7f080421;

    public static final int commentsdk_badge_masterpiece=0x7f080422;

    public static final int commentsdk_badge_pill_menu_n=0x7f080423;

    public static final int commentsdk_badge_platinum=0x7f080424;

    public static final int commentsdk_badge_silver=0x7f080425;

    public static final int commentsdk_clean_bot_on=0x7f080426;

    public static final int commentsdk_ic_arrow_left=0x7f080427;

    public static final int commentsdk_ic_beginner_lg=0x7f080428;

    public static final int commentsdk_ic_close=0x7f080429;

    public static final int commentsdk_ic_close_fill=0x7f08042a;

    public static final int commentsdk_ic_extrasmall_chevronright=0x7f08042b;

    public static final int commentsdk_ic_megaphone_small=0x7f08042c;

    public static final int commentsdk_ic_refresh=0x7f08042d;

    public static final int commentsdk_img_best=0x7f08042e;

    public static final int commentsdk_img_cleanbot_off_black=0x7f08042f;

    public static final int commentsdk_img_cleanbot_off_white=0x7f080430;

    public static final int commentsdk_img_cleanbot_on_black=0x7f080431;

    public static final int commentsdk_img_cleanbot_on_white=0x7f080432;

    public static final int commentsdk_img_cleanbot_popup_bad=0x7f080433;

    public static final int commentsdk_img_cleanbot_popup_off=0x7f080434;

    public static final int commentsdk_img_cleanbot_popup_on=0x7f080435;

    public static final int commentsdk_img_cleanbot_popup_warning=0x7f080436;

    public static final int commentsdk_img_comment_profile=0x7f080437;

    public static final int commentsdk_img_creator=0x7f080438;

    public static final int commentsdk_img_new_best=0x7f080439;

    public static final int commentsdk_img_profile=0x7f08043a;
  }

  public static final class string {
    public static final int commentsdk_appbar_comment_count=0x7f1300e6;

    public static final int commentsdk_blind_comment_by_clean_bot=0x7f1300e7;

    public static final int commentsdk_blind_comment_by_creator_block=0x7f1300e8;

    public static final int commentsdk_blind_comment_by_user_blocked=0x7f1300e9;

    public static final int commentsdk_block_comment_by_creator_complete=0x7f1300ea;

    public static final int commentsdk_cancel=0x7f1300eb;

    public static final int commentsdk_clean_bot_button_description=0x7f1300ec;

    public static final int commentsdk_clean_bot_dialog_disabled=0x7f1300ed;

    public static final int commentsdk_clean_bot_dialog_disabled_description=0x7f1300ee;

    public static final int commentsdk_clean_bot_dialog_enabled=0x7f1300ef;

    public static final int commentsdk_clean_bot_dialog_enabled_description=0x7f1300f0;

    public static final int commentsdk_comment=0x7f1300f1;

    public static final int commentsdk_comment_append_error=0x7f1300f2;

    public static final int commentsdk_comment_append_progress=0x7f1300f3;

    public static final int commentsdk_comment_block_complete=0x7f1300f4;

    public static final int commentsdk_comment_date=0x7f1300f5;

    public static final int commentsdk_comment_date_days_ago=0x7f1300f6;

    public static final int commentsdk_comment_date_hours_ago=0x7f1300f7;

    public static final int commentsdk_comment_date_just_now=0x7f1300f8;

    public static final int commentsdk_comment_date_minute_ago=0x7f1300f9;

    public static final int commentsdk_comment_delete_complete=0x7f1300fa;

    public static final int commentsdk_comment_deleted_user=0x7f1300fb;

    public static final int commentsdk_comment_more_menus_block=0x7f1300fc;

    public static final int commentsdk_comment_more_menus_block_by_creator=0x7f1300fd;

    public static final int commentsdk_comment_more_menus_delete=0x7f1300fe;

    public static final int commentsdk_comment_more_menus_pick=0x7f1300ff;

    public static final int commentsdk_comment_more_menus_report=0x7f130100;

    public static final int commentsdk_comment_more_menus_unblock=0x7f130101;

    public static final int commentsdk_comment_more_menus_unblock_by_creator=0x7f130102;

    public static final int commentsdk_comment_more_menus_unpick=0x7f130103;

    public static final int commentsdk_comment_need_app_update=0x7f130104;

    public static final int commentsdk_comment_need_app_update_click_area=0x7f130105;

    public static final int commentsdk_comment_post_clean_bot_block_date=0x7f130106;

    public static final int commentsdk_comment_post_error_deleted_user_parent_comment=0x7f130107;

    public static final int commentsdk_comment_post_error_not_found_post=0x7f130108;

    public static final int commentsdk_comment_post_error_umon_ban_common=0x7f130109;

    public static final int commentsdk_comment_post_error_umon_ban_permanent=0x7f13010a;

    public static final int commentsdk_comment_reaction_already_dislike=0x7f13010b;

    public static final int commentsdk_comment_reaction_already_like=0x7f13010c;

    public static final int commentsdk_comment_reaction_deleted_comment=0x7f13010d;

    public static final int commentsdk_comment_reaction_deleted_user=0x7f13010e;

    public static final int commentsdk_comment_reaction_max_request_count_dislike=0x7f13010f;

    public static final int commentsdk_comment_reaction_my_comment_dislike=0x7f130110;

    public static final int commentsdk_comment_reaction_my_comment_like=0x7f130111;

    public static final int commentsdk_comment_reply_button=0x7f130112;

    public static final int commentsdk_comment_reply_button_empty=0x7f130113;

    public static final int commentsdk_comment_tab_best=0x7f130114;

    public static final int commentsdk_comment_tab_cut_best=0x7f130115;

    public static final int commentsdk_comment_tab_cut_fan=0x7f130116;

    public static final int commentsdk_comment_tab_cut_newest=0x7f130117;

    public static final int commentsdk_comment_tab_fan=0x7f130118;

    public static final int commentsdk_comment_tab_newest=0x7f130119;

    public static final int commentsdk_comment_unblock_complete=0x7f13011a;

    public static final int commentsdk_comment_view_count_billion=0x7f13011b;

    public static final int commentsdk_comment_view_count_hundred_million=0x7f13011c;

    public static final int commentsdk_comment_view_count_million=0x7f13011d;

    public static final int commentsdk_comment_write_length=0x7f13011e;

    public static final int commentsdk_comment_write_placeholder=0x7f13011f;

    public static final int commentsdk_comment_write_placeholder_focused=0x7f130120;

    public static final int commentsdk_comment_write_placeholder_nonLogin=0x7f130121;

    public static final int commentsdk_comment_write_reply_placeholder=0x7f130122;

    public static final int commentsdk_comment_write_reply_placeholder_nonLogin=0x7f130123;

    public static final int commentsdk_comment_write_validate_length=0x7f130124;

    public static final int commentsdk_confirm=0x7f130125;

    public static final int commentsdk_cut_app_bar_navigate_all_comment=0x7f130126;

    public static final int commentsdk_delete_comment_by_content_provider=0x7f130127;

    public static final int commentsdk_delete_comment_by_myself=0x7f130128;

    public static final int commentsdk_delete_comment_by_rule=0x7f130129;

    public static final int commentsdk_delete_comment_etc=0x7f13012a;

    public static final int commentsdk_empty_view_fan_comments=0x7f13012b;

    public static final int commentsdk_empty_view_fan_comments_author=0x7f13012c;

    public static final int commentsdk_empty_view_newest_comments=0x7f13012d;

    public static final int commentsdk_empty_view_reply_comments=0x7f13012e;

    public static final int commentsdk_error_common_network=0x7f13012f;

    public static final int commentsdk_error_disabled_comments=0x7f130130;

    public static final int commentsdk_error_network_off=0x7f130131;

    public static final int commentsdk_error_popup_blocked_by_forbidden_content=0x7f130132;

    public static final int commentsdk_error_popup_comment_rate_limit_exceeded=0x7f130133;

    public static final int commentsdk_error_popup_too_many_request_post_comment=0x7f130134;

    public static final int commentsdk_error_popup_user_blocked_by_provider=0x7f130135;

    public static final int commentsdk_fan_score_gate_banner=0x7f130136;

    public static final int commentsdk_fan_score_gate_banner_highlight=0x7f130137;

    public static final int commentsdk_moremenus_comment_block_error_max_count_description=0x7f130138;

    public static final int commentsdk_moremenus_comment_block_error_max_count_title=0x7f130139;

    public static final int commentsdk_navigate_all_comment_item=0x7f13013a;

    public static final int commentsdk_need_update_app=0x7f13013b;

    public static final int commentsdk_pick_comment_complete=0x7f13013c;

    public static final int commentsdk_pick_maximum_count_error_popup_description=0x7f13013d;

    public static final int commentsdk_pick_maximum_count_error_popup_title=0x7f13013e;

    public static final int commentsdk_popup_input_comment_for_request=0x7f13013f;

    public static final int commentsdk_post_clean_bot_block_description=0x7f130140;

    public static final int commentsdk_post_clean_bot_block_description2=0x7f130141;

    public static final int commentsdk_post_clean_bot_block_title=0x7f130142;

    public static final int commentsdk_post_clean_bot_block_title_color_span_target=0x7f130143;

    public static final int commentsdk_post_clean_bot_user_block_description=0x7f130144;

    public static final int commentsdk_post_clean_bot_user_block_title=0x7f130145;

    public static final int commentsdk_post_clean_bot_user_block_title_color_span_target=0x7f130146;

    public static final int commentsdk_post_clean_bot_waring_description=0x7f130147;

    public static final int commentsdk_post_clean_bot_waring_title=0x7f130148;

    public static final int commentsdk_post_clean_bot_waring_title_color_span_target=0x7f130149;

    public static final int commentsdk_register=0x7f13014a;

    public static final int commentsdk_reply_comment=0x7f13014b;

    public static final int commentsdk_thumbnail_dialog_image_loading_error=0x7f13014c;

    public static final int commentsdk_thumbnail_dialog_navigate_cut=0x7f13014d;

    public static final int commentsdk_true_fan_badge=0x7f13014e;

    public static final int commentsdk_true_fan_score_badge=0x7f13014f;

    public static final int commentsdk_unblock_comment_by_creator_complete=0x7f130150;

    public static final int commentsdk_unpick_comment_complete=0x7f130151;
  }

  public static final class style {
    public static final int CustomDialogWindowTheme=0x7f1401ed;

    public static final int CustomFloatingDialogTheme=0x7f1401ee;

    public static final int CustomFloatingDialogWindowTheme=0x7f1401ef;
  }
}
