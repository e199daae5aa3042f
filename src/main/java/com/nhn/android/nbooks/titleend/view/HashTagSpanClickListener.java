/*
 * Handles a tap on one hash tag. It logs the tag, queues a click-statistics code for comic or
 * novel services, then opens the category detail screen filtered by the tag's name and sequence
 * number.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;

import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.HashTag;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.DebugLogger;

public class HashTagSpanClickListener implements HashTagSpan.OnClickListener {

    private HashTag hashTag;
    private Context context;
    /**
     * Held as an enum constant's string form and turned back with valueOf on click. It must match
     * a constant name exactly, or the click throws.
     */
    private String serviceType;

    public HashTagSpanClickListener(Context context, HashTag hashTag, String serviceType) {
        this.context = context;
        this.hashTag = hashTag;
        this.serviceType = serviceType;
    }

    @Override
    public void onClick() {

        DebugLogger.d("hashtag", "Hashtag click :: " + hashTag.toString());

        // Other services record no click code but still open the screen.
        if (NaverBooksServiceType.COMIC.toString().equals(serviceType)) {
            NClicks.getInstance().enqueue("cmd.tag", 0, 0);
        } else if (NaverBooksServiceType.NOVEL.toString().equals(serviceType)) {
            NClicks.getInstance().enqueue("nvd.tag", 0, 0);
        }

        // The tag's numeric seq is passed as a string identifier.
        CategoryDetailActivity.runCategoryDetailActivity(context, NaverBooksServiceType.valueOf(serviceType), hashTag.name, OnlineStoreCategoryDetailType.HASH_TAG, String.valueOf(hashTag.seq), RunBy.UNKNOWN);
    }

}
