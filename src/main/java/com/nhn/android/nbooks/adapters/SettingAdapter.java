/*
 * Backs the settings screen's list rows. setContentList filters an array of SettingItem into
 * settingItemList, and getView sends each row, by its viewType, to one of four fill methods
 * (header, arrow, check, button). Each fill method reuses or inflates a layout and binds text,
 * icons, dividers and listeners to it. The 3G-popup and auto-delete checkbox states live in
 * adapter fields; both the checkbox listener and deliveryItemClick write them, and the host reads
 * them back through getters. getLaunchActivityType turns a row into an activity type constant.
 * Toasts and dialogs go out through ISettingListener, which must be set before a check toggle or a
 * license update callback runs.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeUtil;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.SettingActivity.SettingItem;
import com.nhn.android.nbooks.activities.SettingActivity.SettingItemType;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.listener.ILicenseUpdateListener;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import old.com.nhn.android.nbooks.sns.controller.TwitterHelper;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.LicenseUpdateHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.utils.Version;

import java.util.ArrayList;

public class SettingAdapter extends BaseAdapter {
    protected static final String TAG = "SettingAdapter";

    /**
     * Must equal the number of distinct viewType values the rows use (0 to 3), because ListView
     * keeps one recycle pool per type and expects getItemViewType to stay within
     * 0..VIEW_TYPE_COUNT-1.
     */
    private static final int VIEW_TYPE_COUNT = 4;
    /**
     * Activity type codes returned by getLaunchActivityType. They form a separate numbering from
     * the VIEW_TYPE_* values below, even though the ranges overlap.
     */
    public static final int PROGRAM_INFO_ACTIVITY_TYPE = 1;
    public static final int SERVICE_HELP_ACTIVITY_TYPE = 2;
    public static final int SERVICE_REPORT_ACTIVITY_TYPE = 3;
    public static final int NOTICE_ACTIVITY_TYPE = 4;
    public static final int PUSH_NOTI_SETTING_ACTIVITY_TYPE = 5;
    public static final int SNS_LOGIN_TWITTER_ACTIVITY_TYPE = 6;
    /**
     * Values matched against SettingItem.viewType to choose which fill method binds a row.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ARROW = 1;
    public static final int VIEW_TYPE_CHECK = 2;
    public static final int VIEW_TYPE_BUTTON = 3;
    public static final int SNS_LOGIN_FACEBOOK_ACTIVITY_TYPE = 7;
    public static final int DEVICE_REG_INFO_ACTIVITY_TYPE = 8;
    /**
     * Shares the value 0 with the default that getLaunchActivityType returns for rows with no
     * mapped activity, so callers cannot tell the two apart by value.
     */
    public static final int AUTO_LOGIN_ACTIVITY_TYPE = 0;
    private Context context;
    private Resources resources;
    private ISettingListener settingListener;

    /**
     * Current checkbox states for the 3G-popup and auto-delete rows. The host seeds them through
     * the setters, and both the checkbox listener and deliveryItemClick update them; fillCheckItem
     * reads them on every bind.
     */
    private boolean allow3GPopup;
    private boolean autoDeleteChecked = false;
    private boolean loginVerifyChecked = false;
    /**
     * Any nonzero value shows the new-notice image on the NOTICE row the next time that row is
     * bound.
     */
    private int newNoticeCount = 0;
    private TwitterHelper twHelper;
    /**
     * Reassigned on every arrow-row bind to the button found in that row's layout, so it holds the
     * button of whichever arrow row was bound last.
     */
    private LoginButton facebookLoginButton;
    /**
     * Shown as the Facebook row's subtitle while the SDK reports a current access token.
     */
    private String facebookName;

    /**
     * 설정 화면에 표시될 내용들
     */
    private ArrayList<SettingItem> settingItemList;

    /**
     * Only caches resources and the Twitter helper instance; settingItemList stays null, so the
     * list shows zero rows until setContentList runs.
     */
    public SettingAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
        twHelper = TwitterHelper.Companion.getInstance(context);
    }
    
    public void setISettingListener(ISettingListener listener) {
    	settingListener = listener;
    }
    
    @Override
    public int getCount() {
        // A list that was never set counts as empty rather than failing.
        return settingItemList != null ? settingItemList.size() : 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each position, which lets header rows
        // be non-clickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled, check rows are enabled only when an item exists at the
        // position, and arrow and button rows are always enabled.
        boolean isEnabled = false;
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                isEnabled = false;
                break;

            case VIEW_TYPE_CHECK:
                SettingItem item = (SettingItem)getItem(position);
                if (item != null) {
                    isEnabled = true;
                }
                break;

            default:
                isEnabled = true;
        }

        return isEnabled;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null or empty; with a non-empty list, an out-of-range
        // position throws from ArrayList.get.
        return (settingItemList == null || getCount() <= 0) ? null : settingItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable once setContentList reorders or
        // filters the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or missing list reports the header type; otherwise the item's own viewType is
        // used as-is, so it must be one of the four VIEW_TYPE_* values.
        return (settingItemList == null || getCount() <= 0) ? VIEW_TYPE_HEADER : settingItemList.get(position).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a convertView only from the pool of the same view type, so each fill
        // method can assume the recycled view has its own layout. A type outside the switch
        // returns convertView unchanged.
        View view = convertView;
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = fillHeader(position, view);
                break;

            case VIEW_TYPE_ARROW:
                view = fillArrowItem(position, view);
                break;

            case VIEW_TYPE_CHECK:
                view = fillCheckItem(position, view);
                break;

            case VIEW_TYPE_BUTTON:
                view = fillButtonItem(position, view);
                break;
        }

        return view;
    }

    /**
     * Binds a checkbox row by inflating setting_list_check when no recycled view exists. The check
     * state comes from the adapter fields rather than from the item, and description and divider
     * visibility depend on the item type.
     */
    private View fillCheckItem(int position, View view) {
        View viewResult = view;
        if (viewResult == null) {
            viewResult = View.inflate(context, R.layout.setting_list_check, null);
        }

        final SettingItem settingItem = (SettingItem)getItem(position);
        if (settingItem == null) {
            // With no item at this position the method returns null instead of a view.
            viewResult = null;
        }
        else {
            String textStr = resources.getString(settingItem.resId);
            boolean checkState = false;
            TextView tvDesc1 = (TextView)viewResult.findViewById(R.id.item_text_description);
            ImageView ivListDivider = (ImageView)viewResult.findViewById(R.id.item_list_divider);

            TextView tvMain = (TextView)viewResult.findViewById(R.id.item_text);
            tvMain.setText(textStr);

            CheckBox checkBtn = (CheckBox)viewResult.findViewById(R.id.item_check);
            // Background and enabled state are reset on every bind because a recycled checkbox
            // keeps whatever the previous row left on it.
            checkBtn.setBackgroundResource(R.drawable.set_check_button);
            checkBtn.setEnabled(true);

            switch (settingItem.type) {
                case _3G_POPUP:
                    checkBtn.setClickable(true);
                    checkState = allow3GPopup;
                    tvDesc1.setVisibility(View.GONE);
                    ivListDivider.setVisibility(View.GONE);
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;

                case AUTO_DEL:
                    checkBtn.setClickable(true);
                    checkState = autoDeleteChecked;
                    tvDesc1.setVisibility(View.VISIBLE);
                    tvDesc1.setText(resources.getString(R.string.setting_text_use_info_auto_delete_desc));
                    ivListDivider.setVisibility(View.GONE);
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
            // The tag is set before setChecked on purpose. A recycled checkbox still carries the
            // previous bind's listener, which reads the tag to find which field to write. Because
            // checkState equals that field's current value, any callback fired by setChecked
            // writes back the same value, and the auto-delete dialog, which needs a false-to-true
            // change, does not open.
            checkBtn.setTag(settingItem.type);
            checkBtn.setChecked(checkState);
            // A fresh listener is attached on each bind, replacing the one left on a recycled
            // checkbox.
            checkBtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Object tag = buttonView.getTag();

		            // The instanceof test already fails for null; anything that is not a
		            // SettingItemType is only logged.
		            if (tag != null && tag instanceof SettingItemType) {
		                SettingItemType tagType = (SettingItemType)tag;
		                switch (tagType) {
		                    case _3G_POPUP:
		                        allow3GPopup = isChecked;
		                        break;
		                    case AUTO_DEL:
		                        // Opens dialog 905 only on a false-to-true change of
		                        // autoDeleteChecked, so re-checking an already checked box does
		                        // not reopen it. settingListener must be set by this point.
		                        if (autoDeleteChecked != isChecked && isChecked) {
		                            settingListener.onDialogOpen(905);
		                        }
		                        autoDeleteChecked = isChecked;
		                        break;
		                }
		            } else {
		                DebugLogger.w(TAG, "tag is " + tag);
		            }
				}
			});
        }

        return viewResult;
    }

    /**
     * Binds an arrow row by inflating setting_list_arrow when needed. The title comes from the
     * item's resId, and the subtitle, description, icons and dividers are set per item type.
     */
    private View fillArrowItem(int position, View view) {
        View viewResult = view;

        if (viewResult == null) {
            viewResult = View.inflate(context, R.layout.setting_list_arrow, null);
        }

        SettingItem settingItem = (SettingItem)getItem(position);
        String textStr = "";
        if (settingItem == null) {
            viewResult = null;
        }
        else {
        	// These defaults (icon hidden, normal title color, subtitle and arrow visible) are
        	// reapplied on every bind because some cases change them, such as the logged-out push
        	// row, and a recycled view would otherwise keep those changes.
        	final ImageView ivIcon = (ImageView)viewResult.findViewById(R.id.item_icon);
            ivIcon.setVisibility(View.GONE);
            final TextView tvTitle = (TextView)viewResult.findViewById(R.id.item_text);
            tvTitle.setTextColor(resources.getColor(R.color.setting_item_main_text));
            final TextView tvSubTitle = (TextView)viewResult.findViewById(R.id.item_sub_text);
            tvSubTitle.setVisibility(View.VISIBLE);
            final TextView tvDesc = (TextView)viewResult.findViewById(R.id.item_text_description);
            final ImageView ivNewNotice = (ImageView)viewResult.findViewById(R.id.item_sub_image);
            ((ImageView) viewResult.findViewById(R.id.item_arrow)).setVisibility(View.VISIBLE);
            facebookLoginButton = (LoginButton) viewResult.findViewById(R.id.facebook_login_button);
            textStr = resources.getString(settingItem.resId);
            String subStr = "";

            // Types not listed here keep an empty subtitle and leave the description, badge and
            // divider views as the recycled view had them.
            switch (settingItem.type) {
            case LOGIN:
            	LogInHelper loginHelper = LogInHelper.getInstance();
            	// When logged in, the subtitle prefers getUserId and falls back to getLoginUserId
            	// if that is empty; when logged out, it shows the do-login text.
            	if(loginHelper.isLoggedIn()) {
            		subStr = LogInHelper.getInstance().getUserId();

                    if(TextUtils.isEmpty(subStr))
                        subStr = LogInHelper.getInstance().getLoginUserId();
            	} else {
            		subStr = resources.getString(R.string.setting_text_do_login);
            	}

            	tvDesc.setVisibility(View.GONE);
            	ivNewNotice.setVisibility(View.GONE);
            	ImageView ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                ivListDivider.setVisibility(View.GONE);
                ImageView listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                // The list divider is looked up a second time only to set its color; the view is
                // the same one hidden just above.
                listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
            	break;
            	
                case SERVICE_HELP:
                	tvDesc.setVisibility(View.GONE);
                	ivNewNotice.setVisibility(View.GONE);
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.VISIBLE);
                    listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;

                case SERVICE_REPORT:
                	tvDesc.setVisibility(View.GONE);
                	ivNewNotice.setVisibility(View.GONE);
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.VISIBLE);
                    listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;

                case NOTICE:
                	tvDesc.setVisibility(View.GONE);
                	// The badge follows newNoticeCount: 0 hides it and any other value, including
                	// a negative one, shows it.
                	if (newNoticeCount == 0)
                		ivNewNotice.setVisibility(View.GONE);
                	else
                		ivNewNotice.setVisibility(View.VISIBLE);
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.GONE);
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;

                case DEVICE_REG_INFO:
                	tvDesc.setVisibility(View.GONE);
                	ivNewNotice.setVisibility(View.GONE);
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.VISIBLE);
                    listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;

                case PROGRAM_INFO:
                	// The update version name comes from the saved update notice data and falls
                	// back to Version.getUpdateVersionName when there is no saved data or its name
                	// is blank.
                	String veresion = Version.getCurrentVersion(context);
                	NaverNoticeData noticedata = NaverNoticeUtil.getSavedUpdateNoticeInfo(context);
                	String updateVersionName = "";

                	if (noticedata != null) {
                		updateVersionName = noticedata.getUpdateVersionName();

                		if (TextUtils.isEmpty(updateVersionName))
                			updateVersionName = Version.getUpdateVersionName();
                	}
                	else {
                		updateVersionName = Version.getUpdateVersionName();
                	}

                	tvDesc.setVisibility(View.VISIBLE);
                	ivNewNotice.setVisibility(View.GONE);

                	// When no update version is known, the current version fills both format
                	// arguments of the help string.
                	if(!updateVersionName.equals("")) {
                        tvDesc.setText(resources.getString(R.string.setting_text_program_info_help, veresion, updateVersionName));
                	}
                	else {
                        tvDesc.setText(resources.getString(R.string.setting_text_program_info_help, veresion, veresion));
                	}
                    
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.VISIBLE);
                    listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    // This row uses the bottom divider color and shows item_divider, which sets it
                    // apart from the other arrow rows.
                    listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider_bottom));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.VISIBLE);
                    break;
                    
                case PUSH_NOTI:
                	LogInHelper helper = LogInHelper.getInstance();
                	if(helper.isLoggedIn()) {
                		tvDesc.setText(resources.getString(R.string.push_setting_desc));
                		
                		PushNotiPreferenceHelper instance = PushNotiPreferenceHelper.getInstance();
                		// The subtitle reads "on" if either general or event push is enabled, and
                		// "off" only when both are disabled.
                		if(instance.isUsedPushNoti() || instance.isUsedEventPushNoti()) {
                			subStr = resources.getString(R.string.push_setting_on);
                		} else {
                			subStr = resources.getString(R.string.push_setting_off);
                		}
                	} else {
                		// When logged out, the row is drawn as unavailable: the login-needed
                		// description, no arrow, a grey title and no subtitle. The defaults at the
                		// top of the branch undo this on the next bind.
                		tvDesc.setText(resources.getString(R.string.push_setting_desc_need_login));

                		((ImageView) viewResult.findViewById(R.id.item_arrow)).setVisibility(View.GONE);
                        tvTitle.setTextColor(resources.getColor(R.color._171_173_175));
                        tvSubTitle.setVisibility(View.GONE);
                	}

                	tvDesc.setVisibility(View.VISIBLE);
                	ivNewNotice.setVisibility(View.GONE);
                	((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.VISIBLE);
                	ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                	ivListDivider.setVisibility(View.GONE);
                	break;
                case SNS_LOGIN_TWITTER:

                	// The subtitle is the stored Twitter user id, or the do-login text when that
                	// id is empty.
                	String strUserId = twHelper.getUserId();
                	if (TextUtils.isEmpty(strUserId))
                		subStr = resources.getString(R.string.setting_text_do_login);
                	else
                		subStr = strUserId;

                    tvDesc.setVisibility(View.VISIBLE);
                    ivNewNotice.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.list_icon_t);
                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.GONE);
                    tvDesc.setText(resources.getString(R.string.sns_interworking_help));

                    ((ImageView) viewResult.findViewById(R.id.item_list_divider)).setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.VISIBLE);
                    ((LinearLayout) viewResult.findViewById(R.id.item_layout_description)).setBackgroundColor(context.getResources().getColor(R.color.white));
                	break;
                case SNS_LOGIN_FACEBOOK:

                	// Login state comes from the Facebook SDK's current access token, not from a
                	// flag in this adapter, so facebookName must be set by the host for the
                	// subtitle to show a name.
                	if (AccessToken.getCurrentAccessToken() != null) {
                		subStr = facebookName;
                        tvSubTitle.setVisibility(View.VISIBLE);
                	}
                	else {
                		subStr = resources.getString(R.string.setting_text_do_login);
                        tvSubTitle.setVisibility(View.VISIBLE);
                	}

                    tvDesc.setVisibility(View.GONE);
                    ivNewNotice.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.list_icon_f);

                    ivListDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    ivListDivider.setVisibility(View.VISIBLE);
                    listDivider = (ImageView) viewResult.findViewById(R.id.item_list_divider);
                    listDivider.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                    ((ImageView) viewResult.findViewById(R.id.item_divider)).setVisibility(View.GONE);
                    break;
            }
            // Title and subtitle are set after the switch so every type, including unlisted ones,
            // gets its text.
            tvTitle.setText(textStr);
            tvSubTitle.setText(subStr);

        }

        return viewResult;
    }

    /**
     * Binds the button row (setting_list_button). The button's text comes from the item's resId,
     * and a click starts a license update and reports the outcome as a toast through
     * settingListener.
     */
    private View fillButtonItem(int position, View view) {
        View viewResult = view;
        if (viewResult == null) {
            viewResult = View.inflate(context, R.layout.setting_list_button, null);
        }

        SettingItem settingItem = (SettingItem)getItem(position);

        if (settingItem == null) {
            viewResult = null;
        }
        else {
            String textStr = "";
            textStr = resources.getString(settingItem.resId);
            
            Button button = (Button)viewResult.findViewById(R.id.item_button);
            button.setText(textStr);
            // A new click listener is attached on each bind.
            button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without a connection according to isMobileConnected2, the click shows alert
					// 106 (only if the context is a BaseActivity) and stops before anything is
					// logged or requested.
					if ( !NetworkStater.getInstance().isMobileConnected2() ){
                        if(context instanceof BaseActivity) {
                            ((BaseActivity)context).showAlertDialog(106);
                        }
						return;
					}
					// Records a click event for this button before the request starts.
					NClicks.getInstance().enqueue("set.lcsupdate", 0, 0);
					LicenseUpdateHelper licenseUpdateHelper = LicenseUpdateHelper.getInstance(context);
					// The listener is set on the helper instance from getInstance just before each
					// request, replacing the one set on the previous click. Progress updates are
					// ignored.
					licenseUpdateHelper.setLicenseUpdateListener(new ILicenseUpdateListener() {
						
						@Override
						public void onProgressUpdate(int percent) {
						}
						
						@Override
						public void onLicenseUpdateComplete(boolean isDBModify) {
		                   // On success, the toast text is the refresh-complete string formatted
		                   // with the current time from TimeUtility.
		                   String updateTime = TimeUtility.getCurrentTime();
		                   String msg = String.format(context.getResources().getString(R.string.refresh_complete_toast_text), updateTime);
		                   settingListener.onToastOpen(msg);
						}
						
						@Override
						public void onLicenseUpdateFail(boolean mIsCancel, boolean isDBModify) {
                            // A cancel logs its own event and shows the cancel toast. Any other
                            // failure re-checks connectivity at failure time to choose between the
                            // server-failure and network-failure messages.
                            if(mIsCancel) {
                            	NClicks.getInstance().enqueue("set.lcsupdcancel", 0, 0);
                            	settingListener.onToastOpen(context.getResources().getString(R.string.setting_toast_license_update_cancel));
                            }
                            else {
                            	String msg = "";
                                if( NetworkStater.getInstance().isMobileConnected2() ) {   
                                	msg = context.getResources().getString(R.string.setting_toast_license_update_server_fail);
                                } else {
                                	msg = context.getResources().getString(R.string.setting_toast_license_update_network_fail);
                                }
                                settingListener.onToastOpen(msg);
                            }
						}
					});
					
					// The request is made only after the listener is in place, so no result
					// callback can arrive without a handler.
					licenseUpdateHelper.requestLicenseUpdate(LicenseUpdateHelper.LicenseUpdateCallType.SETTING);
				}
			});
            
            TextView description = (TextView) viewResult.findViewById(R.id.item_text_description);
            // The description is always the fixed license-update text, whatever the item is.
            description.setText(R.string.setting_text_license_update);
        }

        return viewResult;
    }

    /**
     * Binds a header row by reusing or inflating setting_list_header and setting its only text
     * from the item's resId; it returns null when there is no item.
     */
    private View fillHeader(int position, View view) {
        View viewResult = view;
        if (viewResult == null) {
            viewResult = View.inflate(context, R.layout.setting_list_header, null);
        }

        SettingItem settingItem = (SettingItem)getItem(position);

        if (settingItem == null) {
            viewResult = null;
        }
        else {
            String headerStr = resources.getString(settingItem.resId);

            TextView tvHeader = (TextView)viewResult.findViewById(R.id.header_text);
            tvHeader.setText(headerStr);
        }

        return viewResult;
    }

    /**
     * Called by the host when a row is tapped. It acts only on check rows and returns false for
     * every other view type. The new state is the opposite of what the checkbox shows now.
     */
    public boolean deliveryItemClick(View view, int position, int viewType) {
        boolean handled = false;

        switch (viewType) {
            case VIEW_TYPE_CHECK:
                CheckBox cbCheck = (CheckBox)view.findViewById(R.id.item_check);
                boolean checked = !cbCheck.isChecked();
                SettingItem item = (SettingItem)getItem(position);

                if (item != null) {
                    switch (item.type) {
                        case _3G_POPUP:
                            allow3GPopup = checked;
                            break;

                        case AUTO_DEL:
                            if (checked) {
                                settingListener.onDialogOpen(905);
                            }
                            // The field is updated before cbCheck.setChecked, so when the checkbox
                            // listener then fires it sees no change and does not open dialog 905 a
                            // second time.
                            autoDeleteChecked = checked;
                            break;
                    }
                    // A check row counts as handled only when it has an item.
                    handled = true;
                    cbCheck.setChecked(checked);
                }
                break;
        }

        return handled;
    }

    /**
     * Maps a row to one of the *_ACTIVITY_TYPE codes. Headers, check and button rows, LOGIN, and
     * positions with no item all return 0.
     */
    public int getLaunchActivityType(int position) {
        int type = 0;
        SettingItem item = (SettingItem)getItem(position);

        if (item != null) {
            switch (item.type) {
                case SERVICE_HELP:
                    type = SERVICE_HELP_ACTIVITY_TYPE;
                    break;

                case PROGRAM_INFO:
                    type = PROGRAM_INFO_ACTIVITY_TYPE;
                    break;

                case SERVICE_REPORT:
                    type = SERVICE_REPORT_ACTIVITY_TYPE;
                    break;

                case NOTICE:
                    type = NOTICE_ACTIVITY_TYPE;
                    break;

                case PUSH_NOTI:
                	type = PUSH_NOTI_SETTING_ACTIVITY_TYPE;
                	break;
                case SNS_LOGIN_TWITTER:
                	type = SNS_LOGIN_TWITTER_ACTIVITY_TYPE;
                	break;
                case SNS_LOGIN_FACEBOOK:
                	type = SNS_LOGIN_FACEBOOK_ACTIVITY_TYPE;
                	break;
                case DEVICE_REG_INFO:
                	type = DEVICE_REG_INFO_ACTIVITY_TYPE;
                	break;
            }
        }

        return type;
    }

    /**
     * None of these setters calls notifyDataSetChanged; rows show a new value only after the host
     * refreshes the list.
     */
    public boolean isAllow3gPopup() {
        return allow3GPopup;
    }

    public void setAllow3GPopup(boolean allow3GPopup) {
        this.allow3GPopup = allow3GPopup;
    }

    public boolean isAutoDeleteChecked() {
        return autoDeleteChecked;
    }

    public void setAutoDeleteChecked(boolean autoDeleteChecked) {
        this.autoDeleteChecked = autoDeleteChecked;
    }

    /**
     * Rebuilds settingItemList in place from the given array. Null entries are skipped, and
     * LICENSE_UPDATE is dropped when the user is logged out or the first-sync flag is set. For
     * example, [header, null, LICENSE_UPDATE, NOTICE] while logged in with first sync true becomes
     * [header, NOTICE].
     */
    public void setContentList(SettingItem[] items) {

    	// Login and first-sync state are read once per call, so after either changes the host must
    	// call this again to add or remove the license row.
    	boolean isLogin = LogInHelper.getInstance().isLoggedIn();
    	boolean isFirstSync = PreferenceHelper.getInstance().isCombineMyLibraryFirstSync();
    	
        // Reuses the existing list instance, so code already holding it sees the new contents; the
        // host still has to notify the list of the change.
        if (settingItemList == null) {
            settingItemList = new ArrayList<SettingItem>();
        }
        else {
            settingItemList.clear();
        }
        
        for(SettingItem item : items) {
        	if(item == null)
        		continue;
        		
        	if(item.type == SettingItemType.LICENSE_UPDATE) {
        		if(!isLogin || isFirstSync) {
        			continue;
        		}
        	}
        	
			settingItemList.add(item);
        }
    }

    public boolean isLoginVerifyChecked() {
        return loginVerifyChecked;
    }

    public void setLoginVerifyChecked(boolean loginVerifyChecked) {
        this.loginVerifyChecked = loginVerifyChecked;
    }

	/**
	 * Only stores the count; the NOTICE badge changes when that row is next bound.
	 */
	public void setNewNoticeCount(int newNoticeCount) {
		DebugLogger.i(TAG, "setNewNoticeCount(" + newNoticeCount + ")");
		this.newNoticeCount = newNoticeCount;
	}

	/**
	 * Only stores the name; the Facebook row picks it up on its next bind while a token exists.
	 */
	public void setFacebookName(String name) {
		this.facebookName = name;

	}
	/**
	 * Clicks the login button held by the last bound arrow row, so at least one arrow row must
	 * have been bound before this is called.
	 */
	public void onClickFacebookLoginButton(){
		facebookLoginButton.performClick();
	}
	
	/**
	 * Host callbacks: onToastOpen shows a message built here, and onDialogOpen receives a dialog
	 * id (905 when auto-delete is turned on).
	 */
	public interface ISettingListener {
		public void onToastOpen(String string);
		public void onDialogOpen(int id);
	}
}
