/*
 * Holds the detail page state: the current DetailContent, the item list, the selected purchase
 * mode, the favorite flags and the before-download free list. setDetailContent stores the content
 * and copies its favorite flags but does not rebuild the item list, while setPurchaseMode pushes
 * the mode to every existing item. The purchase mode starts as lending.
 */
package com.nhn.android.nbooks.titleend;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.DetailContent;

public class TitleEndListPageModel {

	private DetailContent detailContent;
	private TitleEndItemList itemList;	
	private PurchaseMode purchaseMode = PurchaseMode.LENDING_MODE;
	
	private boolean isFavoriteWork;
	private boolean isFavoriteAuthor;
	
	private BeforeDownloadFreeItemList beforeDnFreelist;
	
	public TitleEndListPageModel() {
		itemList = new TitleEndItemList();
		beforeDnFreelist = new BeforeDownloadFreeItemList();
	}

	public TitleEndItemList getTitleEndItemList() {
		return itemList;
	}

	public BeforeDownloadFreeItemList getBeforeDownloadFreeItemList() {
		return beforeDnFreelist;
	}

	/**
	 * Favorite flags are reset from the server values each time; setStar calls made later override
	 * them until the next call.
	 */
	public void setDetailContent(DetailContent detailContent) {
		this.detailContent = detailContent;
		
		setStarFavoriteWork(detailContent.concernContentYn); 			// 작품 즐겨찾기
		setStarFavoriteAuthor(detailContent.concernAuthorYn);			// 저자 즐겨찾기
	}
	
	public DetailContent getDetailContent() {
		return detailContent;
	}
	
	/**
	 * Only items already in the list are updated; a later rebuild uses whatever mode is passed to
	 * TitleEndItemList.setDetailContent.
	 */
	public void setPurchaseMode(PurchaseMode purchaseType) {
		this.purchaseMode = purchaseType;
		if (null != this.itemList) {
			itemList.setPurchaseMode(purchaseType);
		}
	}
	
	public PurchaseMode getPurchaseMode() {
		return purchaseMode;
	}

	public void setStarFavoriteWork(boolean isFavoriteWork) {
		this.isFavoriteWork = isFavoriteWork;		
	}

	public void setStarFavoriteAuthor(boolean isFavoriteAuthor) {
		this.isFavoriteAuthor = isFavoriteAuthor;		
	}

	public boolean isStarFavoriteWork() {
		return isFavoriteWork;
	}

	public boolean isStarFavoriteAuthor() {
		return isFavoriteAuthor;
	}

}
