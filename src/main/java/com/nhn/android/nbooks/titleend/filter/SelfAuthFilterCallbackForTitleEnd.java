/*
 * Opens the title detail screen for one item once the self-authentication filter lets the user
 * through, and does nothing on a ban. It holds the launch parameters from construction until the
 * pass callback fires.
 */
package com.nhn.android.nbooks.titleend.filter;

import android.app.Activity;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

public class SelfAuthFilterCallbackForTitleEnd implements SelfAuthFilter.CallbackListener {

    private Activity activity;
    private int id;
    private NaverBooksServiceType serviceType;
    private int volume;
    private ContentsTypeCode contentsTypeCode;

    public SelfAuthFilterCallbackForTitleEnd(Activity activity, int id, NaverBooksServiceType serviceType, ContentsTypeCode contentsTypeCode) {
       // A volume of -1 is passed when the caller names no specific volume.
       this(activity, id, -1, serviceType, contentsTypeCode);
    }

    public SelfAuthFilterCallbackForTitleEnd(Activity activity, int id, int volume, NaverBooksServiceType serviceType, ContentsTypeCode contentsTypeCode) {
        this.id = id;
        this.serviceType = serviceType;
        this.activity = activity;
        this.volume = volume;
        this.contentsTypeCode = contentsTypeCode;
    }

    @Override
    public void onPass() {
        // serviceType must be non-null, since its string form is taken. The two boolean flags and
        // the UNKNOWN origin are the same for every launch from this callback.
        TitleEndActivity.runTitleEndActivity(activity, id, serviceType.toString(), volume, false, true, RunBy.UNKNOWN, contentsTypeCode);
    }

    @Override
    public void onBan() {
    }

}
