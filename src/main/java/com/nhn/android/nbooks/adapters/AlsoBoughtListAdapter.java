/*
 * Binds a list of AlsoBoughtContents to rows inflated from also_bought_item_view, keeping a Holder
 * in each row's tag so that reused rows skip the findViewById lookups. setAlsoBoughtList replaces
 * the backing list without calling notifyDataSetChanged. Each bind sets the title and the joined
 * author names. When AgeRestrictionChecker reports a restriction, the network thumbnail is hidden
 * behind a separate overlay view; otherwise the image is loaded. The title gets one or two lines
 * depending on its length.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.AlsoBoughtContents;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;

public class AlsoBoughtListAdapter extends BaseAdapter {

	/**
	 * A title longer than this many characters gets two lines: an 11-character title gets 2 lines,
	 * a 10-character one gets 1.
	 */
	private static final int TITLE_DEFAULT_LENGTH = 10;

	private ArrayList<AlsoBoughtContents> alsoBoughtList;
	private LayoutInflater mInflater;

	public AlsoBoughtListAdapter(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setAlsoBoughtList(ArrayList<AlsoBoughtContents> alsoBoughtList) {
		this.alsoBoughtList = alsoBoughtList;
	}

	@Override
	public int getCount() {
		return alsoBoughtList != null ? alsoBoughtList.size() : 0;
	}

	/**
	 * Precondition: a list has been set and position is in range, because no null or bounds check
	 * is made here.
	 */
	@Override
	public AlsoBoughtContents getItem(int position) {
		return alsoBoughtList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return alsoBoughtList.get(position).id;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A holder is built only for newly inflated rows; reused rows get theirs back from the
		// tag.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.also_bought_item_view, parent, false);
			
			holder = new Holder();
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.author = (TextView)convertView.findViewById(R.id.author);
			holder.thumbnail = (CustomNetworkImageView)convertView.findViewById(R.id.thumb_img);

			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		holder.title.setText(getItem(position).title);
		holder.author.setText(getAuthorNames(position));
		//set thumbnail
		AgeRestrictionChecker avoider = new AgeRestrictionChecker(getItem(position).ageRestrictionType);
		// The thumbnail becomes INVISIBLE, so it keeps its layout space while the thumb_img_19
		// overlay is shown on top. The overlay is looked up on each bind because it is not stored
		// in the Holder.
		if(avoider.isAgeRestriction()) {
			holder.thumbnail.setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.thumb_img_19).setVisibility(View.VISIBLE);
		} else {
			holder.thumbnail.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.thumb_img_19).setVisibility(View.GONE);
			
			// Only unrestricted items load an image, through the shared Volley image loader.
			holder.thumbnail.setImageUrl(getItem(position).thumbnailImageUrl, VolleySingleton.getInstance().getImageLoader());
		}

		if(getItem(position).title.length() > TITLE_DEFAULT_LENGTH) {
			holder.title.setLines(2);
		} else {
			holder.title.setLines(1);
		}
		
		return convertView;
	}
	
	/**
	 * Returns the first entry's flag as the flag for the whole list, or -1 when the list is null
	 * or empty.
	 */
	public int isAlsoBoughtContents() {
		return getCount() > 0 ? alsoBoughtList.get(0).isAlsoBoughtContents : -1;
	}


	private static class Holder {
		public TextView title;
		public TextView author;
		public CustomNetworkImageView thumbnail;
	}
	private String getAuthorNames(int position) {
		return StringUtils.getAuthorString(getItem(position).writingAuthor, getItem(position).pictureAuthor);
	}
	
}
