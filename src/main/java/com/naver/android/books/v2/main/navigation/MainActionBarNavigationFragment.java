/*
 * Drawer fragment that hosts the navigation ListView. The adapter is created only in
 * setNavigationItems, which also needs the list view from onCreateView. So it must run after view
 * creation and before any click, updateNavigation or onChangeFragment call, since those all use
 * the adapter. A click moves the focus highlight when the item's menu type allows it, logs an
 * NClicks event, and then runs the item's command. updateNavigation rewrites the first item's
 * title and starts a profile request, whose callback stores the photo URL on that same item and
 * redraws the list.
 */
package com.naver.android.books.v2.main.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.UserInfo;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.UserProfileByCookieWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.List;

public class MainActionBarNavigationFragment extends Fragment implements AdapterView.OnItemClickListener, IContentListListener, FragmentChanageListener {
    private static final String TAG = "MainActionBarNavigationFragment";

    private ListView listview;
    private MainActionBarNavigationListViewAdapter adapter;

    public MainActionBarNavigationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void requestProfileImage() {
        // The fragment is the listener, so the result returns to onListCompleted or onListFailed
        // below.
        RequestHelper.requestUserProfileByCookie(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_main_navigation_fragment, container, false);

        // Kept in a field because setNavigationItems attaches the adapter to it later.
        listview = (ListView) view.findViewById(R.id.navigation_listview);

        listview.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActionBarNavigationItem item = adapter.getItem(position);
        view.setPressed(true);

        // Menu types with focus disabled run their command without moving the highlight away from
        // the current row.
        if(item.getPositionInfo().isFocusEnable()){
            adapter.setFocusMenu(position);
        }
        // The click is logged before the command runs, so the event is queued even if the command
        // changes screens.
        callNCliks(position);
        item.getCommand().execute();
    }

    private void callNCliks(int position) {
        // Each menu type maps to its own NClicks code. Types not listed, such as MY_INFO and
        // DEVIDER, send nothing.
        switch (adapter.getItem(position).getPositionInfo()) {
            case HOME:
                NClicks.getInstance().enqueue("mnb.home", 0, 0); break;
            case MY_LIBRARY:
                NClicks.getInstance().enqueue("mnb.library", 0, 0); break;
            case NOVEL:
                NClicks.getInstance().enqueue("mnb.novel", 0, 0); break;
            case COMIC:
                NClicks.getInstance().enqueue("mnb.comic", 0, 0); break;
            case EBOOK:
                NClicks.getInstance().enqueue("mnb.ebook", 0, 0); break;
            case NOVEL_FREE_BENEFITS:
                NClicks.getInstance().enqueue("mnb.nfree", 0, 0); break;
            case COMIC_FREE_BENEFITS:
                NClicks.getInstance().enqueue("mnb.cfree", 0, 0); break;
            case SERIAL_NOVEL:
                NClicks.getInstance().enqueue("mnb.nseries", 0, 0); break;
            case SERIAL_COMIC:
                NClicks.getInstance().enqueue( "mnb.cseries" , 0 , 0); break;
            case DOWNLOAD_LIST:
                NClicks.getInstance().enqueue( "mnb.download" , 0 , 0); break;
            case BUY_INFO:
                NClicks.getInstance().enqueue("mnb.bill", 0, 0); break;
            case SETTING:
                NClicks.getInstance().enqueue("mnb.setting", 0, 0); break;
            default:
                break;
        }
    }

    public void setNavigationItems(List<MainActionBarNavigationItem> items) {
        // A new adapter is built on every call, so its focus positions start again at 0.
        adapter = new MainActionBarNavigationListViewAdapter(getActivity(), items);
        listview.setAdapter(adapter);
    }

    public void updateNavigation(String loginInfoTitle){
        // The first item is treated as the login info row. Its title is changed on the same object
        // the adapter holds.
        MainActionBarNavigationItem item = adapter.getItem(0);
        item.setTitle(loginInfoTitle);
        List<MainActionBarNavigationItem> itemList = adapter.getItemList();
        // The item was changed in place, so these calls store the same list back.
        // notifyDataSetChanged then makes the ListView call getView again, which draws the new
        // title.
        itemList.set(0, item);

        adapter.setItemList(itemList);
        adapter.notifyDataSetChanged();
        // The profile image is requested again on every update. Its URL arrives later through
        // onListCompleted.
        requestProfileImage();

    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        if (worker != null && request != null) {
          // Only profile responses are handled. A null user info returns early and keeps the
          // current image.
          if (worker instanceof UserProfileByCookieWorker) {
                UserInfo userInfo = (UserInfo) request.getResult();
                DebugLogger.d(TAG, "userInfo = " + userInfo);
                if (userInfo == null) {
                    return;
                }
                MainActionBarNavigationItem item = adapter.getItem(0);
                // The photo URL is stored on the first item. On the redraw, the adapter passes it
                // to the network image view.
                item.setProfileImage(userInfo.getPhotoUrl());

                List<MainActionBarNavigationItem> itemList = adapter.getItemList();
                itemList.set(0, item);

                adapter.setItemList(itemList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // A failure is only logged, so the login row keeps its previous image.
        DebugLogger.d(TAG, "userInfo request fail..");
    }

    @Override
    public void onChangeFragment(String fragmentTag) {

        // HOME is the default, so an unknown or null tag moves the highlight to the home row. For
        // example, "comicSeries" selects the SERIAL_COMIC position instead.
        int pos = MenuType.HOME.getPosition();
        if("homeMain".equals(fragmentTag)){
            pos = MenuType.HOME.getPosition();
        }else if("myLibraryMain".equals(fragmentTag)){
            pos = MenuType.MY_LIBRARY.getPosition();
        }else if("novelHome".equals(fragmentTag)){
            pos = MenuType.NOVEL.getPosition();
        }else if("comicHome".equals(fragmentTag)){
            pos = MenuType.COMIC.getPosition();
        }else if("eBookHome".equals(fragmentTag)){
            pos = MenuType.EBOOK.getPosition();
        }else if("novelSeries".equals(fragmentTag)){
            pos = MenuType.SERIAL_NOVEL.getPosition();
        }else if("comicSeries".equals(fragmentTag)){
            pos = MenuType.SERIAL_COMIC.getPosition();
        }

        // setFocusMenu skips the redraw when the position equals the adapter's
        // beforeFocusPosition.
        adapter.setFocusMenu(pos);

    }

}
