/*
 * Shows the logged-in user's registered devices and how many can still be removed. On every resume
 * it either loads the list or, when logged out, opens the login screen; a successful login returns
 * here and the following resume loads the list, while a cancelled login closes the screen.
 * requestContents shows a progress dialog and starts the device list request, and onListCompleted
 * or onListFailed dismisses it and either fills the header and adapter or shows the server error
 * view. A device removal reported by the adapter runs the same request again.
 */
package com.naver.android.books.v2.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.setting.adapter.DeviceRegInfoListListAdapter;
import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.naver.android.books.v2.util.ErrorMessageManageable;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.DeviceList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class DeviceRegistrationInfoActivity extends BaseActivity implements ILoginListener, IContentListListener,
        OnActivityCloseButtonClickListener, DeviceRegInfoListListAdapter.DeviceRemoveCallback {
    private final static String TAG = DeviceRegistrationInfoActivity.class.getSimpleName();

    private DeviceRegInfoListListAdapter deviceRegInfoListListAdapter;
    private TextView removableDeviceCountTextView;
    private TextView userIdTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_device_registration_info_layout);

        // The title view's id comes from a different R class than the rest of this layout.
        TextView tv = (TextView)findViewById(com.naver.epub.R.id.title);
        tv.setText(getResources().getString(R.string.setting_text_device_reg_info));

        ListView listView = (ListView)findViewById(R.id.regDeviceListView);

        // The activity is passed twice, as the context and as the callback for device removals.
        deviceRegInfoListListAdapter = new DeviceRegInfoListListAdapter(this, this);

        LayoutInflater inflater = getLayoutInflater();

        ViewGroup headerView = (ViewGroup)inflater.inflate(R.layout.v2_device_reg_info_item_header_view, listView, false);
        userIdTextView = (TextView)headerView.findViewById(R.id.userId);
        removableDeviceCountTextView = (TextView)headerView.findViewById(R.id.removableDeviceCountText);

        ViewGroup footerView = (ViewGroup)inflater.inflate(R.layout.v2_device_reg_info_item_footer_view, listView, false);

        // Header and footer are added with isSelectable false so taps on them are ignored, and
        // before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);

        listView.setAdapter(deviceRegInfoListListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, so the list is fetched again whenever the screen returns to the
        // front, including right after the login screen closes.
        if(LogInHelper.getInstance().isLoggedIn() == true) {
            userIdTextView.setText(LogInHelper.getInstance().getUserId());
            requestContents();
        } else {
            LogInHelper.getInstance().startLoginActivityForResult(this);
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // Dismissing and logging the end of the load come before the guard below, so the progress
        // dialog closes even when the result is dropped.
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith("OPEN");

        // A null worker or request, or a finishing activity, leaves the screen as it is.
        if (worker == null || request == null || isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(request.errorCode)) {
            ErrorMessageManageable errorViewManager = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
            // errorCode must hold an integer; Integer.valueOf throws NumberFormatException for any
            // other text.
            errorViewManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
        }
        else {
            DeviceList deviceList = (DeviceList)request.getResult();

            // The count is formatted into the string resource and parsed as HTML, so the resource
            // may carry markup; the adapter is given the same count below.
            removableDeviceCountTextView.setText(Html.fromHtml(getResources()
                    .getString(R.string.removalbe_device_count_txt, deviceList.removableDeviceCount)));
            removableDeviceCountTextView.setVisibility(View.VISIBLE);

            deviceRegInfoListListAdapter.setContentList(deviceList.deviceList);
            deviceRegInfoListListAdapter.setRemovableDeviceCount(deviceList.removableDeviceCount);
            // Without this the list would keep showing the previous rows after a reload.
            deviceRegInfoListListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith("OPEN");

        if (!isFinishing()) {
            ErrorMessageManageable errorViewManager = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
            errorViewManager.showForOnListFailed();
        }
    }

    private void requestContents() {
        ProgressDialogHelper.show(this);
        SPLogManager.getInstance().setCurPage(this.getClass());
        // willLoadDataWith here pairs with the didLoadDataWith call in onListCompleted and
        // onListFailed.
        SPLogManager.getInstance().willLoadDataWith("OPEN");

        boolean requestSuccess = RequestHelper.requestDeviceList(this);
        // When the request is not sent no callback arrives, so the dialog has to be closed here.
        if (!requestSuccess) {
            ProgressDialogHelper.dismiss();
        }
    }

    @Override
    public void executeFinish(View view) {
        finish();
    }

    @Override
    public void onDeviceRemoved() {
        // Reloads so both the rows and the removable count reflect the removal.
        requestContents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);

        // 1021: result of the login screen
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the dialog is closed here; the list itself is loaded by onResume, which
                // runs after this result is delivered.
                LogInHelper.getInstance().updateNavigation();
                ProgressDialogHelper.dismiss();
            } else {
                ProgressDialogHelper.dismiss();
                // With the login cancelled there is nothing to show, so the screen closes.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
