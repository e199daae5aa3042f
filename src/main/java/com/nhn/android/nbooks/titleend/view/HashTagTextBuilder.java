/*
 * Turns text into a spannable covered end to end by one clickable hash-tag span.
 */
package com.nhn.android.nbooks.titleend.view;

import android.text.Spannable;
import android.text.SpannableString;

public class HashTagTextBuilder {

    public static SpannableString build(String text, HashTagSpan.OnClickListener clickListener) {

        HashTagSpan hashTagSpan = new HashTagSpan(clickListener);

        SpannableString spannableString = SpannableString.valueOf(text);
        // Exclusive bounds keep text later inserted at either edge outside the span.
        spannableString.setSpan(hashTagSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
