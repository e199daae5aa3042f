package com.naver.android.books.v2.main.navigation;

import android.os.Bundle;

/**
 * Command a navigation item runs; its bundle is set while the list is built.
 */
public interface NavigationItemCommandExcutable {
    /**
     * navigation item에 대한 execute
     */
    void execute();

    /**
     * navigation item에 대한 bundle값을 설정합니다.
     *
     * @param bundle
     */
    void setBundle(Bundle bundle);

}
