/*
 * One row type serves three category lists. listType decides whether data is read as a Genre, a
 * Tab or a SpecialCollection, and the title shows that object's name. The background alternates
 * with the parity of originalIdx, and a blank space view at the bottom is shown or hidden per
 * call.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

public class CategoryGenreSpecialView extends ThumbnailListItemView {

    /**
     * Selects the cast in setContent; the data object must match the type passed, or the cast
     * throws ClassCastException.
     */
    public static final int LIST_TYPE_GENRE = 0;
    public static final int LIST_TYPE_SPECIAL = 1;
    public static final int LIST_TYPE_SPECIAL_COLLECTION = 2;

    private TextView mainTitle;
    private LinearLayout mainLayout;
    private View emptySpace;

    public CategoryGenreSpecialView(Context context) {
        super(context);
        init();
    }

    public CategoryGenreSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_category_genre_special;
    }

    private void init() {
        mainTitle = (TextView)findViewById( R.id.list_item_main_text );

        mainLayout = (LinearLayout)findViewById( R.id.main_layout );

        emptySpace = (View)findViewById( R.id.list_empty_space );
    }

    /**
     * Defaults to the genre type, index 0 (so the category background) and no bottom space.
     */
    public void setContent(Object data) {
        setContent(data, 0, 0, 0, false);
    }

    /**
     * An unknown listType leaves the title unchanged but still sets the background and space. Null
     * data changes nothing.
     */
    public void setContent(Object data, int position, int originalIdx, int listType, boolean isShowLastItemSpace ) {
        if( data != null ){
            if(listType == LIST_TYPE_GENRE) {
                Genre genre = (Genre) data;
                mainTitle.setText( genre.name );
            }else if(listType == LIST_TYPE_SPECIAL) {
                Tab tab = (Tab)data;
                mainTitle.setText( tab.name );
            }else if(listType == LIST_TYPE_SPECIAL_COLLECTION) {
                SpecialCollection collection = (SpecialCollection)data;
                mainTitle.setText( collection.name );
            }

            // Even indexes such as 0 or 2 get the category background and odd ones get white. This
            // uses originalIdx, not position.
            int number = originalIdx%2;
            if( number == 0 ){
                mainLayout.setBackgroundResource( R.drawable.list_item_category_bg );
            }else{
                mainLayout.setBackgroundResource( R.drawable.list_item_white_bg );
            }

            if( isShowLastItemSpace ){
                emptySpace.setVisibility( View.VISIBLE );
            }else{
                emptySpace.setVisibility( View.GONE );
            }
        }
    }

}
