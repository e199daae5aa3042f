/*
 * A sort bar for free content lists that serves as its own genre and sort button initializer and
 * builds the dialogs its parent view opens. initializeSortView registers this view for both roles.
 * getSortingDialogExecutor creates the sort dialog executor through SortingDialogFactory and keeps
 * it, so that getSortName can later read the chosen sort code.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class FreeContentListSortView extends AbstractContentListSortView implements GenreSortButtonInitializable,
        SortButtonInitializable {

    private SortingDialogExecutable sortingDialogExecutable;

    public FreeContentListSortView(Context context) {
        super(context);
    }

    public FreeContentListSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only valid after getSortingDialogExecutor has run; before that the field is null.
     */
    public String getSortName() {
        return sortingDialogExecutable.getSelectedSortCode();
    }

    /**
     * Shows the item count only for EBOOK, formatting it into the category_subtitle string. For
     * other service types the count view is left untouched.
     */
    public void setContentListCount(int count) {
        if(getServiceType() == NaverBooksServiceType.EBOOK) {
            TextView listCountView = (TextView) findViewById(R.id.list_item_count);
            listCountView.setVisibility(View.VISIBLE);
            String text = String.format(getResources().getString(R.string.category_subtitle), count);
            listCountView.setText(text);
        }
    }

    @Override
    protected void initializeSortView() {
        setGenreSortButtonInitializable(this);
        setSortButtonInitializable(this);
    }

    /**
     * Each call builds a fresh executor and replaces the stored one, so getSortName reads from the
     * most recently built dialog.
     */
    protected SortingDialogExecutable getSortingDialogExecutor() {
        sortingDialogExecutable = SortingDialogFactory.getInstance(getActivity(), getServiceType(), getCategoryDetailType(),
                getRunby(), getCurrentTab()).getSortingDialogExecutor(SortingDialogFactory.SortingDialog.FreeContentList, this);
        return sortingDialogExecutable;
    }

    protected GenreSortingDialogExecutable getGenreSortingDialogExecutor() {
        return new GenreSortingDialogExecutor(getActivity(), this, this, getServiceType(), getCurrentTab());
    }

    /**
     * The free-ticket and termination filters are enabled for every service type except EBOOK.
     */
    @Override
    protected boolean isFreeTicketEnable() {
        return (getServiceType() == NaverBooksServiceType.EBOOK) ? false : true;
    }

    @Override
    protected boolean isTerminationEnable() {
        return (getServiceType() == NaverBooksServiceType.EBOOK) ? false : true;
    }

    @Override
    public void initGenreButon() {
        ((TextView) findViewById(R.id.btn_sort)).setText(getResources().getString(R.string.title_sort));
    }

    @Override
    public void initSortButton() {
        ((TextView) findViewById(R.id.btn_genre)).setText(getResources().getString(R.string.genre));
    }

}
