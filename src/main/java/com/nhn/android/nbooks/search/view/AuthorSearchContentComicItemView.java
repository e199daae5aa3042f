/*
 * Renders one comic or novel row of an author's content list. The inherited content view fills the
 * row first, and then the "my library" divider and label are shown or hidden depending on whether
 * the content id is in the MyLibraryList singleton. The view ids used in init are looked up after
 * the superclass constructor has run.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.IContent;

public class AuthorSearchContentComicItemView extends ComicNovelContentView {
    private TextView divider;
    private TextView mylibraryText;

    public AuthorSearchContentComicItemView(Context context) {
        super(context);
        init();
    }

    public AuthorSearchContentComicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        divider = (TextView) findViewById(R.id.divider_mylibrary);
        mylibraryText = (TextView) findViewById(R.id.list_item_mylibrary);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_content_comic_authorsearch;
    }
    
    @Override
    public void fillContent(IContent content, int position) {
        super.fillContent(content, position);
        
        // This runs after super.fillContent, so the library marker is set last. Each call sets
        // both views explicitly, so a state left from earlier content never carries over.
        setMylibrary(content.getContentId());
    }
    
    /**
     * 
     * @brief 내서재 관련 텍스트 셋팅
     * @param contentId
     */
    private void setMylibrary(int contentId) {
        // The divider and the label always change together: both are VISIBLE when the id is in the
        // library, and both are GONE, taking no space, otherwise.
        boolean existData = MyLibraryList.getInstance().existDataFromContentId(contentId);

        if (existData) {
            divider.setVisibility(View.VISIBLE);
            mylibraryText.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            mylibraryText.setVisibility(View.GONE);
        }
    }
}
