/*
 * Callback run when the genre category list request fails; it receives the failed worker.
 */
package com.naver.android.books.v2.onlinestore.view;

import com.nhn.android.nbooks.model.AbstractContentListWorker;

public interface OnFailRequestCategoryListListener {

    public void onFaillRequestCategory(AbstractContentListWorker worker);
}
