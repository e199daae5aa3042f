package com.telribex.notice;

public final class R {
    public static final class drawable {
        public static final int ic_notice_close = 2131232253;
        public static final int icon_left = 2131232495;
        public static final int navigation_asset = 2131232685;
    }

    public static final class id {
        public static final int close_button = 2131362263;
        public static final int container = 2131362397;
        public static final int error_view = 2131362638;
        public static final int event_page_partial_view = 2131362644;
        public static final int header_title = 2131362944;
        public static final int progress_bar = 2131363626;
        public static final int web_view = 2131364823;
        public static final int btn_close = 2131362066;
        public static final int btn_go_back = 2131362072;
    }

    public static final class layout {
        public static final int notice_board_activity = 2131558975;
        public static final int notice_event_page_full_view = 2131558976;
        public static final int notice_notification_activity = 2131558977;
        public static final int webview_header = 2131559179;
    }

    public static final class string {
        public static final int board_title_legal_notice = 2131951739;
        public static final int close = 2131951793;
        public static final int do_not_show = 2131952360;
        public static final int go_link = 2131952788;
        public static final int later = 2131952884;
        public static final int ok = 2131953628;
        public static final int show_contents = 2131953946;
        public static final int terminate = 2131954013;
        public static final int update = 2131954098;
        public static final int board_title_help = 2131951738;
        public static final int board_title_notice = 2131951740;
        public static final int board_title_terms_service = 2131951741;
    }

    public static final class style {
        public static final int WNMMaterialBoardTheme = 2132018228;
        public static final int WNMMaterialTransparentTheme = 2132018229;
    }
}
