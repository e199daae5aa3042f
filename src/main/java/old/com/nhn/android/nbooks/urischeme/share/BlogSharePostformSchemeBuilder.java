/*
 * Holds the context, url and SNS data that its attach-form subclass reads to build a share URI;
 * all three are final and set only here.
 */
package old.com.nhn.android.nbooks.urischeme.share;

import android.content.Context;

import old.com.nhn.android.nbooks.sns.data.SNSData;

public class BlogSharePostformSchemeBuilder implements ShareSchemBuilder {
    protected final Context context;
    protected final String url;
    protected final SNSData snsData;

    public BlogSharePostformSchemeBuilder(Context context, String url,
            SNSData snsData) {
        this.context = context;
        this.url = url;
        this.snsData = snsData;
    }
}
