/*
 * Handles incoming naverbooks links by opening a locally stored book in the matching viewer.
 * onCreate rejects intents without a URI host, records the page name from the host, and passes the
 * URI to runViewerActivity2. That method needs contentId, volumeNo and a service type from the
 * URI. The optional naverId selects whose library copy to look up, and the viewer starts only when
 * that copy exists, has a file path and is not expired. Every path finishes this activity, so it
 * never stays on screen.
 */
package old.com.nhn.android.nbooks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.urischeme.URISchemePageName;
import old.com.nhn.android.nbooks.urischeme.URIStringUtil;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

/**
 * naverbooks scheme 으로 입력 되었을때 사용되는 activity
 */
public class UriSchemeActivity extends Activity {

    private URISchemePageName currentPageName = URISchemePageName._default;

    private void runViewerActivity2(Uri uri) {

        // Resets the stored viewer page number before any check, so it is cleared even when the
        // link is rejected.
        PreferenceHelper.getInstance().setViewerPageNumber("");

        final NaverBooksServiceType serviceType = URIStringUtil.getServiceType2(uri);
        final int contentId = URIStringUtil.getIntQueryParameter(uri, "contentId");
        // -1 is treated as a missing value, and the link is dropped.
        if (contentId == -1) {
            DebugLogger.error("UriSchemeActivity", "runViewerActivity() contentId is -1");
            finish();
            return;
        }
        final int volumeNo = URIStringUtil.getIntQueryParameter(uri, "volumeNo");
        if (volumeNo == -1) {
            DebugLogger.error("UriSchemeActivity", "runViewerActivity() volumeNo is -1");
            finish();
            return;
        }

        if (serviceType == null) {
            DebugLogger.error("UriSchemeActivity", "runViewerActivity() serviceType is null");
            finish();
            return;
        }

        String tempId = uri.getQueryParameter("naverId");
        String ownerId = "";
        // A missing or empty naverId falls back to an empty owner id for the library lookup.
        if (!TextUtils.isEmpty(tempId)) {
            ownerId = tempId;
        }

        MyLibraryData myLibraryData = MyLibraryList.getInstance().findItem(contentId, volumeNo, ownerId);
        if (myLibraryData != null && !TextUtils.isEmpty(myLibraryData.getContentFilePath()) && !myLibraryData.isExpired()) {
            Intent intent = new Intent(UriSchemeActivity.this, ViewerUtil.getViewerActivityClass(myLibraryData.getServiceContentsFileType()));
            // SINGLE_TOP reuses a viewer that is already at the top of the task instead of
            // stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            myLibraryData.fillIntentData(intent, 1, RunBy.URI_SCHEME_ACTIVITY);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String host = null;
        if (getIntent() != null && getIntent().getData() != null) {
            host = getIntent().getData().getHost();
        }

        if (TextUtils.isEmpty(host)) {
            finish();
            return;
        }

        // currentPageName is recorded, but the viewer path below runs for every non-empty host.
        currentPageName = URISchemePageName.valueOfString(host);
        runViewerActivity2(getIntent().getData());
    }
}
