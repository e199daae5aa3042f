/*
 * Text-only grid adapter over genres, special tabs or special collections. The type is either
 * fixed by the two-argument constructor or, when it is left null, chosen by setDataSet. The
 * non-genre path fills tabs from entries4 and then collections from entries5. The type ends up as
 * the last list that was present, so collections win when both exist. Every list is padded with a
 * blank item to an even count. getView sets the item's name and, for tabs, a trailing badge chosen
 * by tab type.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.model.Brand;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

/**
 * 온라인스토어 - 장르, 특별, 컬렉션(만화) 어댑터
 */
public class TextGridAdapter extends BaseAdapter {
	/** 온라인스토어에서 사용되는 GridView의 종류 */
	public enum TextGridType {genre, specialTab, specialCollection};

	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<Genre> genreList = new ArrayList<Genre>();
	private ArrayList<Tab> specialTabList = new ArrayList<Tab>();
	private ArrayList<SpecialCollection> specialCollectionList = new ArrayList<SpecialCollection>();
	/**
	 * Null makes getCount 0 and getItem null until setDataSet assigns a type.
	 */
	private TextGridType textGridType = null;

	/**
	 * Leaves the type null, so setDataSet takes the non-genre branch and picks the type itself.
	 */
	public TextGridAdapter(Context context) {
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public TextGridAdapter(Context context, TextGridType textGridType) {
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.textGridType = textGridType;
	}

	@Override
	public int getCount() {
		return textGridType == TextGridType.genre ? genreList.size() :
			textGridType == TextGridType.specialTab ? specialTabList.size() :
			textGridType == TextGridType.specialCollection ? specialCollectionList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return textGridType == TextGridType.genre ? genreList.get(position) :
			textGridType == TextGridType.specialTab ? specialTabList.get(position) :
			textGridType == TextGridType.specialCollection ? specialCollectionList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2_category_specialtab_grid_item_view, parent, false);
			holder = new Holder();
			holder.specialTabTitle = (TextView)convertView.findViewById(R.id.specialtab_title);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		// All three types share one layout and one TextView, and only the text source differs.
		if(textGridType == TextGridType.genre) {
			holder.specialTabTitle.setText(((Genre) getItem(position)).name);
		} else if (textGridType == TextGridType.specialTab) {
			Tab tab = (Tab) getItem(position);
			holder.specialTabTitle.setText(tab.name);
			// The badge goes to the right of the text. The final else clears any badge a recycled
			// view still shows from an earlier tab.
			if (TextUtils.equals(tab.type, UriSchemeActivity.OnlineStoreTabType.HIGH_DEFINITION.toString())) {
				holder.specialTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v2_img_hd, 0);
			} else if (TextUtils.equals(tab.type, UriSchemeActivity.OnlineStoreTabType.ADULT.toString())) {
				holder.specialTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v2_img_new, 0);
			} else {
				holder.specialTabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		} else if (textGridType == TextGridType.specialCollection) {
			holder.specialTabTitle.setText(((SpecialCollection) getItem(position)).name);
		}
		return convertView;
	}

	private static class Holder {
		public TextView specialTabTitle;
	}

    /**
     * A null request is ignored. The result is cast the same way as in ImageGridAdapter. Nothing
     * here calls notifyDataSetChanged.
     */
    public void setDataSet(ContentListRequest contentRequest) {

        if(contentRequest == null) return;

		CategoryEntryList<Collection, Genre,
                        Tab, Tab, SpecialCollection,
		                SerialCategory, EventCollection, Brand> resultEntry =
		                (CategoryEntryList<Collection, Genre,
                                Tab, Tab, SpecialCollection,
                                SerialCategory, EventCollection, Brand>)contentRequest.getResult();

		if(textGridType != null && textGridType == TextGridType.genre) {
			if(resultEntry.entries2 != null) {
				genreList.clear();
				genreList.addAll(resultEntry.entries2);
				// All-genres is inserted before the odd check, so it counts toward padding. For
				// example, 4 genres become 5 and are padded to 6, while 5 genres become 6 and need
				// no padding.
				addAllTabToGenreCategory();
				if (isOdd(genreList.size())) {
					addEmptyGenreItem ();
				}
			}
		} else {
			if(resultEntry.entries4 != null) {
                // Once set here, a later call still takes this branch, because only the genre type
                // leads to the other one.
                textGridType = TextGridType.specialTab;

                specialTabList.clear();
				specialTabList.addAll(resultEntry.entries4);

				if (isOdd(specialTabList.size())) {
					addEmptyTabItem();
				}
            }

			if(resultEntry.entries5 != null) {
                // If both lists arrive, the type ends as specialCollection, and the tab list is
                // filled but not the one shown.
                textGridType = TextGridType.specialCollection;

                specialCollectionList.clear();
				specialCollectionList.addAll(resultEntry.entries5);

				if (isOdd(specialCollectionList.size())) {
					addEmptySpecialCollectionItem();
				}
			}
		}
	}

	public TextGridType getTextGridType() {
		return textGridType;
	}

	private boolean isOdd(int val) {
		// Tests the low bit: 5 & 1 is 1, so 5 is odd, while 6 & 1 is 0, so 6 is even.
		return (val & 0x01) !=0;
	}

	/**
	 * A blank filler that makes the grid end on a full row.
	 */
	private void addEmptyGenreItem() {
		Genre.Builder gb = new Genre.Builder();
		gb.setName("");
		gb.setContentCount(0);
		gb.setId(0);
		Genre genreItem = gb.build();
		genreList.add(genreItem);
	}

	/**
	 * A blank filler tab with an empty name, which keeps the tab count even.
	 */
	private void addEmptyTabItem() {
		Tab.Builder tb = new Tab.Builder();

		tb.setName("");
		tb.setType("0");
		Tab tabItem = tb.build();
		specialTabList.add(tabItem);
	}

	/**
	 * A blank filler collection with an empty name, which keeps the collection count even.
	 */
	private void addEmptySpecialCollectionItem() {
		SpecialCollection.Builder sb = new SpecialCollection.Builder();
		
		sb.setName("");
		sb.setSequence(0);
		SpecialCollection specialCollectionItem = sb.build();
		specialCollectionList.add(specialCollectionItem);
	}
	
	/**
	 * Builds the all-genres entry with id 0 and inserts it at index 0, ahead of the server's
	 * genres.
	 */
	private void addAllTabToGenreCategory() {
		Genre.Builder gb = new Genre.Builder();
		gb.setName(context.getResources().getString(R.string.category_all_genre));
		gb.setContentCount(0);
		gb.setId(0);
		Genre genreItem = gb.build();
		genreList.add(0, genreItem);
	}
}
