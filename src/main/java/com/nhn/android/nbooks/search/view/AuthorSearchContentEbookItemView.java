/*
 * Renders one general ebook or magazine row of an author's content list. The catalog content view
 * fills the row, and then the "my library" divider and label are toggled by looking up the row's
 * content id in the MyLibraryList singleton. The two view ids read in init are looked up after the
 * superclass constructor has run.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.IContent;

/**
 * 
 * @brief 작가 컨텐츠 리스트 중 일반 ebook, 잡지 리스트 뷰
 */
public class AuthorSearchContentEbookItemView extends CatalogMagazineEbookContentView {
    private TextView divider;
    private TextView mylibraryText;

    public AuthorSearchContentEbookItemView(Context context) {
        super(context);
        init();
    }

    public AuthorSearchContentEbookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        divider = (TextView) findViewById(R.id.divider_mylibrary);
        mylibraryText = (TextView) findViewById(R.id.list_item_mylibrary);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_content_catalog_authorsearch;
    }
    
    @Override
    public void fillContent(IContent content, int position) {
        super.fillContent(content, position);
        
        // The library marker is applied after the inherited fill. Both branches of setMylibrary
        // set visibility, so a marker from earlier content is always overwritten.
        setMylibrary(content.getContentId());
    }
    
    /**
     * 
     * @brief 내서재 관련 텍스트 셋팅
     * @param contentId
     */
    private void setMylibrary(int contentId) {
        // The divider and the label move as a pair: both are VISIBLE when the content id is found,
        // and both are GONE otherwise, so the hidden views leave no gap.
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
