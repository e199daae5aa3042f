/*
 * Shows author search results as two stacked screens: authors matching the search text, and the
 * content of one chosen author. The starting screen comes from the intent's tab extra. onResume
 * sends the request while the view stack is empty, and the list view answers through a listener;
 * on success the view is pushed and the title updated. Picking an author stores its id and loads
 * the content list on top, and back pops it again. Failures hide the stack and show the error view
 * instead.
 */
package com.nhn.android.nbooks.search.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.entry.AuthorData;
import com.nhn.android.nbooks.entry.AuthorSearchContentListData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.view.AuthorSearchContentListView;
import com.nhn.android.nbooks.search.view.AuthorSearchListView;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;

/**
 * 작가 검색 결과로 작가 리스트와 컨텐츠 리스트가 보여진다.
 */
public class AuthorSearchActivity extends BaseActivity {

	protected final static String TAG = "AuthorSearchActivity";
	
	public static final String EXTRA_CURRENT_TAB = "EXTRA_CURRENT_TAB";
	public static final String EXTRA_SEARCH_TEXT = "EXTRA_SEARCH_TEXT";
	public static final String EXTRA_SEARCH_AUTHORID = "EXTRA_SEARCH_AUTHORID";

	// 액티비티 내부에서 사용되는 타입을 별도로 지정한다.
	public static final int TAB_AUTHOR_LIST = 0;
	public static final int TAB_CONTENT_LIST = 1;

	/**
	 * -1 means no screen is shown: the extras were missing or an error occurred.
	 */
	private int currentTab = -1;
	/**
	 * Total from the last content-list response, shown in the content-list title.
	 */
	private int contentCount = 0;

	private TextView titleText;
	private String searchText;
	private ViewStackLayout viewStackLayout;
	/**
	 * -1 when the intent has no author id; it is replaced when an author is tapped.
	 */
	private int authorId;  

	private AuthorSearchListView authorListView;
	private AuthorSearchContentListView contentListView;

	private View networkErrorView;
	private TextView errorText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authorsearch_layout);

		initActivity();
	}

	private void initActivity() {
		Intent intent = getIntent();
		// 설정이 없다면 초기화 프로세스를 진행하지 않는다
		if (intent != null) {
			currentTab = intent.getIntExtra(EXTRA_CURRENT_TAB, -1);
			searchText = intent.getStringExtra(EXTRA_SEARCH_TEXT);
			authorId = intent.getIntExtra(EXTRA_SEARCH_AUTHORID, -1);

			// Returning early leaves viewStackLayout null, so onResume sends no request and the
			// screen stays empty.
			if (currentTab == -1 || TextUtils.isEmpty(searchText)) {
				return;
			}

			titleText = (TextView) findViewById(R.id.authorsearch_title);
			viewStackLayout = (ViewStackLayout) findViewById(R.id.viewstacklayout);

			networkErrorView = (View) findViewById(R.id.server_error_view);
			errorText = (TextView) networkErrorView.findViewById(R.id.error_message_text);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Requesting only while the stack is empty stops a later resume from reloading lists that
		// are already shown.
		if (viewStackLayout != null && viewStackLayout.getViewStackCount() <= 0) {
			requestAuthorSearchList(currentTab);
		}
	}

	/**
	 * 어떤 작가 리스트를 요청할 것인지 선택한다. (작가 리스트, 컨텐츠 리스트)
	 * @param requestTab
	 */
	private void requestAuthorSearchList(int requestTab) {

		if (requestTab == TAB_AUTHOR_LIST) {
			requestAuthorList();
		} else if (requestTab == TAB_CONTENT_LIST) {
			requestContentList();
		}
	}
	
	/**
	 * 작가 리스트 화면에 대한 초기화를 한다.
	 */
	private void initAuthorListPage() {

		// The first call creates the view. Later calls show the stack again, since an error may
		// have hidden it, and clear old results before the new request.
		if (authorListView == null) {
			authorListView = new AuthorSearchListView(this);
		} else {
			viewStackLayout.setVisibility(View.VISIBLE);
			authorListView.clearResult();
		}
	}
	
	/**
	 * 컨텐츠 리스트 화면에 대한 초기화를 한다.
	 */
	private void initContentListPage() {

		if (contentListView == null) {
			contentListView = new AuthorSearchContentListView(this);
		} else {
			viewStackLayout.setVisibility(View.VISIBLE);
			contentListView.clearResult();
		}
	}
	
	/**
	 * 작가 리스트 화면을 보여준다.
	 */
	private void showAuthorListPage() {
		
		// If the stack already holds this view, it is popped before being pushed again on top.
		if (viewStackLayout.isExistView(authorListView)) {
			viewStackLayout.popContentView(null, authorListView);
		}
		initAuthorListPage();
		viewStackLayout.pushContentView(authorListView, null);
		
		// Set before setTitle so it picks the author-list title.
		currentTab = TAB_AUTHOR_LIST;
		setTitle();
	}
	
	/**
	 * 컨텐츠 리스트 화면을 보여준다.
	 */
	private void showContentListPage() {
		
		if (viewStackLayout.isExistView(contentListView)) {
			viewStackLayout.popContentView(null, contentListView);
		}
		initContentListPage();
		viewStackLayout.pushContentView(contentListView, null);
		
		currentTab = TAB_CONTENT_LIST;
		setTitle();
	}
	
	/**
	 * 작가 리스트를 요청한다.
	 */
	private void requestAuthorList() {

		// Hides any earlier error; the stack is made visible again in initAuthorListPage only when
		// the view already existed.
		networkErrorView.setVisibility(View.GONE);

		initAuthorListPage();
		authorListView.setAuthorListListener(authorListListener);
		authorListView.setOnItemClickListener(authorItemClickListener);
		authorListView.requestAuthorSearch(searchText);
	}

	/**
	 * 컨텐츠 리스트를 요청한다.
	 */
	private void requestContentList() {

		networkErrorView.setVisibility(View.GONE);

		initContentListPage();
		contentListView.setContentListListener(contentListListener);
		contentListView.setOnItemClickListener(contentItemClickListener);
		contentListView.requestContentList(authorId);
	}
	
	// errorType: 100 네트워크 없음, 101 응답 오류, 102 서버 100, 104 서버 300, 105 서버 400
	private void showErrorView(int errorType, String errMsg) {
		
		if (errorText == null) {
			return;
		}

		switch (errorType) {

		case 100:
			errorText.setText(getResources().getString(R.string.network_error_message));
			break;
		case 101:
			errorText.setText(getResources().getString(R.string.http_error_400_message));
			break;
		case 102:
			errorText.setText(getResources().getString(R.string.server_error_100_message));
			break;
		case 104:
			DebugLogger.e(TAG, "errorMsg: " + errMsg);
			errorText.setText(errMsg);
			break;
		case 105:
			errorText.setText(getResources().getString(R.string.server_error_400_message));
			break;
		default:
			DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
			break;
		}

		// 에러가 발생한 화면은 띄우지 않는다.
		currentTab = -1;
		
		// With currentTab at -1, back always falls through to the default activity behaviour.
		viewStackLayout.setVisibility(View.GONE);
		networkErrorView.setVisibility(View.VISIBLE);
	}
	
	private void handleError(ContentListRequest request) {
		// Maps the server code to an error type: "100" to 102, "400" to 105, "300" to 104 with the
		// server message, and anything else to 101. Callers reach this only with a non-empty code.
		switch (request.errorCode) {
		case "100":
			showErrorView(102, "");
			break;
		case "400":
			showErrorView(105, "");
			break;
		case "300":
			showErrorView(104, request.errorMsg);
			break;
		default:
			showErrorView(101, "");
			break;
		}
	}

	private IContentListListener authorListListener = new IContentListListener() {

		@Override
		public void onListFailed(AbstractContentListWorker listWorker) {
			AuthorSearchActivity.this.setClickedFlag(false);

			NetworkStater networkStater = NetworkStater.getInstance();

			// No response arrived at all; if the mobile connection check passes it is shown as a
			// response error (101), otherwise as no network (100).
			if (networkStater.isMobileConnected2()) {
				showErrorView(101, "");
			} else {
				showErrorView(100, "");
			}
		}

		@Override
		public void onListCompleted(AbstractContentListWorker listWorker, ContentListRequest request) {
			AuthorSearchActivity.this.setClickedFlag(false);

			// A response can arrive and still carry a server error code; only an empty code counts
			// as success.
			if (!TextUtils.isEmpty(request.errorCode)) {
				DebugLogger.e(TAG, "reponse error from server.");
				DebugLogger.e(TAG, request.toString());
				handleError(request);
			} else {
				showAuthorListPage();
			}
		}
	};

	private IContentListListener contentListListener = new IContentListListener() {

		@Override
		public void onListFailed(AbstractContentListWorker listWorker) {
			AuthorSearchActivity.this.setClickedFlag(false);

			NetworkStater networkStater = NetworkStater.getInstance();

			if (networkStater.isMobileConnected2()) {
				showErrorView(101, "");
			} else {
				showErrorView(100, "");
			}
		}

		@Override
		public void onListCompleted(AbstractContentListWorker listWorker, ContentListRequest request) {
			AuthorSearchActivity.this.setClickedFlag(false);

			if (!TextUtils.isEmpty(request.errorCode)) {
				DebugLogger.e(TAG, "reponse error from server.");
				DebugLogger.e(TAG, request.toString());
				handleError(request);
			} else {
				// The result is cast to AuthorSearchContentListData, and its total becomes the
				// count that showContentListPage puts into the title.
				AuthorSearchContentListData data = (AuthorSearchContentListData) request.getResult();
				contentCount = data.total;
				showContentListPage();
			}
		}
	};

	private AdapterView.OnItemClickListener authorItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// Replaces authorId and pushes the content list above the author list, which back then
			// returns to.
			AuthorData authorData = authorListView.getListData(position);
			authorId = authorData.authorId;
			requestContentList();
		}
	};

	private AdapterView.OnItemClickListener contentItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Taps on content are handled by the list view itself.
			contentListView.onItemClick(parent, view, position, id);
		}
	};

	private void setTitle() {

		if (currentTab == TAB_AUTHOR_LIST) {
			titleText.setText(String.format(getResources().getString(R.string.authorsearch_authorlist_title), searchText));
		} else {
			// Joins two formatted strings: the search text in the title pattern, then contentCount
			// in the count pattern. Any tab other than the author tab, including -1, gets this
			// form.
			titleText.setText(String.format("%s%s", String.format(getResources().getString(R.string.authorsearch_contentlist_title), searchText), String.format(getResources().getString(R.string.authorsearch_contentlist_count), contentCount)));
		}
	}

	@Override
	public void onBackPressed() {

		// Pops only when the content list sits on top of another screen, meaning it was opened
		// from the author list. A content list started directly from the intent is the only entry,
		// so back closes the activity.
		if (viewStackLayout != null && (viewStackLayout.getViewStackCount() > 1) &&  currentTab == TAB_CONTENT_LIST) {
			viewStackLayout.popContentView(null);
			currentTab = TAB_AUTHOR_LIST;
			setTitle();
		} else {
			super.onBackPressed();
		}
	}
}
