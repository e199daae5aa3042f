/*
 * Assembles the ordered side-menu list, pairing each label, command and icon with its MenuType.
 * build appends entries one by one to a NavigationItemList, whose add stamps each item's MenuType
 * with the index it lands at, so the insertion order in build defines every menu position.
 * Fragment entries get a MainActionBarNavigationItemCommand, activity entries get an activity
 * command, and the two free-benefits entries also carry a bundle naming their service type.
 * Callers find entries again by MenuType through getNavigationItem.
 */
package com.naver.android.books.v2.main.navigation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;

import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.home.main.HomeMainFragment;
import com.naver.android.books.v2.main.MainActionBarDrawerToggle;
import com.naver.android.books.v2.mylibrary.MyLibraryMainFragment;
import com.naver.android.books.v2.onlinestore.activity.FreeBenefitsEndPageActivity;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.ContentDownloadStateActivity;
import com.nhn.android.nbooks.activities.NaverCoinInfoActivity;
import com.nhn.android.nbooks.activities.SettingActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class NavigationItemListBuilder {

    /**
     * Private so the class is used only through its static members.
     */
    private NavigationItemListBuilder(){

    }

    /**
     * An ArrayList of menu items that keeps each item's MenuType position equal to its index when
     * items are appended through add(item); other insertion methods are not overridden and leave
     * positions untouched.
     */
    public static class NavigationItemList extends ArrayList<MainActionBarNavigationItem>{

        @Override
        public boolean add(MainActionBarNavigationItem mainActionBarNavigationItem) {
            // size() is read before super.add, so it is the zero-based index the item is about to
            // take: the first item gets 0, the fourth gets 3.
            mainActionBarNavigationItem.getPositionInfo().setPosition(size());
            return super.add(mainActionBarNavigationItem);
        }

        /**
         * MainActionBarNavigationItem의 list에서 MenuType에 해당하는 item을 반환합니다.
         * @param menuType
         * @return MainActionBarNavigationItem
         */
        public MainActionBarNavigationItem getNavigationItem(MenuType menuType){
            // Matches by identity on the MenuType and returns the first hit, so for DEVIDER, which
            // appears three times, the divider at index 3 comes back; returns null when no item
            // has the type.
            for( MainActionBarNavigationItem item : this) {
                if( item.getPositionInfo() == menuType ) {
                    return item;
                }
            }
            return null;
        }
    }


    /**
     * Bookshelf의 회원정보부터 SideMenu 아이템정보를 List에 저장합니다.
     * @param activity
     * @param layout
     * @param toggle
     * @param infoText
     * @param home
     * @param mylibrary
     */
    public static NavigationItemList build(
            final FragmentActivity activity, final DrawerLayout layout, final MainActionBarDrawerToggle toggle
            , final String infoText, final HomeMainFragment home, final MyLibraryMainFragment mylibrary) {

        NavigationItemList navigationItemList = new NavigationItemList();

        // Index 0: the login info entry, labelled with infoText and built without an icon.
        navigationItemList.add(new MainActionBarNavigationItem(
                infoText, new LoginInfoNavigationItemCommand(activity, layout), MenuType.MY_INFO));

        // HOME lands at index 1 and MY_LIBRARY at 2; both reuse fragments supplied by the caller
        // instead of creating new ones.
        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_books_home),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        home, layout, "homeMain", toggle)
                , MenuType.HOME, R.drawable.v2_main_navi_icon_bookshome_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.menu_my_Library),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        mylibrary, layout, "myLibraryMain", toggle)
                , MenuType.MY_LIBRARY, R.drawable.v2_main_navi_icon_mylibrary_selector));

        // Dividers have no label or icon; all three share the single DEVIDER constant, so its
        // stored position is overwritten each time and ends at 12, the index of the last divider.
        navigationItemList.add(new MainActionBarNavigationItem(
                null, new DividerNavigationItemCommand(layout), MenuType.DEVIDER));

        // Novel, comic and ebook domain fragments are created here at indexes 4 to 6 with 0 as the
        // second argument; the serial entries below reuse the novel and comic service types with
        // 1.
        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_genre_novel),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        DomainFragment.createDomainFragment(ContentServiceType.NOVEL, 0), layout, "novelHome", toggle)
                , MenuType.NOVEL, R.drawable.v2_main_navi_icon_novel_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_comic),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        DomainFragment.createDomainFragment(ContentServiceType.COMIC, 0), layout, "comicHome", toggle)
                , MenuType.COMIC, R.drawable.v2_main_navi_icon_comic_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_ebook),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        DomainFragment.createDomainFragment(ContentServiceType.EBOOK, 0), layout, "eBookHome", toggle)
                , MenuType.EBOOK, R.drawable.v2_main_navi_icon_ebook_selector));

        navigationItemList.add(new MainActionBarNavigationItem(
                null, new DividerNavigationItemCommand(layout),MenuType.DEVIDER));

        // Indexes 8 and 9 open the free-benefits activity; each command carries a bundle with a
        // different service type.
        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_novel_free_benefits),
                getFreeBenefitsActivityCommand(activity, layout, NaverBooksServiceType.NOVEL)
                , MenuType.NOVEL_FREE_BENEFITS, R.drawable.v2_main_navi_icon_novel_free_benefits_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_comic_free_benefits),
                getFreeBenefitsActivityCommand(activity, layout, NaverBooksServiceType.COMIC)
                , MenuType.COMIC_FREE_BENEFITS, R.drawable.v2_main_navi_icon_comic_free_benefits_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_serial_novel),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        DomainFragment.createDomainFragment(ContentServiceType.NOVEL, 1), layout, "novelSeries", toggle)
                , MenuType.SERIAL_NOVEL, R.drawable.v2_main_navi_icon_s_novel_selector));
        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_serial_comic),
                new MainActionBarNavigationItemCommand(activity.getSupportFragmentManager(),
                        DomainFragment.createDomainFragment(ContentServiceType.COMIC, 1), layout, "comicSeries", toggle)
                , MenuType.SERIAL_COMIC, R.drawable.v2_main_navi_icon_s_comic_selector));

        navigationItemList.add(new MainActionBarNavigationItem(
                null, new DividerNavigationItemCommand(layout), MenuType.DEVIDER));

        // The last three entries, indexes 13 to 15, launch activities by class rather than
        // switching fragments.
        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.download_state_title),
                new MainActionBarNavigationItemActivityCommand(activity, ContentDownloadStateActivity.class, layout)
                , MenuType.DOWNLOAD_LIST, R.drawable.v2_main_navi_icon_download_list_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_purchase_info),
                new MainActionBarNavigationItemActivityCommand(activity, NaverCoinInfoActivity.class, layout)
                , MenuType.BUY_INFO, R.drawable.v2_main_navi_icon_navercoininfo_selector));

        navigationItemList.add(new MainActionBarNavigationItem(activity.getResources().getString(R.string.title_setting),
                new MainActionBarNavigationItemActivityCommand(activity, SettingActivity.class, layout)
                , MenuType.SETTING, R.drawable.v2_main_navi_icon_setting_selector));

        // Sixteen items in total, indexes 0 through 15.
        return navigationItemList;
    }

    /**
     * 무료혜택 전용 Activity를 service type별로 실행하는 Command입니다.
     * @param activity
     * @param layout
     * @param serviceType
     * @return MainActionBarNavigationItemActivityCommand
     */
    private static MainActionBarNavigationItemActivityCommand getFreeBenefitsActivityCommand(final FragmentActivity activity, final DrawerLayout layout, final NaverBooksServiceType serviceType){
        // Builds an activity command for the free-benefits page and attaches the service type as a
        // bundle string, so one activity class serves both the novel and comic entries.
        MainActionBarNavigationItemActivityCommand activityCommand = new MainActionBarNavigationItemActivityCommand(activity, FreeBenefitsEndPageActivity.class, layout);

        Bundle bundle = new Bundle();
        bundle.putString("service_type", serviceType.toString());
        activityCommand.setBundle(bundle);
        return activityCommand;
    }
}
