/*
 * Declares the view settings the renderer accepts: margins, font scale levels, colour schemes,
 * line spacing, font and viewer mode, plus the viewer-type and margin-case enums.
 */
package com.naver.epub.api;

public interface EPubUIRendering {
    enum VIEWER_TYPE {
        NOVEL_PAGE, NOVEL_CURL, PAGE, SCROLL
    }

    enum CASE_MARGIN {
        /**
         * Each constant overrides getValue: ALL returns 0, HORIZONTAL 1 and PORTRAIT 2, so none of
         * the three reaches the base method.
         */
        ALL {
            @Override
            public int getValue() {
                return 0;
            }
        },
        HORIZONTAL {
            @Override
            public int getValue() {
                return 1;
            }
        },
        PORTRAIT {
            @Override
            public int getValue() {
                return 2;
            }
        };

        public int getValue() {
            return 0;
        }
    }

    void setMargin(int left, int top, int right, int bottom, CASE_MARGIN caseMargin);

    void setFontConfig(float[] value, float defaultValue);

    boolean updateColorScheme(int key, int originalFgRed, int originalFgGreen, int originalFgBlue, int fgRed, int fgGreen, int fgBlue);

    boolean setLineSpacing2(float value);

    void setFont(String fontName);

    void setViewerType(VIEWER_TYPE set);

    boolean applyColorScheme(int scheme);
}
