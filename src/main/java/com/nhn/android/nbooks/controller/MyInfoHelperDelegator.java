/*
 * Serves as the single access point for account info and login state. Each IMyInfoHelper call is
 * forwarded to one AbstractMyInfoHelper chosen once, at construction, by MyInfoHelperFactory with
 * the loginInfo API type, which yields LoginInfoHelper rather than MyInfoHelper. It also offers a
 * static gate for age-restricted content. The gate checks login, then real-name self
 * authentication, then age, and opens the login screen, the self-auth web view or a dialog when a
 * check fails and an activity is given.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.LogInHelper;

import android.app.Activity;
import android.content.Intent;

import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MyInfoHelperDelegator implements IMyInfoHelper
{
    private AbstractMyInfoHelper myInfoHelper = null;

    private static MyInfoHelperDelegator instance;

    /**
     * Private so getInstance is the only way to obtain the delegator; the wrapped helper is fixed
     * here and never replaced.
     */
    private MyInfoHelperDelegator()
    {
        // Passing loginInfo makes the factory return the LoginInfoHelper singleton.
        myInfoHelper = MyInfoHelperFactory.createMyInfoHelper(ServerAPIConstants.APItype.loginInfo);
    }

    public static MyInfoHelperDelegator getInstance()
    {
        if (instance == null)
        {
            instance = new MyInfoHelperDelegator();
        }

        return instance;
    }

    @Override
    public void onListCompleted(AbstractContentListWorker abstractContentListWorker, ContentListRequest contentListRequest)
    {
        myInfoHelper.onListCompleted(abstractContentListWorker, contentListRequest);
    }

    @Override
    public void onListFailed(AbstractContentListWorker abstractContentListWorker)
    {
        myInfoHelper.onListFailed(abstractContentListWorker);
    }

    @Override
    public void onLoginSuccess()
    {
        myInfoHelper.onLoginSuccess();
    }

    @Override
    public void onLoginFailed()
    {
        myInfoHelper.onLoginFailed();
    }

    @Override
    public void onLogout()
    {
        myInfoHelper.onLogout();
    }

    @Override
    public boolean requestMyInfoData(IContentListListener iContentListListener)
    {
        return myInfoHelper.requestMyInfoData(iContentListListener);
    }

    @Override
    public int getUserAge()
    {
        return myInfoHelper.getUserAge();
    }

    @Override
    public String getComicFreepassEndDate()
    {
        return myInfoHelper.getComicFreepassEndDate();
    }

    @Override
    public String getNovelFreepassEndDate()
    {
        return myInfoHelper.getNovelFreepassEndDate();
    }

    @Override
    public Long getCouponLastIssueTime()
    {
        return myInfoHelper.getCouponLastIssueTime();
    }

    @Override
    public int getCouponCount()
    {
        return myInfoHelper.getCouponCount();
    }

    @Override
    public String getCouponUrl()
    {
        return myInfoHelper.getCouponUrl();
    }

    @Override
    public boolean getSelfAuthYn()
    {
        return myInfoHelper.getSelfAuthYn();
    }

    /*
        이 함수를 불러주는 곳은 15+, 19+의 해당 책에 기능에 대해서만 실행시켜주어야 합니다.
        책에 대한 정보가 로그인 정보와 상관없이 오기 때문에 이를 필터 해주는 부분도 여기에서 알려줍니다.
    */

    public static boolean isValidLoginStateAndRestrictAge(Activity activity, int ageRestrictionType)
    {
        // Same check with no self-auth listener registered.
        return isValidLoginStateAndRestrictAge(activity, ageRestrictionType, null);
    }

    /**
     * Returns true only when the user is logged in, is self-authenticated by
     * getSelfAuthYnFromPreference, and the restriction is not 19 or the age is at least 19. For
     * example, type 15 with age 12 passes, while type 19 with age 18 shows dialog 103 and returns
     * false. Every failing branch returns false whether or not the activity is null.
     */
    public static boolean isValidLoginStateAndRestrictAge(Activity activity, int ageRestrictionType, SelfAuthIntentReceiverListener listener)
    {
        boolean result = false;

        // A logged-out user always gets false; the login screen opens only when an activity is
        // given.
        if (!LogInHelper.getInstance().isLoggedIn()) // 비로그인.
        {
            // 로그인 창을 띄워준다.
            if (null != activity)
            {
                LogInHelper.getInstance().startLoginActivityForResult(activity);
            }
        }
        else if (!getInstance().getSelfAuthYnFromPreference()) // 실명 인증을 하지 않았다면...
        {
            // 실명인증 동작을 위해 IntentReceiver 등록.
            SelfAuthIntentReceiver.getInstance().addReceiverListener(listener);

            // The listener is added even when the activity is null, in which case no web view
            // opens.
            DebugLogger.e("19+", "Login User Age is: " + getInstance().getUserAge() + ", isSelfAuth = " + getInstance().getSelfAuthYnFromPreference());

            // 실명 인증 창을 웹뷰로 띄워준다.
            if (null != activity)
            {
                // Opens HelperWebView on the self-auth page from UrlHelper, passed under the "url"
                // extra.
                Intent intent = new Intent(activity, HelperWebView.class);
                intent.putExtra("url", UrlHelper.getSelfAuthUrl());
                activity.startActivity(intent);
            }
        }
        else if (ageRestrictionType == 19 && getInstance().getUserAge() < ageRestrictionType) // 19+ 제한영역이면서 미성년 아이디라면...
        {
            DebugLogger.e("19+", "Login User Age is: " + getInstance().getUserAge());
            if (null != activity)
            {
                // showDialog hands id 103 to the calling activity's onCreateDialog, so each caller
                // must build that dialog itself.
                activity.showDialog(103);
            }
        }
        else // 15+이거나 19+이지만 성인 아이디일 경우...
        {
            // Reached for any restriction value other than 19, and for 19 when the user's age is
            // 19 or more.
            result = true;
        }
        return result;
    }

    @Override
    public boolean getSelfAuthYnFromPreference()
    {
        return myInfoHelper.getSelfAuthYnFromPreference();
    }

    @Override
    public String getSelfAuthUrl()
    {
        return myInfoHelper.getSelfAuthUrl();
    }

    @Override
    public void setResultData(Object resultData)
    {
        myInfoHelper.setResultData(resultData);
    }
}
