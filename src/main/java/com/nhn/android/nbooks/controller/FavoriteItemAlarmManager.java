/*
 * Binds a favorite item's alarm button to server requests that turn push alerts on or off for one
 * content, author or hashtag. initialize shows the item's current pushYn on the button and
 * installs a click handler that logs a click code by type and sends the on or off request opposite
 * to the button's selected state. onListCompleted applies a SUCCESS reply: toast, button state,
 * pushYn and the adapter row are updated together. initialize must run before any click, since the
 * reply handler uses the itemUpdatable and position it stores, and the context must be an Activity
 * because it is cast for dialogs.
 */
package com.nhn.android.nbooks.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.MsgData;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class FavoriteItemAlarmManager implements IContentListListener {
    private PushYnChangeable pushYnChangeable;
    private FavoriteType type;
    private Context context;

    private Button alarmButton;
    /**
     * Direction of the pending request, read by onListCompleted to decide which state to apply.
     */
    private boolean isAlarmOnAction;
    /**
     * Sent to the server as targetNo.
     */
    private int id;
    private ItemUpdatable itemUpdatable;
    private int position;

    public FavoriteItemAlarmManager(Context context, Button alarmButton, PushYnChangeable pushYnChangeable, FavoriteType type, int id) {
        this.alarmButton = alarmButton;
        this.pushYnChangeable = pushYnChangeable;
        this.type = type;
        this.id = id;
        this.context = context;
    }

    /**
     * Wires nothing when the button is null or not visible, so no request can be sent for such an
     * item. Calling it again replaces the stored adapter and position.
     */
    public void initialize(final ItemUpdatable itemUpdatable, final int position) {
        this.itemUpdatable = itemUpdatable;
        this.position = position;
        if (alarmButton != null && alarmButton.getVisibility() == View.VISIBLE) {
            alarmButton.setSelected(pushYnChangeable.isPushYn());
            alarmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any FavoriteType value not listed skips logging but still sends the request.
                    switch (type) {
                    case CONTENTS:
                        NClicks.getInstance().enqueue("str.bookalert", 0, 0);
                        break;
                    case AUTHOR:
                        NClicks.getInstance().enqueue("str.writeralert", 0, 0);
                        break;
                    case HASHTAG:
                        NClicks.getInstance().enqueue("str.tagalert", 0, 0);
                        break;
                    }

                    // pushYn, the adapter item and the button change only when onListCompleted
                    // receives a SUCCESS reply.
                    if (isAlarmOn()) {
                        isAlarmOnAction = false;
                        setAlarmOff();
                    } else {
                        isAlarmOnAction = true;
                        setAlarmOn();
                    }
                }
            });
        }
    }

    private void setAlarmOn() {
        requestFavoriteAlarm(ServerAPIConstants.APItype.favoritePushOn);
    }

    private void setAlarmOff() {
        requestFavoriteAlarm(ServerAPIConstants.APItype.favoritePushOff);
    }

    /**
     * Builds the base URL for the given API type plus "?type=" with type.toString() and
     * "&targetNo=" with the id, e.g. id 42 ends the URL with "&targetNo=42".
     */
    private void requestFavoriteAlarm(ServerAPIConstants.APItype apiType) {
        String urlApi = ServerAPIConstants.getUrl(apiType);

        String typeQuery = String.format("?type=%s", type.toString());

        String idQuery = String.format("&targetNo=%d", id);


        String url = urlApi + typeQuery + idQuery;

        boolean isSuccess = RequestHelper.requestMsg(url, this);
        // The progress dialog appears only if the request was dispatched; both callbacks dismiss
        // it.
        if (isSuccess) {
            ProgressDialogHelper.show((Activity) context);
        }
    }

    /**
     * The button's selected state is the only on/off state used to choose the next request.
     */
    private boolean isAlarmOn() {
        return alarmButton.isSelected();
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // Dismissed before the null checks so the dialog closes on every reply.
        ProgressDialogHelper.dismiss();
        if (worker == null || request == null) {
            return;
        }
        // A non-empty errorCode is passed to the common alert as an integer along with the server
        // message.
        if (!TextUtils.isEmpty(request.errorCode)) {
            CommonServerErrorAlertManager commonServerErrorAlertManager = new CommonServerErrorAlertManager((Activity) context);
            commonServerErrorAlertManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
        } else {
            MsgData data = (MsgData) request.getResult();
            // Any msg other than "SUCCESS" leaves the button, pushYn and the row unchanged with no
            // message.
            if ("SUCCESS".equals(data.msg)) {
                if (isAlarmOnAction) {
                    if (FavoriteType.HASHTAG == type) {
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_tag_alarm_on), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_alarm_on), Toast.LENGTH_SHORT).show();
                    }
                    alarmButton.setSelected(true);
                } else {
                    if (FavoriteType.HASHTAG == type) {
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_tag_alarm_off), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_alarm_off), Toast.LENGTH_SHORT).show();
                    }
                    alarmButton.setSelected(false);
                }
                // The model takes the requested direction and the row is refreshed so a rebound
                // view shows the same state.
                pushYnChangeable.setPushYn(isAlarmOnAction);
                itemUpdatable.updateItem(position, pushYnChangeable);
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // A transport failure only shows the generic error alert; the alarm state is not touched.
        ProgressDialogHelper.dismiss();
        CommonServerErrorAlertManager commonServerErrorAlertManager = new CommonServerErrorAlertManager((Activity) context);
        commonServerErrorAlertManager.showForOnListFailed();
    }
}
