/*
 * Starts buying (true) or lending (false) the given content package.
 */
package com.naver.android.books.v2.onlinestore.view;

import com.nhn.android.nbooks.entry.ContentsPackage;

public interface Purchasable {

    public void requestPurchase(boolean isToBuyContents, ContentsPackage setTypeEventContent);

}
