/*
 * Abstract base for title-end pages: it holds the synopsis item, the title text, a button listener
 * and a shared error view. Its built-in content-list listener, exposed through
 * getContentListListener, turns request failures and server error codes into messages shown in
 * that view. Both constructors look up the title and error views once; titleView may be absent and
 * is checked at each use, while netErrView is used without a check. Subclasses read the synopsis
 * item through getTitleEndSynopsisItem after setTitleEndSynopsisItem stores it.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

/**
 * 이 클래스는 list의 header와 list를 포함하는 view일수도 있고, content contorl view일수도 있다.
 * 
 */
public abstract class TitleEndInfoPageBaseView extends NaverBooksBaseView {

	private static final String TAG = "TitleEndInfoPageBaseView";

	private TextView titleView;

	private ITitleEndBtnClickListener btnClickListener;

	private View netErrView;

	private TitleEndSynopsisItem synopsisItem;

	private IContentListListener contentListListener = new IContentListListener() {

		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			// A failure while connected shows type 101, the HTTP error text; without a connection
			// it shows type 100, the network message.
			NetworkStater net = NetworkStater.getInstance();
			if (net.isNetworkConnected()) {
				showErrorView(101, "");
			} else {
				showErrorView(100, "");
			}
		}

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
			// request must be non-null here. An empty error code hides the error view, so a
			// successful reload clears an earlier error.
			if (TextUtils.isEmpty(request.errorCode)) {
				setNetworkErrorViewVisibility(View.GONE);
			} else {
				showError(request);
			}
		}

	};

	public TitleEndInfoPageBaseView(Context context) {
		super(context);
		initialize();
	}

	public TitleEndInfoPageBaseView(Context context, AttributeSet attr) {
		super(context, attr);
		initialize();
	}

	private void initialize() {
		netErrView = (View) findViewById(R.id.server_error_view);
		titleView = ((TextView) findViewById(R.id.title));
	}

	public final void setTitle(int resid) {
		// Layouts without a title view simply keep no title.
		if (titleView != null)
			titleView.setText(resid);
	}

	public final void setTitle(CharSequence title) {
		if (titleView != null)
			titleView.setText(title);
	}

	public void setOnBtnClickListener(ITitleEndBtnClickListener listner) {
		btnClickListener = listner;
	}

	public ITitleEndBtnClickListener getTitleEndBtnClickListener() {
		return btnClickListener;
	}

	protected IContentListListener getContentListListener() {
		return contentListListener;
	}

	protected void setNetworkErrorViewVisibility(int visibility) {
		netErrView.setVisibility(visibility);
	}

	protected void setTitleEndSynopsisItem(TitleEndSynopsisItem item) {
		this.synopsisItem = item;

		// A null item is stored but leaves the previously shown title untouched.
		if (synopsisItem != null) {
			setTitle(synopsisItem.title);
		}
	}

	protected TitleEndSynopsisItem getTitleEndSynopsisItem() {
		return synopsisItem;
	}

	protected void showError(ContentListRequest request) {

		// Server codes map to display types: "100" gives 102, "300" gives 104 with the server's
		// own message, "400" gives 105, and any other code, for example "500", gives 101.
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

	protected void showErrorView(int errorType, String errorMsg) {
		TextView errorText = (TextView) netErrView.findViewById(R.id.error_message_text);

		// Any type without a case, such as 103, is only logged; the text keeps its previous value,
		// yet the view is still made visible below.
		switch (errorType) {
		case 100:
			errorText.setText(getResources().getString(R.string.network_error_message));
			break;
		// http연결시 가능한 error
		case 101:
			errorText.setText(getResources().getString(R.string.http_error_400_message));
			break;
		case 102:
			errorText.setText(getResources().getString(R.string.server_error_100_message));
			break;
		case 105:
			errorText.setText(getResources().getString(R.string.server_error_400_message));
			break;
		case 104:
			DebugLogger.e(TAG, "errorMsg: " + errorMsg);
			errorText.setText(errorMsg);
			break;
		default:
			DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
			break;
		}
		netErrView.setVisibility(View.VISIBLE);
	}

	// 서브 클래스에서 필요 시 재정의한다.
	public void setTitleBarLayout(String thumbnailImageUrl) {

	}

}
