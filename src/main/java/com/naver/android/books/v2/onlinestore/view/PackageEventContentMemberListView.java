/*
 * A horizontal list that shows the member contents of one package. setContentList copies the list
 * into an EntryList and gives it to the adapter, which must already be a
 * HorizontalContentsListAdapter. A null list gives the adapter an empty list.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.adapters.HorizontalContentsListAdapter;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.utils.HorizontalListView;

import java.util.List;

public class PackageEventContentMemberListView extends HorizontalListView {
    public PackageEventContentMemberListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entries are added in the given order, and the adapter's list is replaced on each call.
     */
    public void setContentList(List<Content> memberContentList) {
        EntryList.Builder<Content> builder = new EntryList.Builder<Content>();
        if (memberContentList != null) {
            for (Content entry : memberContentList) {
                builder.addEntry(entry);
            }
        }
        ((HorizontalContentsListAdapter) getAdapter()).setContentsList(builder.build());
    }
}
