/*
 * Side-menu entry types; each reports whether it can take focus and carries a settable list
 * position. Seven constants override isFocusEnable to return false, while the other seven keep the
 * default true.
 */
package com.naver.android.books.v2.main.navigation;

public enum MenuType {
    MY_INFO{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    HOME,
    MY_LIBRARY,
    NOVEL,
    COMIC,
    EBOOK,
    NOVEL_FREE_BENEFITS{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    COMIC_FREE_BENEFITS{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    SERIAL_NOVEL,
    SERIAL_COMIC,
    DOWNLOAD_LIST{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    BUY_INFO{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    SETTING{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    },
    DEVIDER{
        @Override
        public boolean isFocusEnable(){
            return false;
        }
    };

    /**
     * Enum constants are singletons, so this position is shared wherever a constant is used and
     * keeps only the last value set; it is 0 until setPosition runs.
     */
    private int position;

    public boolean isFocusEnable(){
        return true;
    }

    /**
     * Returns this same constant so the call can be chained.
     */
    public MenuType setPosition(int position){
        this.position = position;
        return this;
    }

    /**
     * 현재 Menu의 item position을 return합니다.
     * @return
     */
    public int getPosition(){
        return position;
    }

}
