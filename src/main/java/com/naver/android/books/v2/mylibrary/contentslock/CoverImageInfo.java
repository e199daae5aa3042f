/*
 * Maps each of fourteen lock-cover thumbnail drawables to a small integer key and back again. The
 * enum holds the pairs, and the static methods search it. The lock manager stores the key, not the
 * resource id, so a saved cover can be turned back into a drawable. The declaration order of the
 * enum sets both the order of the picker list and which cover is the default.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

import com.nhn.android.nbooks.R;

public class CoverImageInfo {
    
    /**
     * Each constant overrides both abstract getters, so every cover carries a fixed drawable and
     * key pair; values() returns them in declaration order.
     */
    private enum LOCK_CONTENT_THUMBNAIL_ENUM {
        
        LOCK_CONTENT_THUMBNAIL_01 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_01; }
            // Keys run 1 to 14 (0x01 to 0x0e), one higher than each ordinal. Changing a key makes
            // saved entries with the old key resolve to -1 in getDrawableIdFromEnumKey.
            int getEnumKey() { return 0x01; }
        },
        LOCK_CONTENT_THUMBNAIL_02 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_02; }
            int getEnumKey() { return 0x02; }
        },
        LOCK_CONTENT_THUMBNAIL_03 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_03; }
            int getEnumKey() { return 0x03; }
        },
        LOCK_CONTENT_THUMBNAIL_04 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_04; }
            int getEnumKey() { return 0x04; }
        },
        LOCK_CONTENT_THUMBNAIL_05 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_05; }
            int getEnumKey() { return 0x05; }
        },
        LOCK_CONTENT_THUMBNAIL_06 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_06; }
            int getEnumKey() { return 0x06; }
        },
        LOCK_CONTENT_THUMBNAIL_07 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_07; }
            int getEnumKey() { return 0x07; }
        },
        LOCK_CONTENT_THUMBNAIL_08 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_08; }
            int getEnumKey() { return 0x08; }
        },
        LOCK_CONTENT_THUMBNAIL_09 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_09; }
            int getEnumKey() { return 0x09; }
        },
        LOCK_CONTENT_THUMBNAIL_10 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_10; }
            int getEnumKey() { return 0x0a; }
        },
        LOCK_CONTENT_THUMBNAIL_11 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_11; }
            int getEnumKey() { return 0x0b; }
        },
        LOCK_CONTENT_THUMBNAIL_12 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_12; }
            int getEnumKey() { return 0x0c; }
        },
        LOCK_CONTENT_THUMBNAIL_13 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_13; }
            int getEnumKey() { return 0x0d; }
        },
        LOCK_CONTENT_THUMBNAIL_14 {
            int getDrawableId() { return R.drawable.mylibrary_lock_content_thumbnail_14; }
            int getEnumKey() { return 0x0e; }
        };
        abstract int getDrawableId();
        abstract int getEnumKey();
    }
    
    /**
     * Linear scan that stops at the first match. For example, thumbnail_03's drawable id returns
     * 0x03. Any id not in the enum returns -1.
     */
    public static int getEnumKeyFromDrawableId(int drawableId) {
        int findEnumKey = -1;
        for(LOCK_CONTENT_THUMBNAIL_ENUM contentImage : LOCK_CONTENT_THUMBNAIL_ENUM.values()) {
            if(contentImage.getDrawableId() == drawableId) {
                findEnumKey = contentImage.getEnumKey();
                break;
            }
        }
        return findEnumKey;
    }
    
    /**
     * Inverse of getEnumKeyFromDrawableId. Key 0x0a (10) returns thumbnail_10's drawable, while
     * keys such as 0, 15 or -1 return -1. MyLibraryContentsLockManager.getTitleImage falls back to
     * the default cover in that case.
     */
    public static int getDrawableIdFromEnumKey(int enumKey) {
        int findDrawableId = -1;
        for(LOCK_CONTENT_THUMBNAIL_ENUM contentImage : LOCK_CONTENT_THUMBNAIL_ENUM.values()) {
            if(contentImage.getEnumKey() == enumKey) {
                findDrawableId = contentImage.getDrawableId();
                break;
            }
        }
        return findDrawableId;
    }
    
    /**
     * Returns an array of length 14 whose order follows the enum's declaration order; the edit
     * screen builds its picker row from it.
     */
    public static int[] getThumbnailIdList() {
        int[] list = new int[LOCK_CONTENT_THUMBNAIL_ENUM.values().length];
        for(int i = 0; i < LOCK_CONTENT_THUMBNAIL_ENUM.values().length; i++) {
            list[i] = LOCK_CONTENT_THUMBNAIL_ENUM.values()[i].getDrawableId();
        }
        return list;
    }
    
    /**
     * Always thumbnail_01, because it is declared first; this matches the edit screen's initial
     * selection.
     */
    public static int getDefaultDrawableId() {
        return LOCK_CONTENT_THUMBNAIL_ENUM.values()[0].getDrawableId();
    }
}
