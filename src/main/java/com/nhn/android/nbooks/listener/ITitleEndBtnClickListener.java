package com.nhn.android.nbooks.listener;

import android.view.View;

import com.nhn.android.nbooks.constants.PurchaseMode;

/**
 * Title-end page actions: cancel, price, see, download, buy-only and lend-only clicks, and the
 * series and other-contents links.
 */
public interface ITitleEndBtnClickListener {
	
	public void onCancelBtnClick(View view, int categoryId, int contentId);
	
	public void onPriceBtnClick(View view, int categoryId, int contentId);
	
	public void onSeeBtnClick(View view, int categoryId, int contentId);
	
	/**
	 * Only the download click adds a media URI.
	 */
	public void onDownloadBtnClick(View view, int categoryId, int contentId, String mediaUri);
	
	public void onOnlyBuyContentsClick(View view, int categoryId, int contentId);
	
	public void onOnlyLendContentsClick(View view, int categoryId, int contentId);
	
	/**
	 * The series click carries keyGb, purchase mode, series id and series count.
	 */
	public void onSeriesContentsClick(String keyGb, int categoryId, int contentId, PurchaseMode purchaseMode, int seriesId, int seriesCnt);
	
	/**
	 * The other-contents click uses author id and author name in place of the series count.
	 */
	public void onOtherContentsClick(String keyGb, int categoryId, int contentId, PurchaseMode purchaseMode, int authorId, int seriesId, String authorName);
}
