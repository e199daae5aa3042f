/*
 * Builds a cafe-app post URI whose query carries contents, subject, link and appId. Each text
 * value passes through encode. The subject is the share label in square brackets followed by the
 * title. The contents come from buildContent, which starts with a source line and adds a viewer
 * excerpt only for the two viewer call types.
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
 * 카페 글 작성을 포스팅 형식으로
 * 
 */
public class CafeSharePostSchemeBuilder extends CafeSharePostformSchemeBuilder {

    public CafeSharePostSchemeBuilder(Context context, String url,
            SNSData snsData) {
        super(context, url, snsData);
    }

    /**
     * UTF-8 form-encodes a value and then turns each "+" into %20. For example "a b+c" becomes
     * "a+b%2Bc" and then "a%20b%2Bc", so only spaces change.
     */
    private String encode(String originString)
            throws UnsupportedEncodingException {
        return URLEncoder.encode(originString, "UTF-8").replaceAll("\\+", "%20");
    }

    public Uri buildUri() throws UnsupportedEncodingException {
        // The appId value, the app's own package name, is appended without going through encode.
        return Uri.parse("navercafe://post?version=1&contents="
                + encode(buildContent(this.url).toString()) + "&subject="
                + encode("[" + context.getResources().getString(R.string.sns_share) + "] " + snsData.title)
                + "&link=" + encode(this.url) + "&appId="
                + context.getPackageName());
    }

    /**
     * Builds the same source line as the blog builder and, for viewer call types with a non-empty
     * description, the title in angle brackets plus a quoted excerpt. The url argument is not
     * read.
     */
    public StringBuilder buildContent(String url) {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getResources().getString(R.string.source));
        builder.append(" : ");
        builder.append(context.getResources()
                .getString(R.string.series_app_name));

        // An excerpt is added only for VIEWER or VIEWER_SCRAP with a description; otherwise the
        // builder returns the source line alone.
        switch (snsData.callType) {
            case VIEWER:
            case VIEWER_SCRAP:
                if (!TextUtils.isEmpty(snsData.description)) {
                    // encode later turns these brackets into %3C and %3E within the contents
                    // value.
                    builder.append("\n<");
                    builder.append(snsData.title);
                    builder.append("> ");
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
