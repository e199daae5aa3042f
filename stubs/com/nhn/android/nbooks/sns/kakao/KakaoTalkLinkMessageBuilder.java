// Stand-in for the Kakao link SDK (bundled in the older app under this package), which the registry
// does not serve: collects the parts of a KakaoTalk link message (text, image, web button) and
// builds them into the query of a kakaolink:// URI.
package com.nhn.android.nbooks.sns.kakao;

import android.net.Uri;
import android.text.TextUtils;

public class KakaoTalkLinkMessageBuilder {
    private final String appKey;
    private String text;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String buttonText;
    private String buttonUrl;

    KakaoTalkLinkMessageBuilder(String appKey) {
        this.appKey = appKey;
    }

    public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
        if (TextUtils.isEmpty(text)) {
            throw new KakaoParameterException("text is empty");
        }
        this.text = text;
        return this;
    }

    public KakaoTalkLinkMessageBuilder addImage(String url, int width, int height) throws KakaoParameterException {
        if (TextUtils.isEmpty(url)) {
            throw new KakaoParameterException("image url is empty");
        }
        this.imageUrl = url;
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public KakaoTalkLinkMessageBuilder addWebButton(String text, String url) throws KakaoParameterException {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(url)) {
            throw new KakaoParameterException("web button needs text and url");
        }
        this.buttonText = text;
        this.buttonUrl = url;
        return this;
    }

    /** The message as the query part of a kakaolink:// URI. */
    public String build() throws KakaoParameterException {
        if (text == null && imageUrl == null && buttonUrl == null) {
            throw new KakaoParameterException("message is empty");
        }
        Uri.Builder b = new Uri.Builder();
        if (appKey != null) b.appendQueryParameter("appkey", appKey);
        if (text != null) b.appendQueryParameter("text", text);
        if (imageUrl != null) {
            b.appendQueryParameter("image", imageUrl);
            b.appendQueryParameter("image_width", String.valueOf(imageWidth));
            b.appendQueryParameter("image_height", String.valueOf(imageHeight));
        }
        if (buttonUrl != null) {
            b.appendQueryParameter("button_text", buttonText);
            b.appendQueryParameter("button_url", buttonUrl);
        }
        return b.build().getEncodedQuery();
    }
}
