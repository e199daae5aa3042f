/*
 * Base page view holding a title, a server-error view and the error-to-message rules shared by
 * online-store pages. showError and onPrepareDialog both map server error codes 100, 300 and 400
 * to messages, and any other code to a generic HTTP error message. listFailListener, exposed
 * through getListFailListener, hides the error view and updates the title on success, or hands
 * failures and error codes to CommonServerErrorViewManager. currentView records which part of the
 * page is showing, and showErrorView sets it to the error view.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.OnlineStorePromotionListWorker;
import com.nhn.android.nbooks.model.RecommendContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public abstract class OnlineStoreBasePageView extends NaverBooksBaseView {
	
	private final static String TAG = "OnlineStoreBasePageView";
	
	private View netErrView;
	private CurrentView currentView;
	private TextView titleView;
	/**
	 * Last request, read by onPrepareDialog to choose the dialog message; null falls back to the
	 * generic HTTP error text.
	 */
	protected ContentListRequest request;
	
	public OnlineStoreBasePageView(Context context) {
		super(context);
		
		init();
	}
	
	public OnlineStoreBasePageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	private void init() {
		
		netErrView = findViewById(R.id.server_error_view);
		
		titleView = (TextView) findViewById(R.id.title);
	}
	
	public final void setTitle(int resid) {
		if (titleView != null) {
			titleView.setText(resid);
		}
	}
	
	public void setTitle(CharSequence title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	public CharSequence getTitle() {
		return titleView != null ? titleView.getText() : null;
	}
	
	protected void setCurrentView(CurrentView value) {
		currentView = value;
	}
	
	protected IContentListListener getListFailListener() {
		return listFailListener;
	}
	
	/** 현재 보여지고 있는 뷰를 반환한다. */
	protected CurrentView getCurrentView() {
		return currentView;
	}
	
	protected void setNetworkErrorViewVisibility(int visibility) {
		netErrView.setVisibility(visibility);
	}
	
	/* 에러 코드에 맞는 에러 뷰를 띄운다. */
	protected void showError(ContentListRequest request) {
		// errorCode must be non-null here; 300 passes the server's own message through, while
		// other codes use fixed strings.
		if (request.errorCode.equals("100")) {
			showErrorView(102, "");
		} else if (request.errorCode.equals("300")) {
			showErrorView(104, request.errorMsg);
		} else if (request.errorCode.equals("400")) {
			showErrorView(105, "");
		} else {
			showErrorView(101, "");
		}
	}
	
	/**
	 * If the layout has no error_message_text view, nothing is shown and currentView stays
	 * unchanged.
	 */
	protected void showErrorView(int showType, String errMsg) {

		TextView textView = (TextView) netErrView.findViewById(R.id.error_message_text);

		if (textView != null) {

			switch (showType) {
			// Type 100 is never passed by showError, so it is reached only by direct callers.
			case 100:
				textView.setText(getResources().getString(R.string.network_error_message));
				break;

			case 101:
				textView.setText(getResources().getString(R.string.http_error_400_message));
				break;

			case 102:
				textView.setText(getResources().getString(R.string.server_error_100_message));
				break;

			case 104:
				DebugLogger.e(TAG, "errorMsg: " + errMsg);
				textView.setText(errMsg);
				break;

			case 105:
				textView.setText(getResources().getString(R.string.server_error_400_message));
				break;

			// An unknown type is only logged, yet the error view still appears with its previous
			// text.
			default:
				DebugLogger.e(TAG, "errorType not defined (" + showType + ")");
				break;
			}

			netErrView.setVisibility(View.VISIBLE);

			currentView = CurrentView.NETWORK_ERROR_VIEW;
		}
	}
	
	public final void onPrepareDialog(int id, Dialog dialog) {
		// Only dialog id 124 is filled in; other ids are left untouched.
		if (id == 124) {
			if (request != null) {
				if (request.errorCode.equals("100")) {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.server_error_100_message));
				} else if (request.errorCode.equals("300")) {
					DialogHelper.setDialogMessage(dialog, request.errorMsg);
				} else if (request.errorCode.equals("400")) {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.server_error_400_message));
				} else {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
				}
			} else {
				DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
			}
		}
	}
	
	/**
	 * Field initializers run before the constructor body, but netErrView is read only when a
	 * callback fires, after init has bound it.
	 */
	private IContentListListener listFailListener = new IContentListListener() {
		
		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			
			CommonServerErrorViewManager errorViewManager = new CommonServerErrorViewManager(netErrView);
			errorViewManager.showForOnListFailed();
		}

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {

			// An empty error code means success, so any earlier error view is hidden.
			if (TextUtils.isEmpty(request.errorCode)) {

				setNetworkErrorViewVisibility(View.GONE);

				if ((worker instanceof OnlineStorePromotionListWorker) ||
						(worker instanceof RecommendContentListWorker)) {
					// 프로모션 상세의 결과 메타데이터, 추천 리스트의 결과 메타데이터에는 title이 없다.
					// 프로모션 상세나 추천 리스트의 메타데이터를 알 수 없으므로 현재로써는 타이틀을 변경하지 않는다.
				} else {
					// The result is cast unchecked to an entry list; any exception is printed so a
					// failed title update does not break the callback.
					try {

						EntryList<Content> entryList = (EntryList<Content>) request.getResult();

						if (entryList != null && entryList.title != null) {
							setTitle(entryList.title);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}  else {
				CommonServerErrorViewManager errorViewManager = new CommonServerErrorViewManager(netErrView);
				// The error code is parsed as a decimal integer, so it must be numeric here.
				errorViewManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
			}
		}
		
	};
	
	/**
	 * Which part of the page is showing; showErrorView sets NETWORK_ERROR_VIEW, and subclasses set
	 * the others through setCurrentView.
	 */
	protected enum CurrentView {
		COMMON_VIEW,
		DETAIL_VIEW,
		NETWORK_ERROR_VIEW
	}
}
