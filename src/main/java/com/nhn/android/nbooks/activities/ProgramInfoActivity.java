/*
 * Shows the installed app version and, when a newer version is known, enables a button that opens
 * the update link. The other button handlers log a click event through NClicks, then open web
 * pages, the Naver app or the license screen. onResume creates a Handler and starts an AsyncTask
 * whose background step only posts a Runnable back to that Handler, so all view updates run on the
 * main thread. Both the update version and the update link come first from the saved notice data
 * and fall back to Version when the notice is absent or its value is empty. Handlers that need the
 * network first call showNetworkPopup, which shows a dialog and stops the action when
 * NetworkStater reports no connection.
 */
package com.nhn.android.nbooks.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeUtil;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.Version;

public class ProgramInfoActivity extends BaseActivity implements OnActivityCloseButtonClickListener {

    /**
     * Background alpha for the update button: full opacity when an update is offered, 128 of 255
     * (about half) when the button is disabled.
     */
    private static final int ALPHA_MAX = 255;
    private static final int ALPHA_HALF = 128;

    protected static final String TAG = "ProgramInfoActivity";
    /**
     * Built in setVersionText on the thread running onResume, the main thread, so Runnables posted
     * to it from the background task may touch views.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_program_info);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.title_program_info));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setVersionText();
    }

    private void setVersionText() {
        // A fresh Handler on each resume, bound to the calling thread's Looper, which
        // postVersionTextSet then uses.
        handler = new Handler();

        AsyncTask<Void, Void, Void> ayncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The background step does no work of its own; everything inside the posted
                // Runnable runs back on the Handler's thread.
                postVersionTextSet();
                return null;
            }
        };
        ayncTask.execute();
    }

    private void postVersionTextSet() {

        if (handler != null) {
            handler.post(new Runnable() {
                @Override public void run() {

                    Resources res = getResources();
                    Context context = ProgramInfoActivity.this;

                    String curVer = Version.getCurrentVersion(context);
                    String upVer;

                    // The saved notice wins when it has a non-empty version name; otherwise
                    // Version supplies the update version.
                    NaverNoticeData updateInfo = NaverNoticeUtil.getSavedUpdateNoticeInfo(context);

                    if (updateInfo != null) {
                        upVer = updateInfo.getUpdateVersionName();
                        if (TextUtils.isEmpty(upVer)) {
                            upVer = Version.getUpdateVersionName();
                        }
                    } else {
                        upVer = Version.getUpdateVersionName();
                    }

                    TextView currentVer = (TextView) findViewById(R.id.text_current_version);
                    currentVer.setText(curVer);

                    Button buttonNewVer = (Button) findViewById(R.id.btn_new_version_update);
                    // The versions are compared part by part, numerically where the parts are
                    // numbers, so current "1.9" ranks below update "1.10".
                    if (compareVersions(curVer, upVer) < 0) {
                        // Both branches fill the same string resource: with the newer version and
                        // an enabled, opaque button, or with the current version and a disabled,
                        // half-transparent one.
                        String version = String.format(res.getString(R.string.program_info_text_update_ver), upVer);
                        buttonNewVer.setText(version);
                        buttonNewVer.getBackground().setAlpha(ALPHA_MAX);
                        buttonNewVer.setEnabled(true);
                    } else {
                        String version = String.format(res.getString(R.string.program_info_text_update_ver), curVer);
                        buttonNewVer.setText(version);
                        buttonNewVer.getBackground().setAlpha(ALPHA_HALF);
                        buttonNewVer.setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * Returns the first non-zero part difference, negative when a is older, and 0 when all parts
     * match; a side with fewer parts counts the missing ones as "0", so "1.2" equals "1.2.0".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Trimming lets parts such as " 2" still parse as numbers.
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // Parsing as long lets numeric parts longer than an int's range still compare.
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                // If either part is not a plain number, both parts are compared as strings, so
                // "10" against "9b" gives a negative result because '1' sorts before '9'.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public void onUpdateBtnClicked(View v) {
        // showNetworkPopup returns true when it has shown the no-network dialog, and the update
        // action is then skipped.
        if (!showNetworkPopup()) {

            NClicks.getInstance().enqueue("set.update", 0, 0);

            Intent updateIntent = new Intent(Intent.ACTION_VIEW);

            NaverNoticeData updateInfo = NaverNoticeUtil.getSavedUpdateNoticeInfo(this);

            String linkUrl;

            // Like the version name, an empty link in the saved notice falls back to Version's
            // link. Nothing is opened when the chosen link is empty.
            if (updateInfo != null) {
                linkUrl = updateInfo.getLinkUrl();
                if (TextUtils.isEmpty(linkUrl)) {
                    linkUrl = Version.getLinkUrl();
                }
            } else {
                linkUrl = Version.getLinkUrl();
            }

            if (!TextUtils.isEmpty(linkUrl)) {
                updateIntent.setData(Uri.parse(linkUrl));
                // SINGLE_TOP keeps a matching activity already on top of the task from being
                // stacked again.
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(updateIntent);
            }
        }
    }

    public void onGoNaverMobileWeb(View v) {
        if (!showNetworkPopup()) {

            NClicks.getInstance().enqueue("set.mweb", 0, 0);

            Intent intent = new Intent(this, HelperWebView.class);
            intent.putExtra("url", "http://m.naver.com");
            startActivity(intent);
        }
    }

    /**
     * No network check runs here; the event is logged and the inherited naverBtnClick does the
     * rest.
     */
    public void onNaverApp(View v) {

        NClicks.getInstance().enqueue("set.gonaver", 0, 0);

        naverBtnClick();
    }

    public void onViewAllApp(View v) {
        if (!showNetworkPopup()) {

            NClicks.getInstance().enqueue("set.appall", 0, 0);

            Intent intent = new Intent(this, HelperWebView.class);
            intent.putExtra("url", "http://mobile.naver.com/application/androidApp.nhn?path=inApp");
            startActivity(intent);
        }
    }

    /**
     * The license screen opens without a network check.
     */
    public void onViewLicense(View v) {
        NClicks.getInstance().enqueue("set.license", 0, 0);

        Intent intent = new Intent(this, LicenseInfoActivity.class);
        startActivity(intent);
    }

    private boolean showNetworkPopup() {

        if (!NetworkStater.getInstance().isMobileConnected2()) {
            // The dialog id is passed to the inherited showAlertDialog as it stands.
            showAlertDialog(106);
            return true;
        }

        return false;
    }

    /**
     * Close-button callback from OnActivityCloseButtonClickListener; it ends the activity.
     */
    @Override
    public void executeFinish(View v) {
        finish();
    }
}
