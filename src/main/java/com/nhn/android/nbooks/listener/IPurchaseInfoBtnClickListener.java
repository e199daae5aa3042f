/*
 * Purchase-info button clicks, each identified by category code, contents code and contents name.
 */
package com.nhn.android.nbooks.listener;

import android.view.View;

public interface IPurchaseInfoBtnClickListener {
	
	public void  onSeeBtnClick(View view, int categoryCode, int contentsCode, String contentsName);
	
	public void onCancelBtnClick(View view, int categoryCode, int contentsCode, String contentsName);
	
	/**
	 * Only the download click also carries a media URI.
	 */
	public void onDownloadBtnClick(View view, int categoryCode, int contentsCode, String contentsName, String mediaUri);
	
	public void onPriceBtnClick(View view, int categoryCode, int contentsCode, String contentsName);
}
