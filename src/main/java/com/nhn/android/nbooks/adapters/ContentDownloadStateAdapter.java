/*
 * Shows a list of DownloadItemData rows, each bound to a ContentDownloadItemView whose text
 * depends on the download status. makeView builds the row and hands it the auto-delete listener;
 * fillContent sets the title with volume text, the thumbnail, the status text and the divider. For
 * in-progress statuses it asks the ContentDownloadController singleton, so only the item currently
 * downloading shows byte progress. setAutoDeleteListener affects only rows built after the call,
 * and setContentList replaces the list by reference without notifying observers.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ContentDownloadItemView;
import com.nhn.android.nbooks.activities.custom.ContentDownloadItemView.IAutoDeleteListener;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;

public class ContentDownloadStateAdapter extends AbstractChartAdapter {
	private static final String TAG = "ContentDownloadStateAdapter";
	
	private ArrayList<DownloadedContentList.DownloadItemData> contentList;
	private Context context;
	private IAutoDeleteListener autoDeleteListener;
	
	public ContentDownloadStateAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setContentList(ArrayList<DownloadedContentList.DownloadItemData> contentList) {
		this.contentList = contentList;
	}

	/**
	 * Linear search on both content id and volume. Returns the first matching index, or -1 when
	 * nothing matches or the list is null or empty.
	 */
	public int getPosition(int contentId, int volume) {
		if(contentList != null && contentList.size() > 0) {
			for(int i=0; i<contentList.size(); i++) {
				DownloadItemData item = contentList.get(i);
				if(item.getData().getContentId() == contentId &&
						item.getData().getVolume() == volume) {
					return i;
				}
			}
		}
		return -1;
	}
	
	@Override
	public int getCount() {
		return null == contentList ? 0 : contentList.size();
	}

	@Override
	public void setDataSet(ContentListRequest req) {
		
	}

	@Override
	public int getTotalCount() {
		return 0;
	}
	
	@Override
	public Object getItem(int position, int viewtype) {
		// No bounds check here, unlike the one-argument getItem below, which is the form
		// fillContent uses.
		return null == contentList ? null : contentList.get(position);
	}
	
	@Override
	protected void fillContent(int position, View convertView) {
		DownloadItemData item = (DownloadItemData) getItem(position);
		// Each of these guards logs the problem and returns, leaving a reused row showing whatever
		// it was last bound to.
		if(item == null) {
			DebugLogger.e(TAG, "item is null. pos=" + position);
			return;
		}
		MyLibraryData data = item.getData();
		if(data == null) {
			DebugLogger.e(TAG, "data is null. pos=" + position);
			return;
		}
		
		if(!(convertView instanceof ContentDownloadItemView)) {
			DebugLogger.e(TAG, "view instanceof ContentDownloadItemView. pos=" + position);
			return;
		}
		
		ContentDownloadItemView view = (ContentDownloadItemView) convertView;
		view.setDownloadItemData(item);
		
		String title = data.getTitle();
		// A volume of 0 means no volume suffix is appended to the title.
		if(data.getVolume() != 0) {
			title += StringUtils.getVolumeText( data.getVolume(), data.getVolumeName(), data.isSerial());
		}
		
		view.setTitle(title);
		
		setThumbnail(view, data.getThumbnailUrl());
		
		// Status 1 shows waiting text, 100 and 200 may show progress, and 300 shows the completion
		// time; any other value leaves the status text as it was.
		switch(item.getDownloadStatus()) {
		case 1:
			view.setWaitingText();
			break;
		case 100:
		case 200:
			{
				ContentDownloadController controller = ContentDownloadController.getInstance();
				int currContentId = controller.getCurrentDownloadingContentId();
				int currVolume = controller.getCurrentDownloadingVolume();
				DebugLogger.i(TAG, "position: "+position+", contentId: " +data.getContentId() + ", volume:"+data.getVolume());
				// Only the item matching the controller's current content id and volume shows
				// size/length progress. Other 100/200 rows keep their previous status text.
				if(data.getContentId() == currContentId &&
						data.getVolume() == currVolume) {
					DebugLogger.i(TAG, "call setDownloadingText: "+position);
					view.setDownloadingText( item.getDownloadSize(), item.getContentLength() );
				}
			}
			break;
		case 300:
			
			view.setDownloadedTime( item.getDownloadDate() );
			
			break;
		}
		
		// The last row gets the bottom divider color; every other row gets the common line
		// drawable.
		if(position == getCount()-1) {
			view.setDividerColor(context.getResources().getColor(R.color.list_divider_bottom));
		}
		else {
			view.setListDividerDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
		}
	}
	
	
	
	@Override
	public void isShowLoadmore(boolean bShow) {
		
	}
	/**
	 * A single view type means every row reused by the list is a ContentDownloadItemView, which is
	 * the type fillContent checks for.
	 */
	private static final int VIEWTYPE_COUNT = 1;
	private static final int VIEWTYPE_CONTENT = 0;
	
	@Override
	public int getItemViewType(int position) {
		return VIEWTYPE_CONTENT;
	}

	@Override
	public int getViewTypeCount() {
		return VIEWTYPE_COUNT;
	}
	
	@Override
	protected View makeView(int position) {
		View view = new ContentDownloadItemView(context);
		((ContentDownloadItemView)view).setIAutoDeleteListener(autoDeleteListener);
		return (View)view;
	}

	@Override
	public String getUrl(int position) {
		// A null list or an out-of-range position returns null.
		if(contentList != null && position >= 0 && contentList.size() > position) {
			return contentList.get(position).getData().getThumbnailUrl();
		}
		return null;
	}
	
	public void setThumbnail(View convertView, String thumbnailUrl) {
		if(convertView instanceof ContentDownloadItemView)
		{
			final ContentDownloadItemView view = (ContentDownloadItemView) convertView;
			view.setThumbnail(thumbnailUrl);
		}
	}

	@Override
	public Object getItem(int position) {
		return null == contentList  || position < 0 ||  contentList.size() <= position ? null : contentList.get(position);
	}

	@Override
	public String getLastUpdate() {
		return null;
		
		
	}

	public void setAutoDeleteListener(IAutoDeleteListener autoDeleteListener) {
		this.autoDeleteListener = autoDeleteListener;
		
	}
	
	
}
