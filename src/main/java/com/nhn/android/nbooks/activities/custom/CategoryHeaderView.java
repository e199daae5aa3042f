/*
 * Header row for category lists: inflates its layout and shows a title in a single TextView.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class CategoryHeaderView extends NaverBooksBaseView {

    private TextView headerText;

    public CategoryHeaderView(Context context) {
        super(context);
        init();
    }

    public CategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_header_category;
    }

    private void init() {
        headerText = (TextView)findViewById( R.id.list_header_text );
    }

    /**
     * A null or empty title is ignored, so the header keeps whatever text it showed before.
     */
    public void setTitleText( String title ) {
        if( !TextUtils.isEmpty( title ) ){
            headerText.setText( title );
        }
    }
}
