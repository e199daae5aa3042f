package com.naver.playback.provider;

import android.database.MatrixCursor;

/**
 * A cursor without rows or columns that only carries its extras.
 */
class SimpleCursor extends MatrixCursor {

    SimpleCursor() {
        super(new String[0]);
    }
}
