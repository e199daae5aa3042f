// Stand-in for the Kakao link SDK (bundled in the older app under this package), which the registry
// does not serve: sends a built message to KakaoTalk as a kakaolink://send view intent.
package com.nhn.android.nbooks.sns.kakao;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class KakaoLink {
    private static final String META_APP_KEY = "com.kakao.sdk.AppKey";
    private final String appKey;

    private KakaoLink(String appKey) {
        this.appKey = appKey;
    }

    /** Needs the app key in the manifest's meta-data. */
    public static KakaoLink getKakaoLink(Context context) throws KakaoParameterException {
        String key = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                key = info.metaData.getString(META_APP_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            key = null;
        }
        if (key == null) {
            throw new KakaoParameterException("no Kakao app key in the manifest");
        }
        return new KakaoLink(key);
    }

    public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
        return new KakaoTalkLinkMessageBuilder(appKey);
    }

    public void sendMessage(String message, Context context) throws KakaoParameterException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://send?" + message));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            throw new KakaoParameterException("KakaoTalk is not installed");
        }
        context.startActivity(intent);
    }
}
