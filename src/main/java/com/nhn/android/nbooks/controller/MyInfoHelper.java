/*
 * Holds the user's account info fetched from the server and answers queries about it.
 * requestMyInfoData and onLoginSuccess both build an encrypted myInfo URL and pass it, with this
 * object as the callback, to the shared MyInfoWorker. When a result arrives, setResultData stores
 * it and copies the self-auth flag into preferences. Each getter reads the stored result, or
 * returns a default and logs an error while no result has arrived.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.MyInfoData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.MyInfoWorker;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MyInfoHelper extends AbstractMyInfoHelper
{
    private static final String TAG = "MyInfoHelper";
    /**
     * Created on the first getInstance call and reused by every later one.
     */
    private static AbstractMyInfoHelper instance;
    private MyInfoData myInfoData;

    public static AbstractMyInfoHelper getInstance()
    {
        if (instance == null)
        {
            instance = new MyInfoHelper();
        }

        return instance;
    }

    @Override
    public boolean requestMyInfoData(IContentListListener iContentListListener)
    {
        boolean isSuccess = false;
        // Drops any worker and request left from an earlier call before a new request starts, then
        // records the listener for this one.
        this.worker = null;
        this.request = null;

        this.contentListener = iContentListListener;

        // If building the URL or sending the request throws, the exception is printed and the
        // method returns false.
        try
        {
            String url = MACManager.getEncryptUrl(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.myInfo));
            isSuccess = MyInfoWorker.getSingleton().request(url, this, HttpHeader.getProperty());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public void setResultData(Object resultData)
    {
        myInfoData = (MyInfoData)resultData;
        // The flag is also written to preferences so getSelfAuthYnFromPreference can read it there
        // as well as from the in-memory result.
        PreferenceHelper.getInstance().setSelfAuth(myInfoData.selfAuthYn);
    }

    @Override
    public String getComicFreepassEndDate()
    {
        String comicsFreepassEndDate = "";

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            comicsFreepassEndDate = myInfoData.comicFreepassEndDate;
        }

        return comicsFreepassEndDate;
    }

    @Override
    public String getNovelFreepassEndDate()
    {
        String novelFreepassEndDate = "";

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            novelFreepassEndDate = myInfoData.novelFreepassEndDate;
        }

        return novelFreepassEndDate;
    }

    @Override
    public Long getCouponLastIssueTime()
    {
        // With no result yet, callers get a boxed zero, never null.
        Long couponLastIssueTime = 0L;

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            couponLastIssueTime = myInfoData.couponLastIssueTime;
        }

        return couponLastIssueTime;
    }

    @Override
    public int getCouponCount()
    {
        int couponCount = 0;

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            couponCount = myInfoData.couponCount;
        }

        return couponCount;
    }

    @Override
    public String getCouponUrl()
    {
        // Unlike the date getters, which default to an empty string, this default is null.
        String couponUrl = null;

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            couponUrl = myInfoData.couponUrl;
        }

        return couponUrl;
    }

    @Override
    public boolean getSelfAuthYn()
    {
        boolean selfAuthYn = false;

        if(myInfoData == null)
        {
            DebugLogger.e(TAG, "myInfoData is null !!!");
        }
        else
        {
            selfAuthYn = myInfoData.selfAuthYn;
        }

        return selfAuthYn;
    }

    @Override
    public String getSelfAuthUrl()
    {
        // Always returns an empty string; no stored data is consulted.
        return "";
    }

    @Override
    public boolean getSelfAuthYnFromPreference()
    {
        boolean selfAuthYn = false;

        // A true preference wins at once; only a false preference falls back to the in-memory
        // result, so the method returns true if either source says true.
        selfAuthYn = PreferenceHelper.getInstance().isSelfAuth();
        if (selfAuthYn == false)
        {
            if(myInfoData != null)
            {
                selfAuthYn = myInfoData.selfAuthYn;
            }
        }

        return selfAuthYn;
    }

    @Override
    public void onLoginSuccess()
    {
        try {
            String url = MACManager.getEncryptUrl(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.myInfo));
            // Sends the same request as requestMyInfoData but keeps the current listener, worker
            // and request, and ignores whether sending succeeded.
            MyInfoWorker.getSingleton().request(url, this, HttpHeader.getProperty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
