/*
 * Shows an OnlineStoreCategoryDetailPageView built from intent extras: service type, detail type,
 * value, run-by source and a title. The static launchers write these extras under the same keys,
 * and PACKAGE_EVENT requests go to PackageEventDetailActivity instead. Result code 1021 reloads
 * the list for hash-tag pages. Result code 1031 with a cancellation drops the login listener of
 * the QuickMenuView registered through setQuickmenuViewForLoginCancel.
 */
package com.nhn.android.nbooks.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.naver.android.books.v2.customviews.QuickMenuView;
import com.naver.android.books.v2.onlinestore.activity.PackageEventDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.QuickmenuviewSetterable;
import com.nhn.android.nbooks.onlinestore.view.OnlineStoreCategoryDetailPageView;
import com.nhn.android.nbooks.utils.DebugLogger;

public class CategoryDetailActivity extends BaseActivity implements QuickmenuviewSetterable {
	private static final String TAG = "CategoryDetailActivity";

	private OnlineStoreCategoryDetailPageView categoryDetailView;
	private OnlineStoreCategoryDetailType categoryDetailType;
	private QuickMenuView quickmenuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Extras are read under the keys the private launcher writes; focusContentId is written
		// but not read here.
		final NaverBooksServiceType serviceType = (NaverBooksServiceType) intent
				.getSerializableExtra("NaverBooksServiceType");
		final String categoryName = intent.getStringExtra("categoryName");
		categoryDetailType = (OnlineStoreCategoryDetailType) intent
				.getSerializableExtra("OnlineStoreCategoryDetailType");
		final String value = intent.getStringExtra("value");

		final String collectionTitle = intent.getStringExtra("collectionTitle");

		// The run-by source travels as its string form and is turned back into a RunBy here.
		RunBy runBy = RunBy.getEnum(intent.getStringExtra("run_by"));

		final CategoryDetailActivity context = this;

		if (categoryDetailView == null) {
			categoryDetailView = new OnlineStoreCategoryDetailPageView(context, serviceType, categoryDetailType, value,
					runBy);
		} else {
			categoryDetailView.initialize(serviceType, categoryDetailType, value, runBy);
		}

		// collectionTitle wins over categoryName when both are non-empty, e.g. "A" and "B" give
		// title "B". If both are empty, the title stays "".
		categoryDetailView.setTitle("");
		if (TextUtils.isEmpty(categoryName) == false) {
			categoryDetailView.setTitle(categoryName);
		}
		if (TextUtils.isEmpty(collectionTitle) == false) {
			categoryDetailView.setTitle(collectionTitle);
		}

		categoryDetailView.requestCategoryContentList();
		setContentView(categoryDetailView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1021:
			// Reloads the content only for hash-tag pages and only when the started activity
			// reports success.
			if (resultCode == RESULT_OK && categoryDetailType == OnlineStoreCategoryDetailType.HASH_TAG) {
				categoryDetailView.requestCategoryContentList();
			}
			break;

		case 1031:
			// 로그인이 취소되면 QuickMenuView 의 로그인 리스너를 해제한다.
			if (quickmenuView != null && resultCode == RESULT_CANCELED) {
				quickmenuView.removeLoginListener();

				quickmenuView = null;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void executeFinish(View v) {
		// 닫기 버튼이 눌렸다.
		onBackPressed();
	}

	private static void runCategoryDetailActivity(Context context, NaverBooksServiceType naverBooksServiceType,
			String categoryName, OnlineStoreCategoryDetailType categoryDetailType, String value,
			String collectionTitle, RunBy runBy, int focusContentId) {
		// Without a service type or detail type, nothing is started. runBy must not be null,
		// because its toString is called below.
		if (naverBooksServiceType == null || categoryDetailType == null) {
			return;
		}

		Intent intent = null;
		DebugLogger.d(TAG, "categoryDetailType=" + categoryDetailType);
		// Package events open a different activity, which receives the same extras.
		if (categoryDetailType == OnlineStoreCategoryDetailType.PACKAGE_EVENT) {
			intent = new Intent(context, PackageEventDetailActivity.class);
		} else {
			intent = new Intent(context, CategoryDetailActivity.class);
		}

		intent.putExtra("NaverBooksServiceType", naverBooksServiceType);
		intent.putExtra("categoryName", categoryName);
		intent.putExtra("OnlineStoreCategoryDetailType", categoryDetailType);
		intent.putExtra("value", value);
		intent.putExtra("collectionTitle", collectionTitle);
		intent.putExtra("focusContentId", focusContentId);
		intent.putExtra("run_by", runBy.toString());
		context.startActivity(intent);
	}

	public static void runCategoryDetailActivity(Context context, NaverBooksServiceType naverBooksServiceType,
			OnlineStoreCategoryDetailType categoryDetailType, String value, String collectionTitle, RunBy runBy) {
		// The general overloads pass -1 as focusContentId; only the package-event launcher
		// forwards a caller's value.
		runCategoryDetailActivity(context, naverBooksServiceType, "", categoryDetailType, value, collectionTitle,
				runBy, -1);
	}

	public static void runCategoryDetailActivityForPackageEvent(Context context,
			NaverBooksServiceType naverBooksServiceType, OnlineStoreCategoryDetailType categoryDetailType,
			String value, String collectionTitle, RunBy runBy, int focusContentId) {
		runCategoryDetailActivity(context, naverBooksServiceType, "", categoryDetailType, value, collectionTitle,
				runBy, focusContentId);
	}

	public static void runCategoryDetailActivity(Context context, NaverBooksServiceType naverBooksServiceType,
			String categoryName, OnlineStoreCategoryDetailType categoryDetailType, String value, RunBy runBy) {
		// An empty collectionTitle lets categoryName become the page title in onCreate.
		runCategoryDetailActivity(context, naverBooksServiceType, categoryName, categoryDetailType, value, "", runBy,
				-1);
	}

	public void onFavoriteBtnClick(View view) {
		DebugLogger.d(TAG, "onFavoriteBtnClick..");
		// The favorite state is kept and toggled by the page view.
		categoryDetailView.toggleFavoriteTag();
	}

	@Override
	public void setQuickmenuViewForLoginCancel(QuickMenuView quickmenuView) {
		// Held only so a cancelled login (request 1031) can remove this view's login listener and
		// release the reference.
		this.quickmenuView = quickmenuView;
	}
}
