/*
 * A paging view for one store service domain: it loads its layout, attaches a
 * DomainTabPagerAdapter to a ViewPager, links a sliding tab strip to it and sets the action bar
 * title from the service type. Tab changes come back through onPageSelected. That method logs the
 * move from the stored previous tab to the new one, then asks the adapter to update that page. The
 * group code given to the constructor is passed on only with the first page update and then
 * cleared. Callers can jump to the first tab, or to the second tab for comic and novel services.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.naver.android.books.v2.main.MainActionBar;
import com.naver.android.books.v2.onlinestore.adapters.DomainTabPagerAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.neo.utils.PagerSlidingTabStrip;
import com.nhn.android.nbooks.onlinestore.view.OnlineStoreBasePageView;

public class DomainTabPagerView extends OnlineStoreBasePageView implements ViewPager.OnPageChangeListener {

    private ViewPager domainPager = null;
    private DomainTabPagerAdapter domainTabPagerAdapter;

    private NaverBooksServiceType serviceType;
    private String groupCode;

    private int currentTabIdx;

    public DomainTabPagerView(Activity activity, NaverBooksServiceType type, int tabIdx, DomainTabType domainTabType, String groupCode) {
        super(activity);
        // A null type is rejected at once because setTitle and nClicksDomainTab switch on it, and
        // switching on a null enum throws.
        if(null == type) {
            throw new IllegalArgumentException("type is null.");
        }
        this.serviceType = type;
        this.currentTabIdx = tabIdx;
        this.groupCode = groupCode;
        // init relies on serviceType already being assigned, since both the adapter and the title
        // read it.
        init(tabIdx, domainTabType, groupCode);
    }

    private void init(int tabIdx, DomainTabType domainTabType, String groupCode) {
        domainPager = (ViewPager)findViewById(R.id.domain_pager);
        this.domainTabPagerAdapter = new DomainTabPagerAdapter(getActivity(), serviceType, getListFailListener(), domainTabType);
        domainPager.setAdapter(domainTabPagerAdapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.domain_tabs);
        tabs.setViewPager(domainPager);
        tabs.setOnPageChangeListener(this);

        // The pager starts on page 0, so selecting page 0 again would not report a change; update
        // is called directly here. For any other index, the selection change reaches
        // onPageSelected, which does the update.
        if (tabIdx == 0) {
            domainTabPagerAdapter.update(tabIdx, groupCode);
        } else {
            domainPager.setCurrentItem(tabIdx, true);
        }
        setTitle(serviceType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentTabIdx still holds the previous tab at this point, so moving from tab 0 to 2 logs
        // (0, 2); it must be read before the next line overwrites it.
        nClicksDomainTab(currentTabIdx, position);

        currentTabIdx = position;
        domainTabPagerAdapter.update(position, groupCode);

        // 그룹 코드는 데이타를 최초 한번만 로드한다.
        groupCode = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setTitle(NaverBooksServiceType serviceType) {
        MainActionBar actionbar = (MainActionBar) findViewById(R.id.actionbar);
        // NOVEL and COMIC get their own titles; EBOOK and every other type share the ebook title.
        switch (serviceType) {
            case NOVEL :
                actionbar.setTitle(getResources().getString(R.string.title_genre_novel));
                break;
            case COMIC :
                actionbar.setTitle(getResources().getString(R.string.title_comic));
                break;
            case EBOOK :
                actionbar.setTitle(getResources().getString(R.string.title_ebook));
                break;
            default:
                actionbar.setTitle(getResources().getString(R.string.title_ebook));
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_online_store_domain_pager_layout;
    }

    public void initTabPagerPosition() {
        // Moves only when not already on the first page, so no redundant selection is triggered.
        if(null != domainPager && domainPager.getCurrentItem() != 0) {
            domainPager.setCurrentItem(0);
        }
    }

    public void setPagerPositionSeries() {
        // Index 1 is used only for comic and novel; other service types keep their current page.
        if(null != domainPager && (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL)) {
            if(domainPager.getCurrentItem() != 1) {
                domainPager.setCurrentItem(1);
            }
        }
    }

    protected void nClicksDomainTab(int oldPosition, int newPosition) {
        // Service types other than the three listed are not logged.
        switch(serviceType) {
            case NOVEL :
                OnlineStoreNClicks.domainTabNovel(oldPosition , newPosition);
                break;
            case COMIC :
                OnlineStoreNClicks.domainTabComic(oldPosition , newPosition);
                break;
            case EBOOK :
                OnlineStoreNClicks.domainTabEbook(oldPosition , newPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Passed unchanged to DomainTabPagerAdapter; this view does not read it otherwise.
     */
    public enum DomainTabType {
        fourTab,
        fiveTab
    }
}
