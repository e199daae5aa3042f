/*
 * Builds a blog-app URI that opens a post form with a link and prefilled text. buildUri UTF-8
 * encodes the inherited url and the text from buildContent as query values. buildContent always
 * writes a source line naming the app, and for viewer call types adds the title and a quoted
 * excerpt.
 */
package old.com.nhn.android.nbooks.urischeme.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.epub.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import old.com.nhn.android.nbooks.sns.data.SNSData;

/**
 * 블로그 "글쓰기 폼 뷰"를 호출하는 URI를 생성  (글 Body가 "미리채워진 상태")
 * 
 */
public class BlogShareAttachpostformSchemeBuilder extends
        BlogSharePostformSchemeBuilder {

    public BlogShareAttachpostformSchemeBuilder(Context context, String url,
            SNSData snsData) {
        super(context, url, snsData);
    }

    public Uri buildUri() throws UnsupportedEncodingException {
        // URLEncoder turns a space into "+", so replaceAll rewrites each plus as %20. For example
        // "a b" becomes "a+b" and then "a%20b". A literal plus is already encoded as %2B, so it is
        // left alone.
        return Uri.parse("naverblog2://attachpostform/?version=1&&ogTagUrl="
                + URLEncoder.encode(this.url, "UTF-8").replaceAll(
                        "\\+", "%20")
                + "&content="
                + URLEncoder.encode(buildContent(this.url).toString(),
                        "UTF-8").replaceAll("\\+", "%20"));
    }

    public StringBuilder buildContent(String attachUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getResources().getString(R.string.source));
        builder.append(" : ");
        builder.append(context.getResources()
                .getString(R.string.series_app_name));

        // Only VIEWER and VIEWER_SCRAP with a non-empty description get the title and excerpt.
        // Every other call type, or an empty description, leaves just the source line.
        switch (snsData.callType) {
            case VIEWER:
            case VIEWER_SCRAP:
                if (!TextUtils.isEmpty(snsData.description)) {
                    builder.append("\n[");
                    // The title goes in square brackets here; the cafe builder uses angle brackets
                    // instead.
                    builder.append(snsData.title);
                    builder.append("] ");
                    builder.append(context.getResources().getString(
                            R.string.sns_contents_among));
                    builder.append("\n");
                    builder.append("\"");
                    builder.append(snsData.description);
                    builder.append("\"");
                }
                break;
            default:
                break;
        }

        return builder;
    }
}
