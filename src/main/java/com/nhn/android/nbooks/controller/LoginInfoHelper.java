/*
 * Lazily created single helper that fetches the signed-in user's info, with coupon and free-ticket
 * details, through LoginInfoWorker and passes itself as the callback. setResultData stores the
 * parsed LoginInfoData and saves the self-auth flag to preferences. The getters read that stored
 * data and return 0, false, null or an empty string until a result has arrived.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.LoginInfoData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.LoginInfoWorker;

/**
 * Login Info Helper 클래스.
 */
public class LoginInfoHelper extends AbstractMyInfoHelper {

    private static final String TAG = "LoginInfoHelper";

    private static AbstractMyInfoHelper instance;

    private LoginInfoData loginInfoData;

    /**
     * Not synchronized: the instance is created on the first call and reused afterwards.
     */
    public static AbstractMyInfoHelper getInstance() {
        if (instance == null) {
            instance = new LoginInfoHelper();
        }

        return instance;
    }

    @Override
    public void setResultData(Object result) {
        // The cast expects the worker to hand back a LoginInfoData; saving the self-auth flag lets
        // getSelfAuthYnFromPreference answer before any data is loaded.
        loginInfoData = (LoginInfoData) result;

        PreferenceHelper.getInstance().setSelfAuth(loginInfoData.getUserInfo().isSelfAuth());//본인인증여부 로컬에 저장 for plugin
    }

    /**
     * Sends the same request as requestMyInfoData but keeps the current listener and state and
     * ignores whether the request started.
     */
    @Override
    public void onLoginSuccess() {

        //서버 통신
        try {
            LoginInfoWorker.getSingleton().request(
                    MACManager.getEncryptUrl(getMyInfoApiFullUrl()),
                    this,
                    HttpHeader.getProperty()
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean requestMyInfoData(IContentListListener listener) {

        boolean started = false;

        // Resets the base class's worker and request before sending; an exception while building
        // the URL or sending leaves started false.
        worker = null;
        super.request = null;

        this.contentListener = listener;

        //서버 통신
        try {
            started = LoginInfoWorker.getSingleton().request(
                    MACManager.getEncryptUrl(getMyInfoApiFullUrl()),
                    this,
                    HttpHeader.getProperty()
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return started;
    }

    /**
     * Builds the loginInfo URL with the query withCouponInfo=true&withFreeticketInfo=true; callers
     * then pass it through MACManager.getEncryptUrl.
     */
    private String getMyInfoApiFullUrl() {
        return ServerAPIConstants.getUrl(ServerAPIConstants.APItype.loginInfo)
                + "?"
                + String.format("withCouponInfo=%s", "true")
                + "&"
                + String.format("withFreeticketInfo=%s", "true")
                ;
    }

    @Override
    public String getComicFreepassEndDate() {
        return loginInfoData == null ? "" : loginInfoData.getFreeticketInfo().getComicFreeticketUsageEndDate();
    }

    @Override
    public String getNovelFreepassEndDate() {
        return loginInfoData == null ? "" : loginInfoData.getFreeticketInfo().getNovelFreeticketUsageEndDate();
    }

    @Override
    public Long getCouponLastIssueTime() {
        return (loginInfoData == null) ? 0 : loginInfoData.getCouponInfo().getCouponLastIssuedTime();
    }

    @Override
    public int getCouponCount() {
        return (loginInfoData == null) ? 0 : loginInfoData.getCouponInfo().getHoldCouponCount();
    }

    @Override
    public String getCouponUrl() {
        return (loginInfoData == null) ? null : loginInfoData.getCouponInfo().getCouponBoxUrl();
    }

    @Override
    public boolean getSelfAuthYn() {
        return (loginInfoData == null) ? false : loginInfoData.getUserInfo().isSelfAuth();
    }

    @Override
    public boolean getSelfAuthYnFromPreference() {
        boolean ret = false;
        ret = PreferenceHelper.getInstance().isSelfAuth();
        // A stored true wins; otherwise the loaded data decides, and with no data the answer is
        // false.
        ret = ret ? ret : (loginInfoData == null) ? false : loginInfoData.getUserInfo().isSelfAuth();
        return ret;
    }

    @Override
    public String getSelfAuthUrl() {
        return (loginInfoData == null) ? null : loginInfoData.getUserInfo().getSelfAuthUrl();
    }
}
