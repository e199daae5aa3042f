package com.naver.webtoon.toonviewer;

public final class R {

    public static final class attr {
        public static final int recyclerViewId = 2130969718;
    }

    public static final class dimen {
        public static final int toonviewer_click_slop_square = 2131166438;
    }

    public static final class drawable {
        public static final int toonviewer_contentsload_background = 2131232886;
    }

    public static final class styleable {
        public static final int ToonViewer_recyclerViewId = 0;
        public static final int[] ToonViewer = {R.attr.recyclerViewId};
    }

    public static final class id {
        public static final int center_line;
        public static final int content_view;
        public static final int framelayout_contents_in_contentsreloadlayout = 2131362745;
        public static final int full_item;
        public static final int left_item;
        public static final int right_item;
        public static final int scalable_layout = 2131363768;
        public static final int toon_viewer = 2131364505;
        public static final int toonviewer_cut_view;
        public static final int toonviewer_reload_button;
        public static final int view_toonviewer_recyclerview;
        public static final int view_toonviewer_scalablelayout;

        static {
            center_line = 2131362213;
            content_view = 2131362414;
            full_item = 2131362752;
            left_item = 2131363292;
            right_item = 2131363738;
            toonviewer_cut_view = 2131364506;
            toonviewer_reload_button = 2131364507;
            view_toonviewer_recyclerview = 2131364599;
            view_toonviewer_scalablelayout = 2131364600;
        }
    }

    public static final class layout {
        public static final int layout_group_item;
        public static final int layout_image_view_holder;
        public static final int layout_space;
        public static final int layout_toonviewer;

        static {
            layout_group_item = 2131558761;
            layout_image_view_holder = 2131558763;
            layout_space = 2131558785;
            layout_toonviewer = 2131558786;
        }
    }
}
