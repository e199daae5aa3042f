/*
 * Author's-other-contents list for the current title, fetched page by page. requestContentList
 * shows the progress dialog and passes a URL built from the synopsis item and paging values to
 * RequestHelper, with this view as the receiver.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

public class TitleEndInfoSeriesListView extends TitleEndInfoBaseListView
{
	public TitleEndInfoSeriesListView(Context context, AttributeSet attr) 
	{
		super(context, attr);
	}

	protected int getLayoutResourceId()
	{
		return R.layout.title_end_info_list_view;
	}

	/**
	 * Does nothing without a synopsis item. For contentId 42, start 1 and display 20, the query
	 * appended to the API URL is "?contentId=42&serviceType=<type>&start=1&display=20".
	 */
	@Override
	public void requestContentList(int start, int display) 
	{
		TitleEndSynopsisItem item = getTitleEndSynopsisItem();
		if(item != null)
		{
			ProgressDialogHelper.show(getActivity());

			try {
				String processUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.AuthorOtherContentsList);

				String contentId = "?" + String.format("contentId=%d", item.contentId);
				String serviceType = "&" + String.format("serviceType=%s", item.serviceType);
				String startStr = "&" + String.format("start=%d", start);
				String displayStr = "&" + String.format("display=%d", display);

				processUrl = processUrl + contentId + serviceType + startStr + displayStr;
				RequestHelper.requestAuthorOtherContentList(processUrl, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void recycleView() 
	{
		// Releases the adapter's resources, when one exists, before the view tree is recycled.
		if( adapter != null )
		{
			adapter.recycle();
		}

		RecycleUtils.recycleView(this);
	}

	@Override
	public void requestLoadmoreNClicks() 
	{
		
	}

	@Override
	public void requestMoveTopNClicks() 
	{
	}
}
