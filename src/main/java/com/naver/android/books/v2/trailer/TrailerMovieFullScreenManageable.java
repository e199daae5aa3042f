/*
 * Lets callers check trailer full-screen mode and leave it.
 */
package com.naver.android.books.v2.trailer;

public interface TrailerMovieFullScreenManageable {
    boolean isFullScreenMode();
    void hideFullScreenView();
}
