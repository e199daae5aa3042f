/*
 * Shows the notice archive screen. It asks NaverNoticeArchiveManager for notices behind a loading
 * dialog, and onCompletedNaverNotice gets the answer back. From the first 30 notices it lists the
 * visible ones in a ListView through the inner adapter. Each row has a title card that expands or
 * collapses a body area. The list checkedNotices is shared between the activity and the adapter
 * and remembers which bodies are open, so recycled rows come back in the right state. onCreate
 * must create that list before requestNotices runs. A null list with error code 1 or 2 shows an
 * alert, and its button or a cancel ends the activity.
 */
package com.nhn.android.navernotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.baseapi.CommonBaseFragmentActivity;

import com.nhn.android.log.Logger;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NaverNoticeArchiveActivity extends CommonBaseFragmentActivity
    implements NaverNoticeArchiveManager.CompletedNaverNoticeArchive, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * Binds NaverNoticeData rows into recycled item views. Open or closed state is never stored in
     * a view; it is read from and written to the outer checkedNotices, so a reused view cannot
     * carry another row's state.
     */
    private class NoticeArchiveAdapter extends BaseAdapter {

        private Context context;
        private int itemLayoutRes;
        private List items;
        private LayoutInflater inflater;
        /**
         * Reference time passed to NaverNoticeUtil.isNewNotice for every row to decide whether the
         * title gets the badge.
         */
        private long referenceTime;
        /**
         * One listener shared by all title cards. It works only from the tags bindItemView put on
         * the clicked card, flips that row's check box and lets setBodyExpanded show or hide the
         * body and update checkedNotices. A card missing either tag ignores the click.
         */
        View.OnClickListener toggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }

                // The title card carries its notice and body view as tags
                Object noticeDataTag = view.getTag(R.string.key_notice_data);
                ViewGroup bodyView = (ViewGroup) view.getTag(R.string.key_body_view);
                if (noticeDataTag != null && bodyView != null) {
                    NaverNoticeData noticeData = (NaverNoticeData) noticeDataTag;
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.naver_notice_show_button);
                    checkBox.setChecked(!checkBox.isChecked());
                    setBodyExpanded(checkBox.isChecked(), bodyView, noticeData);
                }
            }
        };

        private NoticeArchiveAdapter(Context context, int itemLayoutRes, List items, long referenceTime) {
            this.context = context;
            this.itemLayoutRes = itemLayoutRes;
            this.items = items;
            // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.referenceTime = referenceTime;
        }

        /**
         * Fills the body text and sets up the one action button by notice type. Type 4 gets a
         * fixed "check details by button" text; other types show the summary, or the content when
         * the summary is empty. For the button, type 1 links to details unless hidden, type 2
         * offers an app update, and other types link to details. A link that is empty or the
         * literal text "null" in any letter case hides the button.
         */
        private void bindBodyButton(View itemView, NaverNoticeData noticeData) {
            if (itemView == null || noticeData == null) {
                return;
            }

            int type = noticeData.getType();

            final TextView bodyText = (TextView) itemView.findViewById(R.id.naver_notice_body_text);
            if (type == 4) {
                bodyText.setText(context.getResources().getString(R.string.notice_list_check_details_by_button));
            } else {
                String summary = noticeData.getSummary();
                String body = noticeData.getContent();
                if (!TextUtils.isEmpty(summary)) {
                    bodyText.setText(summary);
                } else {
                    bodyText.setText(body);
                }
            }

            Button bodyButton = (Button) itemView.findViewById(R.id.naver_notice_body_button);
            String url = noticeData.getLinkUrl();

            if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
                if (type != 1) {
                    if (type != 2) {
                        if (!TextUtils.isEmpty(url)) {
                            bindDetailButton(bodyButton, url);
                        } else {
                            bodyButton.setTag(null);
                            bodyButton.setVisibility(View.GONE);
                        }
                    } else {
                        // update is true when NaverNoticeUtil.isLatestVersion reports false. Then
                        // the button is enabled, dark and labelled for updating, and a click
                        // passes the tagged notice to updateApp. Otherwise it is disabled, gray
                        // and tag-less.
                        boolean update = !NaverNoticeUtil.isLatestVersion(context, noticeData);
                        bodyButton.setEnabled(update);
                        if (update) {
                            bodyButton.setText(
                                    context.getResources().getString(R.string.notice_list_upadte_latest_version));
                            bodyButton.setEnabled(true);
                            bodyButton.setTextColor(getDarkColor());
                            bodyButton.setTag(noticeData);
                            bodyButton.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NaverNoticeData data = (NaverNoticeData) view.getTag();
                                        NaverNoticeUtil.updateApp(NaverNoticeArchiveActivity.this, data);
                                    }
                                });
                        } else {
                            bodyButton.setText(
                                    context.getResources()
                                           .getString(R.string.notice_list_using_latest_version));
                            bodyButton.setEnabled(false);
                            bodyButton.setTextColor(getGrayColor());
                            bodyButton.setTag(null);
                        }
                        // Visibility follows the global NaverNoticeManager.sNeedUpdateBtnHidden
                        // flag, whatever the enabled state set above.
                        bodyButton.setVisibility(!NaverNoticeManager.sNeedUpdateBtnHidden ? View.VISIBLE : View.GONE);
                    }
                } else {
                    boolean exists = !TextUtils.isEmpty(url);
                    // A type 1 notice hides its button when its detail flag is "Y" but NaverNoticeUtil
                    // reports the detail as not available.
                    boolean hide = exists
                        && ("Y".equalsIgnoreCase(noticeData.getDetailFlag()) && !NaverNoticeUtil.isValidNotice(noticeData));
                    if (hide || !exists) {
                        bodyButton.setTag(null);
                        bodyButton.setVisibility(View.GONE);
                    } else {
                        bindDetailButton(bodyButton, url);
                    }
                }
            } else {
                bodyButton.setVisibility(View.GONE);
            }
        }

        /**
         * Keeps checkedNotices in step with the body's visibility. The contains check stops
         * duplicates. NaverNoticeData does not override equals, so both contains and remove match
         * by identity; this works because the adapter and the list hold the same instances.
         */
        private void setBodyExpanded(boolean expanded, ViewGroup bodyView, NaverNoticeData data) {
            if (bodyView == null || data == null) {
                return;
            }
            if (expanded) {

                if (!checkedNotices.contains(data)) {
                    checkedNotices.add(data);
                }

                bodyView.setVisibility(View.VISIBLE);
            } else {

                checkedNotices.remove(data);

                bodyView.setVisibility(View.GONE);
            }
        }

        /**
         * Rebinds a possibly recycled row. An index past the list or a null entry returns early
         * and leaves the view as last bound.
         */
        public void bindItemView(View itemView, int index) {
            if (items == null || index >= items.size()) {
                return;
            }
            NaverNoticeData data = (NaverNoticeData) items.get(index);
            if (data == null) {
                return;
            }

            TextView typeText = (TextView) itemView.findViewById(R.id.naver_notice_type);
            String typeLabel = getTypeLabel(data.getType());
            if (typeLabel != null) {
                typeText.setText(typeLabel);
            } else {
                typeText.setText("");
            }

            TextView titleText = (TextView) itemView.findViewById(R.id.naver_notice_title);
            boolean newNotice = NaverNoticeUtil.isNewNotice(context, data, referenceTime);
            if (newNotice) {
                titleText.setText(buildTitleWithBadge(data.getTitle()));
            } else {
                titleText.setText(data.getTitle());
            }

            TextView dateText = (TextView) itemView.findViewById(R.id.naver_notice_date);
            String date = data.getDate();
            // A hyphenated date such as the pattern yyyy-MM-dd is shown dotted as yyyy.MM.dd; a
            // null date shows empty.
            String formatDate = date != null? date.replace('-', '.') : "";
            dateText.setText(formatDate);

            bindBodyButton(itemView, data);

            // The check box and body are always reset from checkedNotices, because a recycled view
            // may still show the previous row's open state.
            boolean shouldCheck = checkedNotices.contains(data);

            CompoundButton checkButton = (CheckBox) itemView.findViewById(R.id.naver_notice_show_button);

            ViewGroup bodyView = (ViewGroup) itemView.findViewById(R.id.naver_notice_body_area);
            checkButton.setChecked(shouldCheck);
            setBodyExpanded(shouldCheck, bodyView, data);

            // Tags are set again on every bind so the shared toggleClickListener acts on this
            // row's notice and body, not on whatever row the view held before.
            ViewGroup titleCard = (ViewGroup) itemView.findViewById(R.id.naver_notice_title_card);
            titleCard.setTag(R.string.key_body_view, itemView.findViewById(R.id.naver_notice_body_area));
            titleCard.setTag(R.string.key_notice_data, data);
            titleCard.setOnClickListener(toggleClickListener);
        }

        /**
         * Types 3 and 4 share the event label. Any other type, or a missing context, gives null,
         * which bindItemView turns into empty text.
         */
        public String getTypeLabel(int type) {
            if (context == null) {
                return null;
            }
            Resources res = context.getResources();
            switch (type) {
                case 1:
                    return res.getString(R.string.notice_type_normal);
                case 2:
                    return res.getString(R.string.notice_type_update);
                case 3:
                case 4:
                    return res.getString(R.string.notice_type_event);
            }
            return null;
        }

        /**
         * Returns null for an empty title, which TextView shows as empty text. Otherwise it
         * appends three spaces and puts the badge image on the last one.
         */
        public SpannableStringBuilder buildTitleWithBadge(String str) {
            if (TextUtils.isEmpty(str)){
                return null;
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(str);
                // The badge image replaces the last of the padding spaces
                SpannableString badge = new SpannableString("   ");
                // The span covers index 2 to 3 of the three-space string, so two plain spaces
                // separate the title from the image.
                badge.setSpan(new ImageSpan(context, R.drawable.ic_new4), badge.length() - 1,
                    badge.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(badge);
                return builder;
            }
        }

        /**
         * Does nothing when the button is null or the url empty, leaving the button's earlier
         * state and visibility as they were.
         */
        public void bindDetailButton(Button bodyButton, String url) {
            if (bodyButton != null && !TextUtils.isEmpty(url)) {
                bodyButton.setText(context.getResources().getString(R.string.notice_list_show_details));
                bodyButton.setEnabled(true);
                bodyButton.setTextColor(getDarkColor());
                // The url travels as the view tag; the click listener reads it back, so one setup
                // per bind serves the current row.
                bodyButton.setTag(url);
                bodyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = (String) view.getTag();
                        NaverNoticeUtil.showLink(NaverNoticeArchiveActivity.this, url);
                    }
                });
                bodyButton.setVisibility(View.VISIBLE);
            }
        }

        public int getCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Returns the notice's title string, not the NaverNoticeData object.
         */
        public Object getItem(int position) {
            NaverNoticeData item = (NaverNoticeData)items.get(position);
            return item.getTitle();
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates only when there is no view to reuse; every returned view is fully rebound by
         * bindItemView.
         */
        public View getView(int position, View itemView, ViewGroup parent) {
            if (itemView == null) {
                itemView = inflater.inflate(itemLayoutRes, parent, false);
            }
            bindItemView(itemView, position);
            return itemView;
        }
    }

    /**
     * The isFinishing check keeps repeated taps from calling finish again while the activity is
     * already closing.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!isFinishing()) {
                finish();
            }
        }
    };

    /**
     * Background of the header and footer strips above and below the list.
     */
    private static final int dividerColor = Color.rgb(220, 220, 221);
    private static final int darkColor = Color.rgb(46, 46, 46);
    private static final int grayColor = Color.rgb(171, 171, 171);
    /**
     * Null whenever no loading dialog is showing.
     */
    private ProgressDialog loadingDialog;
    /**
     * Rebuilt on each showNotices; it is the list the adapter reads.
     */
    private List visibleNotices;
    /**
     * Notices whose body is currently expanded. Created in onCreate, cleared in onDestroy.
     */
    private List checkedNotices;

    /**
     * Registers this activity as the completion handler before starting the request, then shows
     * the loading dialog. If either manager call throws, the error is printed and no dialog is
     * shown.
     */
    private void requestNotices() {
        try {
            NaverNoticeArchiveManager noticeManager = NaverNoticeArchiveManager.getInstance();
            noticeManager.setCompletedNaverNoticeHandler(this);
            noticeManager.requestNaverNotice(this);
            showLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for the checkedNotices field of the given activity.
     */
    static List getCheckedNotices(NaverNoticeArchiveActivity activity) {
        return activity.checkedNotices;
    }

    static int getGrayColor() {
        return grayColor;
    }

    static int getDarkColor() {
        return darkColor;
    }

    /**
     * In the normal path the early return skips the last line. If dismiss throws, the exception is
     * logged and the field is still cleared, so a later call does not try again.
     */
    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return;
        } catch (Exception e){
            Logger.log("dialog exception:", e.toString());
        }
        loadingDialog = null;
    }

    private void setupBackButton() {
        ((Button) findViewById(R.id.naver_notice_title_back_button))
                .setOnClickListener(backClickListener);
    }

    /**
     * Example: with 45 notices, only indexes 0 to 29 are checked, and those with isVisible false
     * are dropped, so the list can show fewer than 30 rows. An empty or null list hides the
     * ListView and shows the no-items message instead.
     */
    private void showNotices(List list) {
        visibleNotices         = new ArrayList();
        TextView emptyMsg = (TextView) findViewById(R.id.naver_notice_empty_msg);
        ListView noticeList      = (ListView) findViewById(R.id.naver_notice_listview);

        if (list != null && list.size() > 0) {
            emptyMsg.setVisibility(View.GONE);

            // Read here, before recordArchiveViewed stores the current time, so the new-notice
            // badges are judged against the previously saved time.
            long referenceTime = NaverNoticeUtil.getNewNoticeCountUpdateTime(this);

            // Only the first 30 notices are considered
            int max = Math.min(list.size(), 30);
            for (int i = 0; i < max; i++) {
                NaverNoticeData data = (NaverNoticeData) list.get(i);
                if (data.isVisible()) {
                    visibleNotices.add(data);
                }
            }

            View header = new View(this);
            int headerHeight = NaverNoticeUtil.dp2px(this, 7f);
            // Passing false as the last argument of
            // addHeaderView/addFooterView makes these divider strips unselectable.
            header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
            header.setBackgroundColor(dividerColor);
            // Older platform versions require headers and footers to be added before setAdapter,
            // which is why they come first here.
            noticeList.addHeaderView(header, null, false);

            View footer = new View(this);
            int footHeight = NaverNoticeUtil.dp2px(this, 4f);
            footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
            footer.setBackgroundColor(dividerColor);
            noticeList.addFooterView(footer, null, false);

            noticeList.setAdapter(new NoticeArchiveAdapter(this,
                R.layout.naver_notice_archive_list_item, visibleNotices, referenceTime));


        } else {
            noticeList.setVisibility(View.GONE);
            emptyMsg.setText(getResources().getString(R.string.notice_msg_no_items));
            emptyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the current time as the new reference for counting new notices, then asks
     * NaverNoticeManager to publish the new count on the UI thread. runOnUiThread runs the task at
     * once when already on that thread.
     */
    private void recordArchiveViewed() {
        Date date = Calendar.getInstance().getTime();
        long timestamp = date.getTime();
        NaverNoticeUtil.setNewNoticeCountUpdateTime(this, timestamp);


        runOnUiThread(new Runnable() {
            public void run() {
                NaverNoticeManager noticeRepo = NaverNoticeManager.getInstance();
                noticeRepo.notifyNewNoticeCount();
            }
        });
    }

    /**
     * The cancel listener sends a back-press cancel to onCancel, which finishes the activity.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.notice_msg_please_wait));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setOnCancelListener(this);
        loadingDialog.show();
    }

    /**
     * The loading dialog is dismissed first, even when the activity is finishing, so it is never
     * left attached. A non-null list is shown whatever err holds. A null list with any code other
     * than 1 or 2 shows nothing and leaves the screen empty.
     */
    public void onCompletedNaverNotice(Long err, List<NaverNoticeData> list) {
        dismissLoadingDialog();

        if (isFinishing()) {
            return;
        }

        // 1 is a network error, 2 a server API error
        if (list != null) {
            showNotices(list);
            recordArchiveViewed();
        } else if (err.longValue() == 1L) {
            NaverNoticeUtil.showAlertDialog(getResources().getString(R.string.notice_popup_error_network), this, this);
        } else if (err.longValue() == 2L) {
            NaverNoticeUtil.showAlertDialog(
                    getResources().getString(R.string.notice_popup_error_server_api),
                    this, this);
        }
    }

    /**
     * Reached from the loading dialog's cancel and from the error alert, since both get this
     * activity as listener; either way the screen closes.
     */
    public void onCancel(DialogInterface dialogInterface) {
        finish();
    }

    /**
     * Button press on the error alert.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView.
        requestWindowFeature(1);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.naver_notice_archive_activity);

        // Must exist before requestNotices, because the completion callback builds an adapter that
        // reads and writes this list.
        checkedNotices = new ArrayList();

        setupBackButton();



        requestNotices();
    }

    /**
     * Clears the expanded-state list so it keeps no references to notices after the screen is
     * destroyed.
     */
    protected void onDestroy() {
        if(checkedNotices != null) {
            checkedNotices.clear();
        }
        super.onDestroy();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // NaverNoticeUtil keeps its own state, which is saved and restored alongside the activity's.
        NaverNoticeUtil.restoreImportantBundleState(savedInstanceState);
    }

    /**
     * NaverNoticeUtil's own state is saved into the same bundle that onRestoreInstanceState later
     * reads.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        NaverNoticeUtil.saveImportantBundleState(outState);
    }
}
