/*
 * Builds a grid of image tiles for one of three lists, chosen once at construction by the
 * ImageGridType: genres, serial categories or special tabs. setDataSet reads the category result
 * of a content request, replaces only the list that matches the type, and adds a synthetic entry:
 * an all-genres item at the front for genres, or a completed-series item at the end for serial
 * categories. getCount, getItem and getView all branch on the same type, so each reads only the
 * list that setDataSet fills. getView loads a network thumbnail when the item has an image URL,
 * and otherwise falls back to a bundled drawable drawn as the tile background.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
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
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

/**
 * 온라인스토어 - 장르, 연재, 스페셜 탭(만화) 어댑터
 */
public class ImageGridAdapter extends BaseAdapter {
	/** 온라인스토어에서 사용되는 GridView의 종류 */
	public enum ImageGridType {genre, serial, specialTab};

	/**
	 * Only one of these lists is used per instance. They start empty, so getCount is 0 until
	 * setDataSet runs.
	 */
	private ArrayList<Genre> genreList = new ArrayList<Genre>();
	private ArrayList<SerialCategory> serialCategoryList = new ArrayList<SerialCategory>();
	private ArrayList<Tab> specialTabList = new ArrayList<Tab>();
	
	private LayoutInflater mInflater;
	/**
	 * Taken from every result by setDataSet, even when the list for this type is left unchanged.
	 * It stays null until the first call.
	 */
	private String lastUpdate;
    private Context context;
	/**
	 * Set once by the constructor and never changed afterwards.
	 */
	private ImageGridType imageGridType = null;

	public ImageGridAdapter(Context context, ImageGridType imageGridType) {
        this.context = context;
		this.imageGridType = imageGridType;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		if(imageGridType == ImageGridType.genre) {
			if(genreList != null) return genreList.size();
		}
		else if (imageGridType == ImageGridType.serial) {
			if(serialCategoryList != null) return serialCategoryList.size();
		}
		else if (imageGridType == ImageGridType.specialTab) {
			if(specialTabList != null) return specialTabList.size();
		}
		// The lists are never reassigned, so this line is reached only when the type is null.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A null type yields null. getView casts the result to the class that matches the type, so
		// the list and the cast must stay paired.
		return imageGridType == ImageGridType.genre ? genreList.get(position) :
			imageGridType == ImageGridType.serial ? serialCategoryList.get(position) :
			imageGridType == ImageGridType.specialTab ? specialTabList.get(position) :null;
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2_tile_grid_item_view, parent, false);
			holder = new Holder();
			holder.thumbnail = (RatioKeepingWideStandardNetworkImageView)convertView.findViewById(R.id.thumb_img);
			convertView.setTag(holder);
		} 
		else {
			holder = (Holder)convertView.getTag();
		}

		// A recycled tile may still carry a fallback background from an earlier item. Clearing it
		// first stops that drawable showing behind this item's image.
		holder.thumbnail.setBackgroundResource(0);
		if(imageGridType == ImageGridType.genre) {
			if(((Genre) getItem(position)).imageUrl != null) {
				holder.thumbnail.setDefaultImageResId(R.drawable.v2_sub_categoryimg_default);
				holder.thumbnail.setImageUrl(((Genre) getItem(position)).imageUrl, VolleySingleton.getInstance().getImageLoader());
			} else {
				// Id 0 matches the entry built with setId(0) in addAllTabToGenreCategory.
				if(((Genre) getItem(position)).id == 0) { // 모든 장르 썸네일
					// A transparent default leaves only the background drawable visible.
					holder.thumbnail.setDefaultImageResId(android.R.color.transparent);
					holder.thumbnail.setBackgroundResource(R.drawable.v2_category_genre_all);
				} else {
					holder.thumbnail.setDefaultImageResId(R.drawable.v2_sub_categoryimg_default);
				}
				// A null URL replaces the URL a recycled tile held, so the default resource set
				// just above is what shows.
				holder.thumbnail.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
			}
		}
		else if (imageGridType == ImageGridType.serial) {
			if(((SerialCategory) getItem(position)).thumbnailImageURL != null) {
				holder.thumbnail.setDefaultImageResId(R.drawable.v2_sub_categoryimg_default);
				holder.thumbnail.setImageUrl(((SerialCategory) getItem(position)).thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
			} else {
				// 완결 연재화는 썸네일이 없으므로
				holder.thumbnail.setDefaultImageResId(android.R.color.transparent);
				holder.thumbnail.setBackgroundResource(R.drawable.v2_comic_serial_termination);
				holder.thumbnail.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
			}
		}
		else if (imageGridType == ImageGridType.specialTab) {
			if(((Tab) getItem(position)).imageUrl != null) {
				holder.thumbnail.setDefaultImageResId(R.drawable.v2_sub_categoryimg_default);
				holder.thumbnail.setImageUrl(((Tab) getItem(position)).imageUrl, VolleySingleton.getInstance().getImageLoader());
			} else {
				// Only the NEW and FREETICKET tab types have bundled artwork. TextUtils.equals
				// lets a null type fall through both checks without throwing.
				if(TextUtils.equals(((Tab) getItem(position)).type, UriSchemeActivity.OnlineStoreTabType.NEW.toString())) {
					holder.thumbnail.setDefaultImageResId(android.R.color.transparent);
					holder.thumbnail.setBackgroundResource(R.drawable.v2_novel_special_new);
				} else if(TextUtils.equals(((Tab) getItem(position)).type, UriSchemeActivity.OnlineStoreTabType.FREETICKET.toString())){
					holder.thumbnail.setDefaultImageResId(android.R.color.transparent);
					holder.thumbnail.setBackgroundResource(R.drawable.v2_novel_special_free_ticket);
				}
				holder.thumbnail.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
			}
		}
		return convertView;
	}

    /**
     * A null request is ignored. The result is cast to the eight-parameter CategoryEntryList.
     * Genres come from entries2, serial categories from entries6 and tabs from entries4. If the
     * list for this type is null, the current items stay. Nothing here calls notifyDataSetChanged,
     * so the caller must do that.
     */
    public void setDataSet(ContentListRequest contentRequest) {

        if(contentRequest == null) return ;

        CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection,
                SerialCategory, EventCollection, Brand> resultEntry =
                        (CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection,
                                SerialCategory, EventCollection, Brand>)contentRequest.getResult();

		lastUpdate = resultEntry.lastUpdate;

        if(imageGridType == ImageGridType.genre) {
			if(resultEntry.entries2 != null) {
				genreList.clear();
				genreList.addAll(resultEntry.entries2);
				// The synthetic item is added after addAll, so it lands at index 0. For example, 5
				// genres from the server become 6 items, with all-genres first.
				addAllTabToGenreCategory();
			}
		} else if(imageGridType == ImageGridType.serial) {
			if(resultEntry.entries6 != null) {
				serialCategoryList.clear();
				serialCategoryList.addAll(resultEntry.entries6);
				// The completed item is appended last. For example, 3 categories give indexes 0 to
				// 2 from the server and the completed item at 3.
				addTerminationToSerialCategory();
			}
		} else if(imageGridType == ImageGridType.specialTab) {
			if(resultEntry.entries4 != null){
				specialTabList.clear();
				specialTabList.addAll(resultEntry.entries4);
			}
		}
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	private static class Holder {
		public RatioKeepingWideStandardNetworkImageView thumbnail;
	}

	/**
	 * The name comes from a string resource, and id 0 is what getView checks for the all-genres
	 * artwork.
	 */
	private void addAllTabToGenreCategory() {
		Genre.Builder gb = new Genre.Builder();
		gb.setName(context.getResources().getString(R.string.category_all_genre));
		gb.setContentCount(0);
		gb.setId(0);
		Genre genreItem = gb.build();
		genreList.add(0, genreItem);
	}

	private void addTerminationToSerialCategory() {
		SerialCategory.Builder gb = new SerialCategory.Builder();
		// The code COMPLETE marks the synthetic category. It is given no thumbnail URL here.
		gb.setSerialCategoryCode("COMPLETE");
		gb.setSerialCategoryName(context.getResources().getString(R.string.complete));
		SerialCategory serialCategoryItem = gb.build();
		serialCategoryList.add(serialCategoryItem);
	}

    /**
     * Returns the live field rather than a copy, and it includes the synthetic COMPLETE entry.
     */
    public ArrayList<SerialCategory> getSerialCategoryList() {
        return serialCategoryList;
    }
}
