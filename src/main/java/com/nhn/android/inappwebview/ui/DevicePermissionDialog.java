package com.nhn.android.inappwebview.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import com.nhn.android.webviewcore.R;

/**
 * Asks the user whether a page may use the devices (camera, microphone ...) it requested.
 */
public class DevicePermissionDialog {
    Context mContext;
    PermissionRequest mRequest;

    public DevicePermissionDialog(Context context, PermissionRequest request) {
        mContext = context;
        mRequest = request;
    }

    public void showDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.inappwebview_device_permission_message, mRequest.getOrigin().getHost()))
                .setPositiveButton(R.string.js_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRequest.grant(mRequest.getResources());
                    }
                })
                .setNegativeButton(R.string.js_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRequest.deny();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
