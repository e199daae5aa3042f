/*
 * Listens to the navigation drawer so that opening it while logged in requests payment info. Only
 * one request runs at a time. On success it compares the coupon issue time and coupon count from
 * the response with the values stored in PreferenceHelper. It then stores the new values and the
 * new-badge flag, and asks LogInHelper to refresh the navigation when a badge is needed. The
 * isRequest flag is set when a request is sent and cleared in both callbacks, so the next drawer
 * open can request again.
 */
package com.naver.android.books.v2.main;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.PaymentInfoData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.PaymentInfoWorker;
import com.nhn.android.nbooks.request.ContentListRequest;

public class MainActionBarDrawerToggle extends ActionBarDrawerToggle implements IContentListListener {
    /**
     * True while a payment info request is in flight, so opening the drawer again during that time
     * sends no second request.
     */
    private boolean isRequest;

    public MainActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout,
                                     int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    /**
     * 네비게이션이 열렸을 때 호출됨. 이때 로그인 상태일 때만 결제정보와 쿠폰정보를 요청한다.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        if (!isRequest && LogInHelper.getInstance().isLoggedIn()) {
            RequestHelper.requestPaymentInfo(MainActionBarDrawerToggle.this);
            // Set only after the request call, and reset by whichever callback arrives.
            isRequest = true;
        }
    }

    /**
     * 결제정보 Request의 Callback 메소드
     * callback으로 받은 결제정보를 이용한다. 쿠폰 정보는 PreferenceHelper에 저장하고 새 배지가 필요하면 네비게이션을 업데이트한다.
     */
    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // Cleared before any check, so an error response, a null result or another worker type
        // still lets the next drawer open send a new request.
        isRequest = false;
        if (worker != null && request != null) {
            if (TextUtils.isEmpty(request.errorCode)) {

                if (worker instanceof PaymentInfoWorker) {
                    PaymentInfoData receivedPaymentInfoData = (PaymentInfoData) request.getResult();
                    if (receivedPaymentInfoData != null) {
                        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                        boolean isNeedNewBadgeCheck = false;
                        long couponDate = receivedPaymentInfoData.getCouponInfo().getCouponLastIssuedTime();
                        long prefCouponLastUpdate = preferenceHelper.getCouponLastUpdate();
                        int couponCount = receivedPaymentInfoData.getCouponInfo().getHoldCouponCount();
                        int prefCouponCount = preferenceHelper.getCouponCount();

                        // The badge flag is true only when the issue time or the count grew.
                        // Example: stored time 100 and count 3, response time 100 and count 4,
                        // gives true. Any other case, including unchanged values, leaves it false,
                        // so a badge set earlier is cleared by the next response.
                        if(prefCouponLastUpdate < couponDate || prefCouponCount < couponCount){
                            isNeedNewBadgeCheck = true;
                        }else if(prefCouponLastUpdate == couponDate && prefCouponCount == couponCount
                                && preferenceHelper.getNeedNewBadge()){
                            isNeedNewBadgeCheck = false;
                        }
                        preferenceHelper.setNeedNewBadge(isNeedNewBadgeCheck);
                        // The response values replace the stored ones, so the next comparison is
                        // made against this response.
                        preferenceHelper.setCouponLastUpdate(couponDate);
                        preferenceHelper.setCouponCount(couponCount);

                        if(isNeedNewBadgeCheck){
                            // The navigation is refreshed only when a badge is needed. A cleared
                            // badge stays drawn until something else redraws the list.
                            LogInHelper.getInstance().updateNavigation();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // A failed request only clears the in-flight flag, so the stored coupon values and badge
        // are left as they were.
        isRequest = false;
    }
}
