/*
 * Drives a single-choice genre dialog whose entries are loaded from the server on demand. execute
 * shows the dialog when the genre list is already present. Otherwise it requests the category
 * list, and onListCompleted stores the genres, prepends an all-genres entry and calls execute
 * again to open the dialog. currentGenreIdx indexes into genreArray, is moved by the dialog or by
 * setGenreIndex, and backs getSelectedGenre. A new pick is reported to the genre listener, and a
 * failed request goes to the failure listener.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.Brand;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;

public class GenreSortingDialogExecutor implements GenreSortingDialogExecutable, IContentListListener {

    private Activity activity;
    private OnGenreSortingDialogExecutorListener onGenreSortingDialogExecutorListener;
    private OnFailRequestCategoryListListener onFailRequestCategoryListListener;
    /**
     * Built lazily by initGenreDialog on the first execute that has genres present, then reused on
     * later calls.
     */
    protected AlertDialog mGenreDlg = null;
    protected ArrayList<Genre> genreArray = null;
    /**
     * Position into genreArray, where position 0 is the prepended all-genres entry; it starts at
     * 0.
     */
    protected int currentGenreIdx;
    protected NaverBooksServiceType serviceType;
    protected int currentTab;

    public GenreSortingDialogExecutor(Activity activity,
            OnGenreSortingDialogExecutorListener onGenreSortingDialogExecutorListener,
            OnFailRequestCategoryListListener onFailRequestCategoryListListener,
            NaverBooksServiceType serviceType,
            int currentTab) {
        this.activity = activity;
        this.onGenreSortingDialogExecutorListener = onGenreSortingDialogExecutorListener;
        this.onFailRequestCategoryListListener = onFailRequestCategoryListListener;
        this.serviceType = serviceType;
        this.currentTab = currentTab;
        initGenreIndex();
    }

    /**
     * Prepends the all-genres entry to the given list itself. The caller's list grows by one and
     * every original genre moves up one position, and calling this again with the same list adds a
     * second such entry.
     */
    public void setGenreArray(ArrayList<Genre> genreArray) {
        this.genreArray = genreArray;
        addAllTabToGenreCategory();
    }

    /**
     * Takes a genre id, not a position. With [all (id 0), genre 7, genre 12], id 12 maps to index
     * 2. An id that is not in the list leaves the current index unchanged. genreArray must be set
     * before this is called.
     */
    public void setGenreIndex(int id) {
        int index = indexOf(id);
        if (index != -1) {
            currentGenreIdx = index;
        }
    }

    private int indexOf(int id) {
        int i;
        for (i = 0; i < genreArray.size(); i++) {
            if (id == genreArray.get(i).id) {
                return i;
            }
        }
        i = -1;
        return i;
    }

    public void initGenreIndex() {
        currentGenreIdx = 0;
    }

    /**
     * A null or empty genre list triggers a network request instead of a dialog. The dialog then
     * opens from onListCompleted once the genres arrive.
     */
    public void execute() {
        if (genreArray == null || genreArray.size() < 1) {
            requestCategoryList();
        } else {
            if (mGenreDlg == null) {
                initGenreDialog();
            }
            mGenreDlg.show();
            OnlineStoreNClicks.selectGeneres(serviceType, currentTab);
        }
    }

    /**
     * Before the genres are loaded, returns a fresh all-genres entry with id 0 and count 0. It
     * matches the entry prepended by addAllTabToGenreCategory, so callers see the same default
     * either way.
     */
    public Genre getSelectedGenre() {
        Genre genre;
        if (genreArray != null && genreArray.size() > 0) {
            genre = (Genre) genreArray.get(currentGenreIdx);
        } else {
            Genre.Builder gb = new Genre.Builder();
            gb.setName(activity.getResources().getString(R.string.category_all_genre));
            gb.setContentCount(0);
            gb.setId(0);
            genre = gb.build();
        }
        return genre;
    }

    protected void initGenreDialog() {
        if (genreArray != null && genreArray.size() >= 1) {
            String[] genreName = new String[genreArray.size()];

            for (int i = 0; i < genreName.length; i++) {
                genreName[i] = ((Genre) genreArray.get(i)).name;
            }

            AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(activity);
            alert.setTitle(activity.getResources().getString(R.string.genre));
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            // The preselected row is the current index, so the dialog opens on the last choice.
            alert.setSingleChoiceItems(genreName, currentGenreIdx, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int genreId) {
                    dialog.dismiss();
                    if (currentGenreIdx != genreId) {
                        currentGenreIdx = genreId;
                        onGenreSortingDialogExecutorListener.onSelectedGenreSortingDialog(genreArray
                                .get(currentGenreIdx));
                    }
                }

            });
            mGenreDlg = alert.create();
        }
    }

    private void requestCategoryList() {
        ProgressDialogHelper.show(activity);

        String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
        // The query appended to the category list URL is
        // ?serviceType=<serviceType.toString()>&categoryType=genre.
        String serviceTypeQuery = "?" + String.format("serviceType=%s", serviceType.toString());
        String categoryTypeQuery = "&" + String.format("categoryType=%s", "genre");
        RequestHelper.requestCateoryList(url + serviceTypeQuery + categoryTypeQuery, this);
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // The progress dialog shown by requestCategoryList is closed on both the error path and
        // the success path.
        ProgressDialogHelper.dismiss();
        if (!TextUtils.isEmpty(request.errorCode)) {
            if (activity != null) {
                activity.showDialog(124);
            }
        } else {
            getGenreArray(request);
            // execute is re-entered only with a non-empty list, because with an empty one it would
            // start another request; that case shows the error dialog instead.
            if (genreArray != null && genreArray.size() >= 1) {
                execute();
            } else if (activity != null) {
                activity.showDialog(124);
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        onFailRequestCategoryListListener.onFaillRequestCategory(worker);
    }

    @SuppressWarnings("unchecked")
    private void getGenreArray(ContentListRequest request) {
        // The request result is cast to the category entry list type, whose entries2 field holds
        // the genres.
        CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> categoryEntryList = (CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand>) request
                .getResult();

        if (categoryEntryList != null) {
            genreArray = categoryEntryList.entries2;

            if (genreArray != null && genreArray.size() >= 1) {
                addAllTabToGenreCategory();
            }
        }
    }

    /**
     * Inserts at position 0 and moves every existing genre up one, which is why position 0 always
     * means all genres.
     */
    protected void addAllTabToGenreCategory() {
        Genre.Builder gb = new Genre.Builder();
        gb.setName(activity.getResources().getString(R.string.category_all_genre));
        gb.setContentCount(0);
        gb.setId(0);
        Genre genreItem = gb.build();
        genreArray.add(0, genreItem);
    }

}
