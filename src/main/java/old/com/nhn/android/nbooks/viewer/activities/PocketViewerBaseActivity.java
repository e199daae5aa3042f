package old.com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.BaseActivity;

public abstract class PocketViewerBaseActivity extends BaseActivity {
}
