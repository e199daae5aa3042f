/*
 * Forwards a file opened from outside the app to PocketViewerEpub3Activity. onCreate passes the
 * launching intent to openExternalEpub, which finishes at once if the intent, its data URI or the
 * URI path is missing or empty.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

public class PocketViewerExternalEpubActivity extends Activity {

	private void openExternalEpub(Intent intent) {
		if (intent == null) {
			finish();
			return;
		}

		Uri receivedIntentUri = intent.getData();
		if (receivedIntentUri == null) {
			finish();
			return;
		}
		String path = receivedIntentUri.getPath();

		if (TextUtils.isEmpty(path)) {
			finish();
		} else {
			// Closes every activity tracked by ActivityStack before the viewer starts; the 200 ms
			// sleep blocks the main thread, and an interrupt is only printed.
			ActivityStack.finishAllActivities();

			try {
				Thread.sleep(200L);
			} catch (Exception e) {
				e.printStackTrace();
			}

			String title = path;

			// The title is the part after the last slash, e.g. /sdcard/a/book.epub gives
			// book.epub; a path without a slash is used whole.
			int fileNameIndex = title.lastIndexOf("/");
			if (fileNameIndex > -1) {
				// 파일명 추출
				title = title.substring(fileNameIndex + 1, title.length());
			}

			intent = new Intent(this, PocketViewerEpub3Activity.class);
			intent.putExtra("open_mode", 7);
			intent.putExtra("file_path", path);
			intent.putExtra("content_Id", 0);
			intent.putExtra("volume", 0);
			intent.putExtra("volumeName", "");
			intent.putExtra("serviceContentsFileType", ViewerUtil.ServiceContentsFileType.EPUB3.toString());
			intent.putExtra("service_type", NaverBooksServiceType.EBOOK.toString());
			intent.putExtra("drmType", "NODRM");
			intent.putExtra("title", title);
			intent.putExtra("serialYn", false);
			startActivity(intent);

			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		openExternalEpub(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
