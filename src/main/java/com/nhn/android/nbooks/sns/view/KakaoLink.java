package com.nhn.android.nbooks.sns.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether a KakaoTalk that takes share links is installed: something must answer a kakaolink://
 * view intent.
 */
public class KakaoLink {
    private static final String KAKAO_LINK_URI = "kakaolink://sendurl";
    private static KakaoLink link;
    private final Context context;

    private KakaoLink(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used. Later calls get the same object and their context
     * is ignored.
     */
    public static synchronized KakaoLink getLink(Context context) {
        if (link == null) {
            link = new KakaoLink(context);
        }
        return link;
    }

    public boolean isAvailableIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KAKAO_LINK_URI));
        // Flags of 0 mean a plain query of matching activities. No match gives false.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
