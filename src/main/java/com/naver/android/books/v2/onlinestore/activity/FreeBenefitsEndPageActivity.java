/*
 * Shows free-benefit content for one service type as tabbed pages. The page adapter loads content,
 * and its load results drive a shared server-error view. The intent supplies the service type,
 * category value, detail type and launch source. The detail type picks the first page to load.
 * runFreeBenefitsEndPageActivity builds a matching intent.
 */
package com.naver.android.books.v2.onlinestore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.QuickMenuView;
import com.naver.android.books.v2.onlinestore.adapters.FreeBenefitsEndPageAdapter;
import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.QuickmenuviewSetterable;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.FreeBenefitsNClicks;
import com.nhn.android.nbooks.neo.utils.PagerSlidingTabStrip;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FreeBenefitsEndPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, QuickmenuviewSetterable {

	private ViewPager freeBenefitsEndPagePager = null;
	private FreeBenefitsEndPageAdapter freeBenefitsEndPageAdapter;

	private NaverBooksServiceType serviceType;

	private View netErrView;
	private QuickMenuView quickmenuView;
	
	private IContentListListener listFailListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The extra must equal a NaverBooksServiceType constant name, or valueOf throws.
		serviceType = NaverBooksServiceType.valueOf(intent.getStringExtra("service_type"));
		final String categoryTypeValue = intent.getStringExtra("categoryTypeValue");
		final OnlineStoreCategoryDetailType detailType = (OnlineStoreCategoryDetailType) intent.getSerializableExtra("OnlineStoreCategoryDetailType");
		RunBy runBy = RunBy.getEnum(intent.getStringExtra("run_by"));

		setContentView(R.layout.v2_free_benefits_end_page_layout);
		setTitle(serviceType);

		// The listener reads netErrView when it is called back, so it sees the view assigned
		// further down in onCreate.
		listFailListener = new IContentListListener() {
			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				CommonServerErrorViewManager manager = new CommonServerErrorViewManager(netErrView);
				manager.showForOnListFailed();
			}

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				// An empty error code means success and hides the error view. Otherwise the code
				// must parse as an integer for Integer.valueOf, and the error view shows that code
				// with its message.
				if (TextUtils.isEmpty(request.errorCode)) {
					setNetworkErrorViewVisibility(View.GONE);
				} else {
					CommonServerErrorViewManager manager = new CommonServerErrorViewManager(netErrView);
					manager.show(Integer.valueOf(request.errorCode), request.errorMsg);
				}
			}
		};

		freeBenefitsEndPagePager = (ViewPager) findViewById(R.id.free_benefits_end_page_pager);
		freeBenefitsEndPageAdapter = new FreeBenefitsEndPageAdapter(this, listFailListener, serviceType, categoryTypeValue, runBy);
		freeBenefitsEndPagePager.setAdapter(freeBenefitsEndPageAdapter);

		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.free_benefits_end_page_tabs);
		tabs.setViewPager(freeBenefitsEndPagePager);
		tabs.setOnPageChangeListener(this);

		netErrView = findViewById(R.id.server_error_view);

		// A missing detail type or TIME_DEAL loads page 0 in place. Any other type moves to page
		// 1, and onPageSelected loads it.
		if (detailType == null || detailType == OnlineStoreCategoryDetailType.TIME_DEAL) {
			freeBenefitsEndPageAdapter.update(0);
		} else {
			freeBenefitsEndPagePager.setCurrentItem(1, true);
		}
	}
	
	/**
	 * Only NOVEL and COMIC set a title, so other types keep whatever text the layout holds.
	 */
	private void setTitle(NaverBooksServiceType serviceType) {
		TextView tv = (TextView) findViewById(com.naver.epub.R.id.title);
        if (NaverBooksServiceType.NOVEL == serviceType) {
			tv.setText(getResources().getString(R.string.title_novel_free_benefits));
		} else if (NaverBooksServiceType.COMIC == serviceType) {
			tv.setText(getResources().getString(R.string.title_comic_free_benefits));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the screen for request 1031 comes back cancelled, the quick menu's login listener
		// is removed and the reference is dropped.
		if (requestCode == 1031 && quickmenuView != null && resultCode == Activity.RESULT_CANCELED) {
			quickmenuView.removeLoginListener();
			quickmenuView = null;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// Logs the tab change and then loads that page, so each page fetches its content when it
		// is selected.
		FreeBenefitsNClicks.tab(serviceType, position);
		freeBenefitsEndPageAdapter.update(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	private void setNetworkErrorViewVisibility(int visibility) {
		netErrView.setVisibility(visibility);
	}

	@Override
	public void setQuickmenuViewForLoginCancel(QuickMenuView quickmenuView) {
		this.quickmenuView = quickmenuView;
	}

    /**
     * Does nothing when serviceType is null. runby is written with toString, so it must be
     * non-null. The extra keys here match the ones onCreate reads.
     */
    public static void runFreeBenefitsEndPageActivity(Context context, NaverBooksServiceType serviceType, String categoryTypeValue, OnlineStoreCategoryDetailType detailType, RunBy runby){
        if(serviceType != null) {
            Intent i = new Intent(context, FreeBenefitsEndPageActivity.class);
            i.putExtra("service_type", serviceType.toString());
            i.putExtra("categoryTypeValue", categoryTypeValue);
            i.putExtra("OnlineStoreCategoryDetailType", detailType);
            i.putExtra("run_by", runby.toString());
            context.startActivity(i);
        }


    }

	public void executeFinish(View v) {
		onBackPressed();
	}
}
