/*
 * Chapter header row in the scrap list, showing the chapter title or hiding the text when the
 * title is null or empty.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class ScrapListChapterItemView extends NaverBooksBaseView {

    private static final String TAG = "ScrapListChapterItemView";

    private TextView chapterText;

    protected PocketViewerScrap item;
    
    public ScrapListChapterItemView(Context context) {
        super(context);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.scraplist_item_header;
    }
    
    private void init() {
        chapterText = (TextView) findViewById(R.id.scraplist_item_header_text);
    }
    
    /**
     * GONE, not INVISIBLE, so an empty header takes no text space; position is not used.
     */
    public void fillContent(String strTitle, int position) {
        if (TextUtils.isEmpty(strTitle)) {
            chapterText.setVisibility(View.GONE);
        } else {
            chapterText.setVisibility(View.VISIBLE);
            chapterText.setText(strTitle);
        }
    }
}
