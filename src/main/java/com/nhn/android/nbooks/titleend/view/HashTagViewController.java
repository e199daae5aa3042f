/*
 * Fills a text view with the content's hash tags as separate clickable spans, split by three
 * spaces. It shows the parent view when there are tags and hides it when there are none. Each span
 * gets its own click listener carrying the tag and the content's service type.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.HashTag;

import java.util.List;

public class HashTagViewController {

    private List<HashTag> hashTags;
    private TextView hashTagContainerView;
    private Context context;
    private String serviceType;
    private View hashTagViewParent;

    public HashTagViewController(Context context, View hashTagViewParent, TextView hashTagContainerView, DetailContent detailContent) {
        this.context = context;
        this.hashTagViewParent = hashTagViewParent;
        this.hashTags = detailContent.hashTags;
        this.hashTagContainerView = hashTagContainerView;
        // detailContent.content must be non-null, since its service type is read here.
        serviceType = detailContent.content.serviceType;
    }

    public void organizeText() {
        if (hashTags != null && hashTags.size() > 0) {
            // n tags need n slots plus n-1 separators. For example, 3 tags give 5 entries: tag,
            // gap, tag, gap, tag.
            SpannableString[] spannableStrings = new SpannableString[hashTags.size() * 2 - 1];

            int i = 0;
            for (HashTag hashTag : hashTags) {
                spannableStrings[i] = HashTagTextBuilder.build(hashTag.name, new HashTagSpanClickListener(context, hashTag, serviceType));

                // No separator follows the last tag. With 3 tags, i is 4 at the last one, which is
                // not below 4, so nothing is added after it.
                if (i < (hashTags.size() * 2) - 2) {
                    spannableStrings[++i] = new SpannableString("   ");
                }

                i++;
            }

            hashTagContainerView.setText(TextUtils.concat(spannableStrings));


            MovementMethod movementMethod = hashTagContainerView.getMovementMethod();
            // Spans only receive clicks when the view uses a link movement method, so one is
            // installed unless already present.
            if (null == movementMethod || !(movementMethod instanceof LinkMovementMethod)) {
                hashTagContainerView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            hashTagViewParent.setVisibility(View.VISIBLE);
        } else {
            // With a null or empty tag list the whole block is hidden.
            hashTagViewParent.setVisibility(View.GONE);
        }
    }

}
