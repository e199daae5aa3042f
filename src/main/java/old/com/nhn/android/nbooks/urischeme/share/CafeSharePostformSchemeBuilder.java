/*
 * Holds the context, url and SNS data that its post subclass reads when building a cafe URI; the
 * fields are final, set once here.
 */
package old.com.nhn.android.nbooks.urischeme.share;

import android.content.Context;

import old.com.nhn.android.nbooks.sns.data.SNSData;

public class CafeSharePostformSchemeBuilder implements ShareSchemBuilder {
	protected final Context context;
	protected final String url;
	protected final SNSData snsData;

	public CafeSharePostformSchemeBuilder(Context context, String url, SNSData snsData) {
		this.context = context;
		this.url = url;
		this.snsData = snsData;
	}



}
