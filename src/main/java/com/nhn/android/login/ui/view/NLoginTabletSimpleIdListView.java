/*
 * Lists the accounts saved on the device for one-tap login, optionally with delete and add
 * buttons. When any accounts exist, the constructor starts a confident-id check for them before
 * inflating the layout. The check's callback and every setConfig or onResume call rebuild the list
 * through updateList, which picks the ids, shows or hides the list, description and margin, and
 * creates a fresh SimpleIdAdapter. Row clicks reach two listeners that read a "kind|position" tag:
 * a login click passes the id to clickHandler, and a delete click opens a confirm dialog that
 * removes the account on a worker thread and reports the id to secondClickHandler.
 */
package com.nhn.android.login.ui.view;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.nclicks.NidNClicks;
import com.navercorp.nid.utils.ImageUtil;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.callback.CheckConfidentIdCallback;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.login.api.NaverNidConnection;
import com.navercorp.nid.login.api.model.ResponseData;
import com.nhn.android.login.data.SimpleIdAdapter;
import com.nhn.android.login.data.SimpleIdData;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;

import java.util.ArrayList;

public class NLoginTabletSimpleIdListView extends LinearLayout {
    protected static final String TAG = NLoginTabletSimpleIdListView.class.getSimpleName();

    /**
     * Replaced on each updateAdapter call; the row listeners look positions up in whichever
     * adapter is current.
     */
    private SimpleIdAdapter adapter;

    private ListView simpleIdListView;
    private LinearLayout okListLayout;
    private NLoginTabletListViewClickHandler clickHandler;

    private View marginView;
    private TextView descriptionText;
    /**
     * Plain text from the String setConfig overloads; when not empty it wins over
     * customDescription in updateList.
     */
    private String description;
    /**
     * Set by the CharSequence setConfig overloads and by updateListDescription; updateList shows
     * it only when description is empty.
     */
    private CharSequence customDescription;

    /**
     * Passed to NidAccountManager.removeAccount when an account is deleted, so setConfig should
     * run before a delete is confirmed.
     */
    Activity activity;
    /**
     * Account id left out of the list by getAccountListWithoutTarget; it is null in my-info mode.
     */
    private String targetId;
    private boolean showDeleteButton;
    private boolean showAddButton = false;
    /**
     * Once set by setConfigForMyInfo, the list shows only the logged-in effective id.
     */
    private boolean myInfoMode = false;
    private boolean showMarginView = false;

    /**
     * Receives what 0 with the removed id as obj after each removal attempt, whether it succeeded
     * or not.
     */
    NLoginTabletListViewClickHandler secondClickHandler;

    public NLoginTabletSimpleIdListView(Context context) {
        super(context);
        // Account loading starts before initView; the result handler later refreshes through
        // updateList, which uses the views that initView looks up.
        loadAccounts(context);
        initView();
    }

    public NLoginTabletSimpleIdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAccounts(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.nloginresource_commonlayout_simple_id_list,
                this,
                false);
        addView(viewLayout);

        okListLayout = (LinearLayout) findViewById(R.id.nloginglobal_simple_id_managing_list_ok);
        simpleIdListView = (ListView) findViewById(R.id.nloginglobal_simple_id_managing_list);
        // Stops the list from being resized when the soft keyboard opens; its height is set to fit
        // its rows in updateAdapter instead.
        simpleIdListView.setScrollContainer(false);
        marginView = findViewById(R.id.nloginresource_simple_signin_margin_view);
        descriptionText = (TextView) findViewById(R.id.nloginglobal_simple_signin_tv_signin_desc);
    }

    private void loadAccounts(Context context) {
        // With no saved accounts there is nothing to check, so no request is sent.
        if (NidAccountManager.getAccountCount() <= 0) {
            return;
        }

        NaverNidConnection naverNidConnection = new NaverNidConnection();
        naverNidConnection.requestCheckConfidentId(context,
                NidAccountManager.getAccountList(),
                false,
                new CheckConfidentIdCallback(context) {
                    @Override
                    public final void onResult(ResponseData responseData) {
                        // The base callback handles the response first, and then the list is
                        // rebuilt with cachedResponse false.
                        super.onResult(responseData);

                        updateList(false);
                    }
                });
    }

    /**
     * setCookie is the row's logged-in flag; when it is true, the id is also logged out on the
     * server after removal, using the stored NID cookies.
     */
    protected void showDeleteConfirm(final String id, final boolean setCookie) {
        NLoginTabletDialog.showConfirmDlgNoTitle2Btn(getContext(),
                R.string.nloginglobal_simple_delete_id_str_desc_logout,
                R.string.nloginglobal_common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NidNClicks nClicks;
                        String nClicksURL;

                        // The log code prefix depends on login state: sso when someone is logged
                        // in, ssi otherwise. Every log in this view uses the same split.
                        if(NLoginManager.isLoggedIn()){
                            nClicksURL = "sso.accdel";
                        } else {
                            nClicksURL = "ssi.accdel";
                        }

                        nClicks = NidNClicks.INSTANCE;
                        nClicks.send(nClicksURL);

                        // The progress dialog stays up until one of the removal callbacks hides
                        // it.
                        NLoginTabletDialog.showProgressDlg(getContext(),
                                R.string.nloginglobal_deleting_token,
                                null);

                        // The removal call runs off the UI thread; the callbacks below show the
                        // toast and hide the dialog.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // Handed over on every API level. A missing result or any
                                // exception from getResult counts as failure.
                                AccountManagerCallback accountManagerCallbackBoolean = new AccountManagerCallback<Boolean>() {
                                    @Override
                                    public void run(AccountManagerFuture<Boolean> future) {
                                        boolean logoutResultSuccess = false;

                                        try {
                                            logoutResultSuccess = future.getResult().booleanValue();
                                        } catch (Exception e) {
                                            logoutResultSuccess = false;
                                        }

                                        // 두 번째 핸들러에 삭제된 아이디 전달
                                        if (secondClickHandler != null) {
                                            Message msg = new Message();
                                            msg.what = 0;
                                            msg.obj = id;
                                            // Sent before the progress dialog is hidden and before
                                            // the failure toast, so the handler learns the id even
                                            // when removal failed.
                                            secondClickHandler.sendMessage(msg);
                                        }

                                        NLoginTabletDialog.hideProgressDlg();

                                        if (!logoutResultSuccess) {
                                            Toast.makeText(
                                                    getContext(),
                                                    R.string.nloginglobal_logout_toast_id_delete_fail,
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                        if(setCookie) {
                                            // Passes the id and all stored NID cookies; the null
                                            // callbacks mean no result is read back here.
                                            NaverLoginConnection.requestLogout(getContext(),
                                                    id, NidCookieManager.getInstance().getAllNidCookie(),
                                                    false, true,
                                                    null,
                                                    null);
                                        }
                                    }
                                };

                                AccountManagerCallback accountManagerCallbackBundle = null;

                                // API 22 이상과 미만의 버전에서 AccountManager의 removeAccount 인터페이스가 달라 분기 처리
                                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    accountManagerCallbackBundle = null;
                                } else {
                                    accountManagerCallbackBundle = new AccountManagerCallback<Bundle>() {
                                        @Override
                                        public void run(AccountManagerFuture<Bundle> future) {
                                            boolean result = false;

                                            try {
                                                Bundle bundle = future.getResult();
                                                // A Bundle without KEY_BOOLEAN_RESULT leaves result
                                                // false, which shows the failure toast.
                                                if (bundle.containsKey(AccountManager.KEY_BOOLEAN_RESULT)) {
                                                    result = bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT);
                                                }
                                            } catch (Exception e) {
                                                // 결과를 얻지 못하면 실패로 처리
                                            }

                                            // 두 번째 핸들러에 삭제된 아이디 전달
                                            if (secondClickHandler != null) {
                                                Message msg = new Message();
                                                msg.what = 0;
                                                msg.obj = id;
                                                secondClickHandler.sendMessage(msg);
                                            }

                                            NLoginTabletDialog.hideProgressDlg();

                                            if (!result) {
                                                Toast.makeText(
                                                        getContext(),
                                                        R.string.nloginglobal_logout_toast_id_delete_fail,
                                                        Toast.LENGTH_SHORT).show();
                                            }

                                            if(setCookie) {
                                                NaverLoginConnection.requestLogout(getContext(),
                                                        id, NidCookieManager.getInstance().getAllNidCookie(),
                                                        false, true,
                                                        null,
                                                        null);
                                            }
                                        }
                                    };
                                }

                                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    NidAccountManager.removeAccount(activity, id, true, accountManagerCallbackBoolean, null, null);
                                } else {
                                    NidAccountManager.removeAccount(activity, id, true, accountManagerCallbackBoolean, accountManagerCallbackBundle, null);
                                }
                            }
                        });
                        t.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    // Cancelling only sends a click log; the account stays and no handler is told.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 삭제 취소에 대한 clicks log 기록
                        NidNClicks nClicks;
                        String nClicksURL;

                        if(NLoginManager.isLoggedIn()){
                            nClicksURL = "sso.canceldel";
                        } else {
                            nClicksURL = "ssi.canceldel";
                        }

                        nClicks = NidNClicks.INSTANCE;
                        nClicks.send(nClicksURL);
                    }
                });
    }

    private View.OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tags look like "login|3". Because split takes a regex, the pipe is escaped, and
            // "login|3" gives ["login", "3"], so the row at position 3 is used. A tag without
            // exactly one pipe is ignored.
            String tag = (String) view.getTag();
            String[] array = tag.split("\\|");
            if (array == null || array.length != 2) {
                return;
            }

            int position = Integer.valueOf(array[1]);
            SimpleIdData simpleIdData = (SimpleIdData) adapter.getItem(position);

            if ("login".equals(array[0])) {

                NidNClicks nClicks;
                String nClicksURL;

                if(NLoginManager.isLoggedIn()){
                    nClicksURL = "sso.acclist";
                } else {
                    nClicksURL = "ssi.acclist";
                }

                nClicks = NidNClicks.INSTANCE;
                nClicks.send(nClicksURL);

                // While a login is already running, the click is dropped after logging; the toast
                // appears only in debug builds.
                if (NidLoginManager.INSTANCE.isBusy()) {
                    if(LoginDefine.DEBUG) {
                        Toast.makeText(getContext(), "이미 로그인 진행 중 (개발버젼만나오는메시지)",
                                Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (clickHandler != null) {
                    // The handler receives what 0 with the row's id as obj and performs the login
                    // itself.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = simpleIdData.id;
                    clickHandler.sendMessage(msg);

                }
            }
        }

    };

    private View.OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the same tag format as login, with "del" as the kind; for example, "del|0" is
            // the first row.
            String tag = (String) view.getTag();
            String[] array = tag.split("\\|");
            if (array == null || array.length != 2) {
                return;
            }

            int position = Integer.valueOf(array[1]);

            SimpleIdData simpleIdData = (SimpleIdData) adapter.getItem(position);
            if ("del".equals(array[0])) {
                NidNClicks nClicks;
                String nClicksURL;

                if(NLoginManager.isLoggedIn()){
                    nClicksURL = "sso.acclistdel";
                } else {
                    nClicksURL = "ssi.acclistdel";
                }

                nClicks = NidNClicks.INSTANCE;
                nClicks.send(nClicksURL);

                // The row's logged-in flag decides whether confirming also logs the id out on the
                // server.
                showDeleteConfirm(simpleIdData.id, simpleIdData.isLoggedIn);
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        // Makes the whole view consume touches, so they do not fall through to views behind it.
        setClickable(true);
    }

    public void onResume(String targetId) {
        onResume(targetId, false);
    }

    /**
     * cachedResponse goes straight to the new adapter; the one-argument form passes false.
     */
    public void onResume(String targetId, boolean cachedResponse) {
        this.targetId = targetId;
        updateList(cachedResponse);
    }

    public void setConfig(Activity activity, CharSequence description, String targetId,
                          boolean showDeleteButton, boolean showMarginView) {
        setConfig(activity, description, targetId, showDeleteButton, false, showMarginView);
    }

    public void setConfig(Activity activity, CharSequence description, String targetId,
                          boolean showDeleteButton, boolean showAddButton, boolean showMarginView) {
        // The text is kept in customDescription and null goes on as description, so updateList
        // falls back to this text.
        customDescription = description;

        // The null argument resolves to the String overload, the most specific one, which stores
        // the rest and refreshes.
        setConfig(activity, null, targetId, showDeleteButton, showAddButton, showMarginView);
    }

    public void setConfig(Activity activity, String description, String targetId,
                          boolean showDeleteButton, boolean showMarginView) {
        setConfig(activity, description, targetId, showDeleteButton, false, showMarginView);
    }

    /**
     * Every setConfig form ends here. It stores the flags and rebuilds the list at once with
     * cachedResponse false.
     */
    public void setConfig(Activity activity, String description, String targetId,
                          boolean showDeleteButton, boolean showAddButton, boolean showMarginView) {
        this.activity = activity;
        this.targetId = targetId;
        this.showDeleteButton = showDeleteButton;
        this.showAddButton = showAddButton;
        this.showMarginView = showMarginView;
        this.description = description;

        updateList(false);
    }

    /**
     * Shows the delete button and no add button or margin. targetId is null, and myInfoMode then
     * replaces the looked-up list with the effective id.
     */
    public void setConfigForMyInfo(Activity activity, String description) {
        myInfoMode = true;
        setConfig(activity, description, null, true, false, false);
    }

    public void setListViewClickHandler(NLoginTabletListViewClickHandler handler,
                                        NLoginTabletListViewClickHandler secondhandler) {
        this.clickHandler = handler;
        this.secondClickHandler = secondhandler;
    }

    /**
     * An empty argument keeps the earlier customDescription. Visibility here follows
     * customDescription only, but the next updateList shows description first if it is set.
     */
    public void updateListDescription(Spanned description) {
        if (!TextUtils.isEmpty(description)) {
            customDescription = description;
        }

        if (TextUtils.isEmpty(customDescription)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(customDescription);
        }
    }

    private void updateList(boolean cachedResponse) {
        // 현재 가입된 아이디의 계정을 얻어옴
        ArrayList<String> accountList = null;
        try {
            accountList = new ArrayList<String>(NidAccountManager.getAccountListWithoutTarget(targetId));
        } catch (Exception e) {
            // 계정 목록을 얻지 못하면 목록을 숨김
        }

        // In my-info mode the lookup above is discarded: the list holds the effective id when
        // someone is logged in, and is otherwise empty, which hides the list.
        if(myInfoMode) {
            String effectiveId = NLoginManager.getEffectiveId();
            accountList = new ArrayList<String>();
            if(NLoginManager.isLoggedIn() && !TextUtils.isEmpty(effectiveId)) {
                accountList.add(effectiveId);
            }
        }

        // A null or empty list hides the list layout and skips updateAdapter, so the previous
        // adapter stays attached but hidden.
        if (accountList != null && accountList.size() > 0) {
            okListLayout.setVisibility(View.VISIBLE);

            updateAdapter(accountList, cachedResponse);
        } else {
            okListLayout.setVisibility(View.GONE);
        }

        // description wins; customDescription is shown only when description is null or empty, and
        // with neither set the text is hidden.
        if (TextUtils.isEmpty(description)) {
            if(TextUtils.isEmpty(customDescription)) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(customDescription);
            }
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(description);
        }

        if (showMarginView) {
            marginView.setVisibility(View.VISIBLE);
        } else {
            marginView.setVisibility(View.GONE);
        }
    }

    private void updateAdapter(ArrayList<String> accounts, boolean cachedResponse) {
        ArrayList<SimpleIdData> list = new ArrayList<SimpleIdData>();
        for (String id : accounts) {
            // A row counts as logged in only if someone is logged in and its id equals the
            // effective id exactly.
            boolean isLoggedInId = NLoginManager.isLoggedIn()
                    && NLoginManager.getEffectiveId().equals(id);
            boolean hasConfidentId = NidAccountManager.hasConfidentId(id);

            SimpleIdData data = new SimpleIdData(id, hasConfidentId, isLoggedInId);

            list.add(data);
        }

        // A new adapter is built on every refresh with the current flags and both listeners, so
        // the rows follow the latest settings.
        adapter = new SimpleIdAdapter(getContext(), list, showDeleteButton,
                showAddButton, cachedResponse, loginClickListener, deleteClickListener);

        simpleIdListView.setAdapter(adapter);

        try {
            // Runs after setAdapter, so the height is worked out from the new rows; any exception
            // leaves the list at its current height.
            ImageUtil.setListViewHeight(simpleIdListView);
        } catch (Exception e) {
            // 높이 조정에 실패해도 목록은 그대로 표시
        }
    }
}
