/*
 * List row for one Collection: shows its name, loads its thumbnail with an age-restriction flag
 * from the collection's age type, and shows or hides a blank space view at the bottom, used for
 * the last row.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

public class CategoryCollectionView extends ThumbnailListItemView {

    private TextView mainTitle;
    private View emptySpace;

    public CategoryCollectionView(Context context) {
        super(context);
        init();
    }

    public CategoryCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_category_collection;
    }

    private void init() {
        mainTitle = (TextView)findViewById( R.id.list_item_main_text );
        
        // 리스트 하단 공백을 확보하기 위해 공백 뷰 사용.
        emptySpace = (View)findViewById( R.id.list_empty_space );
    }

    /**
     * Defaults to position 0 and no bottom space.
     */
    public void setContent(Collection data) {
        setContent( data, 0, false );
    }

    public void setContent(Collection data, int position, boolean isShowLastItemSpace ) {
        // Null data leaves the row exactly as it was, including the space view.
        if( data != null ){
            mainTitle.setText( data.name );

            setThumbnail( data.thumbnailImageUrl, position, new AgeRestrictionChecker( data.ageRestrictionType ).isAgeRestriction() );

            if( isShowLastItemSpace ){
                emptySpace.setVisibility( View.VISIBLE );
            }else{
                emptySpace.setVisibility( View.GONE );
            }
        }
    }

}
