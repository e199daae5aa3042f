/*
 * ListView adapter for the navigation drawer that inflates a new row view on every getView call.
 * It picks one of three layouts by MenuType: the login info header, a divider, or a normal menu
 * row. The header row wires the profile image, login info, favorite and coupon buttons. Normal
 * rows get a title, an icon, a focus highlight and a new badge. Focus uses two positions:
 * setFocusMenu sets afterFocusPosition and redraws, and changeFocus, run per row during the
 * redraw, highlights that row and resets the one at beforeFocusPosition. The click listeners cast
 * the context to an Activity, and the coupon login path casts it to MainActionBarActivity.
 */
package com.naver.android.books.v2.main.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CouponWebView;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.favorite.activities.FavoriteActivity;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.List;

public class MainActionBarNavigationListViewAdapter extends BaseAdapter {
    private static final String TAG = "MainActionBarNavigationListViewAdapter";

    private List<MainActionBarNavigationItem> items;
    private Context context;
    /**
     * The row to highlight on the next redraw. It starts at 0.
     */
    private int afterFocusPosition;
    /**
     * The previously highlighted row, reset on redraw. It is updated only when a row whose type
     * has focus disabled is drawn.
     */
    private int beforeFocusPosition;
    private LayoutInflater layoutInflater;


    public MainActionBarNavigationListViewAdapter(Context context, List<MainActionBarNavigationItem> items) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MainActionBarNavigationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every row is inflated fresh and starts from the layout's
        // default state.
        View view;
        MainActionBarNavigationItem item = items.get(position);

        // MY_INFO rows get the header layout, DEVIDER rows the divider layout, and every other
        // type the normal row layout.
        if (isLoginInfoView(item)) {
            view = layoutInflater.inflate(R.layout.v2_main_navigation_listview_item_myinfo, parent, false);
        } else if (isDividerView(item)) {
            view = layoutInflater.inflate(R.layout.v2_main_navigation_listview_item_divider, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.v2_main_navigation_listview_item, parent, false);
        }

        if (isLoginInfoView(item)) {
            DebugLogger.d(TAG, "getView is called..listView updated..!");
            operateProfileImageByVolley(view, item);
            Button profileImageButton = (Button) view.findViewById(R.id.profile_image_effect);
            profileImageButton.setText(item.getTitle());
            addLoginInfoClickListener(profileImageButton);
            Button favoriteImageButton = (Button) view.findViewById(R.id.favoriteButton);
            addFavoriteClickListener(favoriteImageButton);
            View newIcon = view.findViewById(R.id.new_icon);
            // setElevation exists only from API 21, so older devices skip raising the badge view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                newIcon.setElevation(100.0f);
            }
            Button couponImageButton = (Button) view.findViewById(R.id.couponInfoButton);
            addCouponClickListener(couponImageButton, newIcon);
        } else if (!isDividerView(item)) {
            TextView textview = (TextView) view.findViewById(com.naver.epub.R.id.title);
            textview.setText(item.getTitle());
            ImageView iconView = (ImageView) view.findViewById(com.naver.epub.R.id.icon);
            iconView.setBackgroundResource(item.getIconResourceId());
            // Only normal rows take part in focus. Header and divider rows never call changeFocus.
            changeFocus(view, position, textview, iconView);
            displayNewIcon(position, (ImageView)view.findViewById(R.id.new_icon));
        }

        return view;
    }

    /**
     * New  아이콘 표시 유무 설정
     * @param position
     * @param iconView
     */
    private void displayNewIcon(int position, ImageView iconView){
        MenuType menuType = items.get(position).getPositionInfo();

        // Free benefit rows always show the badge. BUY_INFO follows the flag stored by the drawer
        // toggle, and SETTING shows it only when the notice count is above 0. Other types keep the
        // layout's default visibility.
        switch (menuType){
            case NOVEL_FREE_BENEFITS:
                iconView.setVisibility(View.VISIBLE);

                break;
            case COMIC_FREE_BENEFITS:
                iconView.setVisibility(View.VISIBLE);
                break;
            case BUY_INFO:
                if(PreferenceHelper.getInstance().getNeedNewBadge()){
                    iconView.setVisibility(View.VISIBLE);
                }else{
                    iconView.setVisibility(View.INVISIBLE);
                }

                break;
            case SETTING:
                if (NaverBooksApplication.getNewNoticeCount() > 0)
                    iconView.setVisibility(View.VISIBLE);
                else
                    iconView.setVisibility(View.INVISIBLE);

                break;
            default:
                break;
        }
    }
    private void changeFocus(View view, int position, TextView textView, ImageView icon) {
        MenuType menuType = items.get(position).getPositionInfo();

        // Example: both positions start at 0. setFocusMenu(3) and a redraw highlight row 3 and
        // reset row 0. Once a row with focus disabled is drawn, beforeFocusPosition becomes 3, so
        // a later setFocusMenu(5) highlights row 5 and resets row 3.
        if(afterFocusPosition == position){
            view.setBackgroundResource(R.color.v2_main_navi_selected);
            textView.setTextColor(context.getResources().getColor(R.color.v2_green_text));
            icon.setSelected(true);
        }else {
            if(beforeFocusPosition == position){
                view.setBackgroundResource(R.color.white);
                textView.setTextColor(context.getResources().getColor(R.color.v2_main_navi_text_default));
                // The selector background and color state list replace the colors set just above,
                // so the row shows normal press states again.
                view.setBackgroundResource(R.drawable.v2_main_navi_item_selector);
                textView.setTextColor(context.getResources().getColorStateList(R.drawable.v2_main_navi_item_text_selector));
                icon.setSelected(false);
            }
        }

        // beforeFocusPosition is advanced only here, so a list with no focus-disabled normal row
        // never records the previous highlight.
        if(!menuType.isFocusEnable()){
            beforeFocusPosition = afterFocusPosition;
        }
    }

    private boolean isLoginInfoView(MainActionBarNavigationItem item) {
        return item.getPositionInfo() == MenuType.MY_INFO;
    }

    public void setItemList(List<MainActionBarNavigationItem> items) {
        this.items = items;
    }

    public List<MainActionBarNavigationItem> getItemList() {
        return items;
    }

    private boolean isDividerView(MainActionBarNavigationItem item) {
        return item.getPositionInfo() == MenuType.DEVIDER;
    }

    private void addLoginInfoClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NClicks.getInstance().enqueue("mnb.login", 0, 0);
                // The command is built with a null drawer layout, because the header opens login
                // info without going through the drawer.
                new LoginInfoNavigationItemCommand((Activity) context, null).execute();
            }
        });
    }


    private void addFavoriteClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setPressed(true);
                NClicks.getInstance().enqueue("mnb.star", 0, 0);
                // Logs the star click and runs an activity command built for FavoriteActivity.
                new MainActionBarNavigationItemActivityCommand((Activity) context, FavoriteActivity.class, null).execute();
            }
        });
    }

    private void addCouponClickListener(Button button, final View newIcon) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setPressed(true);
                if (!LogInHelper.getInstance().isLoggedIn()) {
                    // A logged-out user is sent to the login flow aimed at the coupon box. This
                    // requires the context to be a MainActionBarActivity.
                    LogInHelper.getInstance().startLoginActivityForMovingCouponBoxResult((MainActionBarActivity) context);
                } else {
                    Intent intent = new Intent(context, CouponWebView.class);
                    intent.putExtra("title", context.getResources().getString(R.string.coupon_box));
                    intent.putExtra("url", MyInfoHelperDelegator.getInstance().getCouponUrl());

                    context.startActivity(intent);
                }
            }
        });

        // The badge and the coupon count text are shown only when logged in. Logged out, the badge
        // is hidden and the button text is left as inflated.
        if (LogInHelper.getInstance().isLoggedIn()) {
            if (PreferenceHelper.getInstance().getNeedNewBadge()) {
                newIcon.setVisibility(View.VISIBLE);
            } else {
                newIcon.setVisibility(View.INVISIBLE);
            }

            String couponCnt;
            // Counts above 99 are capped. For example, 150 shows "99+" and 42 shows "42", each
            // placed after the coupon title and a space.
            if (MyInfoHelperDelegator.getInstance().getCouponCount() > 99) {
                couponCnt = "99+";
            } else {
                couponCnt = String.valueOf(MyInfoHelperDelegator.getInstance().getCouponCount());
            }
            button.setText(String.format("%s %s", context.getResources().getString(R.string.v2_coupon_title), couponCnt));
        } else {
            newIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * volley를 이용하여 프로필 이미지를 가져와서 setting 한다.
     * @param convertView
     * @param item
     * @return 이미지가 들어간 networkImageView
     */
    private View operateProfileImageByVolley(View convertView, MainActionBarNavigationItem item) {
        NetworkImageView profileImageView = (CustomNetworkImageView) convertView.findViewById(R.id.profile_image);
        if (item.getProfileImage() != null) {
            profileImageView.setImageUrl(item.getProfileImage(), VolleySingleton.getInstance().getImageLoader());
        } else {
            // A null URL makes the network image view show its default image, or none, instead of
            // an earlier photo.
            profileImageView.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
        }

        return profileImageView;
    }

    public void setFocusMenu(int position){
        // A position equal to beforeFocusPosition is ignored and causes no redraw.
        if(position != beforeFocusPosition){
            afterFocusPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
