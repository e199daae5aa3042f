/*
 * Backs a searchable list of the user's library. The constructor wraps each LibraryGroupItem with
 * a SearchExtraInfo built once from its title and author text. ItemFilter matches a query against
 * that data, groups the hits under comic, novel and ebook section headers, and passes the flat
 * list to publishResults. getView then draws rows from filteredItems, mixing section rows with
 * SearchInMyLibraryItem rows that highlight the stored query. Nothing is listed until a non-empty
 * query has been filtered, because filteredItems stays null until then.
 */
package com.naver.android.books.v2.mylibrary.search.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.naver.android.books.v2.mylibrary.search.data.SearchExtraInfo;
import com.naver.android.books.v2.mylibrary.search.data.SearchInMyLibraryGroupItem;
import com.naver.android.books.v2.mylibrary.search.data.SearchInMyLibraryItem;
import com.naver.android.books.v2.mylibrary.search.data.SearchInMyLibrarySectionItem;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class SearchInMyLibraryAdapter extends BaseAdapter implements Filterable {
    private static final String TAG = "SearchInMyLibraryAdapter";

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;

    /**
     * Source list as given to the constructor; each element is cast to LibraryGroupItem.
     */
    private ArrayList<Object> oriMyLibContentList;
    /**
     * The source entries wrapped as SearchInMyLibraryGroupItem, built once so each filter pass
     * only runs substring tests.
     */
    private ArrayList<Object> myLibContentList;
    /**
     * What the list shows: section headers followed by their hits. Null before the first non-empty
     * query and after an empty one.
     */
    private ArrayList<Object> filteredItems;

    private ItemFilter mFilter = new ItemFilter();
    private Context context;
    /**
     * Last query, lowercased, handed to each item row so it can highlight the match.
     */
    private String inputText;
    private MyLibraryContentsLockManager contentsLockManager;
    private boolean isLogin;

    /**
     * The list argument must be an ArrayList whose elements are LibraryGroupItem; both casts
     * happen without checks here and in initContentExtraInfoList.
     */
    public SearchInMyLibraryAdapter(Context c, Object list, boolean isLogin) {
        context = c;
        this.oriMyLibContentList = (ArrayList<Object>) list;
        this.isLogin = isLogin;
        DebugLogger.i(TAG, ">> oriMyLibContentList size:" + oriMyLibContentList.size());
        contentsLockManager = MyLibraryContentsLockManager.getInstance();
        initContentExtraInfoList();
    }

    /**
     * Leaves myLibContentList null when the source is null or empty. Otherwise it splits each
     * entry's author text a single time, up front.
     */
    private void initContentExtraInfoList() {
        if (oriMyLibContentList == null || oriMyLibContentList.size() == 0) {
            return;
        }

        myLibContentList = new ArrayList<Object>();
        for (int i = 0; i < oriMyLibContentList.size(); i++) {
            LibraryGroupItem entryItem = (LibraryGroupItem) oriMyLibContentList.get(i);
            myLibContentList.add(new SearchInMyLibraryGroupItem(entryItem, new SearchExtraInfo(entryItem.getTitle(), entryItem.getDisplayAuthorName())));
        }
    }

    public int getCount() {
        // A null filteredItems counts as zero rows, so the list is empty until a query is
        // published.
        return (filteredItems == null) ? 0 : filteredItems.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only section headers are SearchInMyLibrarySectionItem; every other entry is a
        // SearchInMyLibraryGroupItem.
        return (filteredItems.get(position) instanceof SearchInMyLibrarySectionItem) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two TYPE_ constants, so the list recycles section views only into section
        // rows.
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Object item = filteredItems.get(position);

        switch (type) {
            case TYPE_ITEM:
                LibraryGroupItem downloadItemGroup = ((SearchInMyLibraryGroupItem) item).getLibraryGroupItem();
                // Item rows are built new on every call and ignore convertView, so no row carries
                // state from another position.
                SearchInMyLibraryItem itemView = new SearchInMyLibraryItem(context);

                // Set before setDownloadListContent so the query is in place when the title and
                // author text are drawn with highlighting.
                itemView.setInputText(inputText);
                itemView.setDownloadListContent(downloadItemGroup, position, ((SearchInMyLibraryGroupItem) item).getSearchExtraInfo(), isLogin);

                convertView = itemView;
                break;

            case TYPE_SECTION:
                SectionViewHolder sectionHolder;
                // Section headers are recycled: the holder kept in the view's tag means only the
                // text has to be reset.
                if (convertView == null) {
                    sectionHolder = new SectionViewHolder();

                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.search_in_mylibrary_list_item_section, null);
                    convertView.setLongClickable(false);

                    sectionHolder.sectionName = (TextView) convertView.findViewById(R.id.section_name);
                    convertView.setTag(sectionHolder);

                } else {
                    sectionHolder = (SectionViewHolder) convertView.getTag();
                }

                SearchInMyLibrarySectionItem sectionItem = (SearchInMyLibrarySectionItem) item;
                sectionHolder.sectionName.setText(sectionItem.getSectionName());

                break;
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * The per-type lists and tempItems are fields reused on every pass; cleanTempLists empties
     * them at the start of each pass.
     */
    private class ItemFilter extends Filter {
        ArrayList<Object> comicItems = new ArrayList<Object>();
        ArrayList<Object> novelItems = new ArrayList<Object>();
        ArrayList<Object> eBookItems = new ArrayList<Object>();

        ArrayList<Object> tempItems = new ArrayList<Object>();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = null;

            // An empty query returns null results. publishResults decides from the constraint
            // alone and sets filteredItems to null, so it never reads this null.
            if (TextUtils.isEmpty(constraint)) {
                return results;
            }

            String filterString = constraint.toString().toLowerCase();
            // Stores the lowercased query for getView; performFiltering runs on the Filter's
            // worker thread.
            setInputText(filterString);

            results = new FilterResults();
            final int count = myLibContentList.size();
            SearchInMyLibraryGroupItem entryItem;

            cleanTempLists();

            for (int i = 0; i < count; i++) {
                entryItem = (SearchInMyLibraryGroupItem) myLibContentList.get(i);

                if (isContainKeyword(filterString, entryItem.getSearchExtraInfo())) {
                    // A match whose service type is none of the three is dropped and gets no
                    // section.
                    if (entryItem.getLibraryGroupItem().getServiceType().equals(ContentServiceType.COMIC.toString())) {
                        comicItems.add(myLibContentList.get(i));
                    } else if (entryItem.getLibraryGroupItem().getServiceType().equals(ContentServiceType.NOVEL.toString())) {
                        novelItems.add(myLibContentList.get(i));
                    } else if (entryItem.getLibraryGroupItem().getServiceType().equals(ContentServiceType.EBOOK.toString())) {
                        eBookItems.add(myLibContentList.get(i));
                    }
                }
            }

            // Section order is fixed as comic, then novel, then ebook, whatever order the library
            // entries come in.
            addFilteredItem(comicItems, context.getResources().getString(R.string.title_comic));
            addFilteredItem(novelItems, context.getResources().getString(R.string.title_genre_novel));
            addFilteredItem(eBookItems, context.getResources().getString(R.string.title_ebook));

            // results.values is a copy of tempItems, so the next pass can clear and refill
            // tempItems while the list still shows this result.
            results.values = new ArrayList<Object>(tempItems);
            results.count = tempItems.size();

            return results;
        }

        /**
         * Case-insensitive substring test on the title or on the joined author names without
         * postfixes. For example, authors "Kim writer|Lee artist" give "KimLee", so the query
         * "mle" also matches.
         */
        private boolean isContainKeyword(String filterString, SearchExtraInfo searchExtraInfo) {
            return searchExtraInfo.getTitle().toLowerCase().contains(filterString) || searchExtraInfo.getMergedAuthorName().toLowerCase().contains(filterString);
        }

        private void cleanTempLists() {
            comicItems.clear();
            novelItems.clear();
            eBookItems.clear();

            tempItems.clear();
        }

        /**
         * An empty group adds nothing. Otherwise a header whose text ends in the group size, for
         * example "(3)" for three hits, is placed before those hits.
         */
        private void addFilteredItem(ArrayList<Object> list, String sectionName) {
            if (list.size() > 0) {
                tempItems.add(new SearchInMyLibrarySectionItem(sectionName + "(" + list.size() + ")"));
                tempItems.addAll(list);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so filteredItems is swapped there before the list is told to
            // redraw.
            if (TextUtils.isEmpty(constraint)) {
                filteredItems = null;
            } else {
                filteredItems = (ArrayList<Object>) results.values;
            }

            notifyDataSetChanged();
        }
    }

    private void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * Kept in the tag of a section view so a recycled header only needs its text set.
     */
    public static class SectionViewHolder {
        public TextView sectionName;
    }

    /**
     * This clears the list that filteredItems points to, which is a copy of the filter's tempItems.
     */
    public void clearList() {
        if (filteredItems != null) {
            filteredItems.clear();
        }
    }
}
