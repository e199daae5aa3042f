/*
 * A list row for one volume of a title. It shows the title, volume label, file size or page count,
 * service date, badge and thumbnail, plus one of four action buttons with a download progress bar
 * and a selection checkbox. setContentData stores the DetailContent and the item's ContentData and
 * fills the fixed text. It then calls updateStatus, which recomputes the price label, the status
 * line and which button is visible from the TitleEndItem's purchase, text and button statuses.
 * Button clicks go through onClick to the ITitleEndBtnClickListener with the content id and
 * volume. Checkbox changes are written back into ContentData and reported to the
 * ICheckedChangeListener. The click handlers read contentData and detailContent, so setContentData
 * must run before any click.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.neo.home.content.BadgeString;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

import java.text.DecimalFormat;

public class TitleEndItemLayout extends ThumbnailListItemView
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, Checkable, ICancelDownloadProcess {

    public static final String TAG = "TitleEndItemLayout";
    /**
     * The BTNID values are positions in the button array built in setVisibilityButton (price,
     * download, cancel, see). Values and array order must change together.
     */
    public static final int BTNID_PRICE = 0;
    public static final int BTNID_DOWNLOAD = 1;
    public static final int BTNID_CANCEL = 2;
    public static final int BTNID_SEE = 3;
    public static final int REQUEST_THUMBNAIL_INTERVAL = 200;

    public static final int EXPIRE_DATE_NOT_EXPIRED = 0;
    public static final int EXPIRE_DATE_EXPIRED = 1;
    public static final int EXPIRE_DATE_PERMANENT = 2;

    private LinearLayout listItemLayout;
    private View subTitle2Layout;
    private TextView mainTitle;
    private TextView mainTitleSub;
    private TextView subTitle1;
    private TextView subTitle2;
    private TextView updateDate;
    private Button priceBtn;
    private Button downloadBtn;
    private Button cancelBtn;
    private Button seeBtn;
    private ProgressBar progBar;
    private TextView progText;
    private CheckBox checkBox;
    private TitleEndItem titleEndItem;
    private DecimalFormat df;
    private TextView badge;

    private ITitleEndBtnClickListener btnClickListener;
    private ICheckedChangeListener changeListener;
    /**
     * Holds whatever is passed to the overridden setOnClickListener. It is only invoked when the
     * checkbox is clicked.
     */
    private OnClickListener onCheckBoxClickListener;

    private String badgeString;
    private ContentData contentData;
    private DetailContent detailContent;

    public TitleEndItemLayout(Context context) {
        super(context);

        // 상태값 변경을 위한 초기화
        listItemLayout = (LinearLayout) this.findViewById(R.id.list_item_layout);
        subTitle2Layout = this.findViewById(R.id.list_item_sub_title2_layout);
        mainTitle = (TextView) this.findViewById(R.id.list_item_main_title);
        mainTitleSub = (TextView) this.findViewById(R.id.list_item_main_title_sub);
        subTitle1 = (TextView) this.findViewById(R.id.list_item_sub_title1);
        subTitle2 = (TextView) this.findViewById(R.id.list_item_sub_title2);
        updateDate = (TextView) this.findViewById(R.id.list_item_update_date);
        priceBtn = (Button) this.findViewById(R.id.title_end_btn_price);
        downloadBtn = (Button) this.findViewById(R.id.title_end_btn_download);
        cancelBtn = (Button) this.findViewById(R.id.title_end_btn_cancel);
        seeBtn = (Button) this.findViewById(R.id.title_end_btn_see);
        progBar = (ProgressBar) this.findViewById(R.id.list_item_progress_bar);
        progText = (TextView) this.findViewById(R.id.progress_text);
        checkBox = (CheckBox) this.findViewById(R.id.checkbox);
        badge = (TextView) this.findViewById(R.id.badge);

        // The checkbox gets two listeners. The checked-change listener stores the state in
        // contentData; the click listener forwards the click to onCheckBoxClickListener.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnClickListener(this);
        priceBtn.setOnClickListener(this);
        downloadBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        seeBtn.setOnClickListener(this);

        // Groups thousands and drops decimals, e.g. a fee of 12500 is shown as "12,500".
        df = new DecimalFormat("#,##0");
    }

    public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void setOnClickListener(OnClickListener onCheckBoxClickListener) {
        this.onCheckBoxClickListener = onCheckBoxClickListener;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_list_item_title_end;
    }

    @Override
    public void setBackgroundResource(int resid) {
        if( listItemLayout != null ) {
            listItemLayout.setBackgroundResource(resid);
        }
        else {
            super.setBackgroundResource(resid);
        }
    }

    /**
     * priceBtn.setOnClickListener 이 호출되면 해당 메소드 호출
     * 
     * @param view
     */
    private void onPriceBtnClick(View view) {
        // 한권 구매, 한권 대출 클릭 시
        if (!((Button) view).getText().equals(this.getResources().getString(R.string.end_btn_only_buy)) &&
                !((Button) view).getText().equals(this.getResources().getString(R.string.end_btn_only_lend))) {
            if (btnClickListener != null) {
                btnClickListener.onPriceBtnClick(this, contentData.id, contentData.volume);
            }
        } else {
            if (btnClickListener != null) {
                btnClickListener.onOnlyBuyContentsClick(view, contentData.id, contentData.volume);
            }
        }

    }

    private void onDownloadBtnClick(View view) {
        // Also needs the service type from detailContent, so both fields must have been set by
        // setContentData.
        if (btnClickListener != null) {
            btnClickListener.onDownloadBtnClick(this, contentData.id, contentData.volume,
                    detailContent.content.serviceType);
        }
    }

    private void onCancelBtnClick(View view) {
        if (btnClickListener != null) {
            btnClickListener.onCancelBtnClick(this, contentData.id, contentData.volume);
        }
    }

    private void onSeeBtnClick(View view) {
        if (btnClickListener != null) {
            btnClickListener.onSeeBtnClick(this, contentData.id, contentData.volume);
        }
    }

    @Override
    public void onClick(View view) {
        // CheckBox is a Button subclass, so checkbox clicks pass this test and reach the checkbox
        // case. Views that are not buttons are ignored.
        if (view instanceof Button) {
            switch (view.getId()) {
                case R.id.checkbox:
                    if (onCheckBoxClickListener != null) {
                        onCheckBoxClickListener.onClick(view);
                    }
                    break;
                case R.id.title_end_btn_price:
                    onPriceBtnClick(view);
                    break;
                case R.id.title_end_btn_download:
                    onDownloadBtnClick(view);
                    break;
                case R.id.title_end_btn_cancel:
                    onCancelBtnClick(view);
                    break;
                case R.id.title_end_btn_see:
                    onSeeBtnClick(view);
                    break;
            }
        }
    }

    /**
     * The text color is reset to white first, so a black only-buy/only-lend label left from an
     * earlier update does not carry over. In lending mode: free items show the free label,
     * buy-only items show the only-buy label and lose their checkbox, and the rest show the lend
     * fee. For example, a lendFee of 1500 shows "1,500" followed by the won string. Purchase modes
     * other than the two handled only get the white text color.
     */
    private void setPriceButtonText(PurchaseMode purchaseMode, TitleEndItem titleEndItem, int position) {
        priceBtn.setTextColor(Color.WHITE);
        ContentData volume = titleEndItem.getContentData();
        TitleEndItem.TitleEndItemPurchaseStatus status = titleEndItem.getPurchaseStatus();

        switch (purchaseMode) {
            case LENDING_MODE: {

                if (status == TitleEndItem.TitleEndItemPurchaseStatus.FREE
                        || status == TitleEndItem.TitleEndItemPurchaseStatus.FREE_EVERLASTING) {
                    priceBtn.setEnabled(true);
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_rent_green_selector);
                    priceBtn.setTextColor(getResources().getColor(R.color.white));
                    priceBtn.setText(this.getResources().getString(R.string.end_btn_free));
                }
                // 단독 판매용 책이면
                else if (isContentForBuyOnly(volume)) {
                    priceBtn.setText(this.getResources().getString(R.string.end_btn_only_buy));
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_only_lend_or_buy_grayline_selector);
                    priceBtn.setTextColor(getResources().getColor(R.color.black));
                    priceBtn.setEnabled(true);
                    setCheckBoxEnable(false);
                }
                // 대여 가능하면
                else {
                    priceBtn.setEnabled(true);
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_down_green_selector);
                    priceBtn.setTextColor(this.getResources().getColor(R.color.white));
                    priceBtn.setText(df.format(volume.lendFee) + this.getResources().getString(R.string.won));
                }

                break;
            }

            case EVERLASTING_MODE: {
                DebugLogger.d(TAG, "EVERLASTING_MODE detailContent.buyPossibleCount="
                        + detailContent.buyPossibleCount + ", status=" + status);
                // The free label in everlasting mode also requires detailContent.buyPossibleCount
                // above zero. With a count of 0, a free item falls through to the lend-only check
                // or to the buy-fee label.
                if (detailContent.buyPossibleCount > 0 &&
                        (status == TitleEndItem.TitleEndItemPurchaseStatus.FREE
                                || status == TitleEndItem.TitleEndItemPurchaseStatus.FREE_EVERLASTING)) {
                    priceBtn.setEnabled(true);
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_down_green_selector);

                    priceBtn.setText(this.getResources().getString(R.string.end_btn_free));
                }
                // 단독 대여용 책이면
                else if (this.isContentForLendOnly(volume)) {
                    priceBtn.setText(this.getResources().getString(R.string.end_btn_only_lend));
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_only_lend_or_buy_grayline_selector);
                    priceBtn.setTextColor(getResources().getColor(R.color.black));
                    priceBtn.setEnabled(true);
                    setCheckBoxEnable(false);
                }
                // 구매 가능하면
                else {
                    priceBtn.setEnabled(true);
                    priceBtn.setBackgroundResource(R.drawable.v2_list_btn_down_green_selector);
                    priceBtn.setText(df.format(volume.buyFee) + getResources().getString(R.string.won));
                }
                break;
            }

        }
    }

    /**
     * Lend-only and buy-only exclude each other. A volume with both flags true, or both false, is
     * neither.
     */
    private boolean isContentForLendOnly(ContentData volume) {
        return volume.isLendPossible && !volume.isBuyPossible;
    }

    private boolean isContentForBuyOnly(ContentData volume) {
        return !volume.isLendPossible && volume.isBuyPossible;
    }

    /**
     * Uses position 0, which is passed on to setThumbnail and updateStatus.
     */
    public void setContentData(DetailContent content, TitleEndItem titleEndItem, PurchaseMode purchaseMode) {
        setContentData(content, titleEndItem, purchaseMode, 0);
    }

    public void setContentData(DetailContent content, TitleEndItem titleEndItem, PurchaseMode purchaseMode,
            int position) {
        this.detailContent = content;
        // Taken from the item rather than from content; the click and checkbox handlers later read
        // this field.
        this.contentData = titleEndItem.getContentData();
        Resources res = getContext().getResources();

        // 해당 DB로 부터 얻은 뱃지 값으로 처리하도록 처리한다. 
        badgeString = contentData.badgeString;
        // NEW and UP badges are shown as drawables, so the text is cleared. An empty badge string
        // hides the badge view.
        if (badge != null) {
            if (!TextUtils.isEmpty(badgeString)) {
                badge.setText("");
                if (badgeString.equals(BadgeString.NEW.toString())) {
                    setBadgeString(R.drawable.v2_new_small); // 이미지 뱃지 처리
                } else if (badgeString.equals(BadgeString.UP.toString())) {
                    setBadgeString(R.drawable.v2_up_small);
                }
            } else {
                badge.setVisibility(GONE);
            }
        }

        // A non-empty volumeName is used as is. Otherwise the label is built from the volume
        // number.
        setMainTitle(content.content.title, contentData.volume, contentData.volumeName, content.serialYn,
                contentData.title);

        setUpdateDate(contentData.serviceDate);

        // 소설이면 용량, 나머지는 페이지 수
        if (content.content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
            // Converts bytes to megabytes, e.g. 3145728 bytes becomes 3.0 and shows as "3.0 MB".
            // Anything under 0.1 MB is shown as "0.1 MB". String.format uses the default locale,
            // so the decimal separator can differ.
            float length = contentData.fileSize / 1024F / 1024F;

            if (length >= 0.1f)
                setSubTitle1(String.format("%.1f MB", length));
            else
                setSubTitle1("0.1 MB");
        } else {
            setSubTitle1(String.format(res.getString(R.string.total_page_fmt), contentData.pageCount));
        }

        // 목록 아이콘 설정
        if (!TextUtils.isEmpty(contentData.thumbnailImageURL)) {
            setThumbnail(contentData.thumbnailImageURL, position);
        }

        // 체크 박스 설정
        setChecked(contentData.isChecked());

        // Must run after setChecked. setPriceButtonText and updateButtonStatus may call
        // setCheckBoxEnable(false), which unchecks the row, so disabled rows end up unchecked.
        updateStatus(titleEndItem, purchaseMode, position);
    }

    private void setBadgeString(int resouecId) {
        badge.setBackgroundResource(resouecId);
        badge.setVisibility(VISIBLE);
    }

    @Override
    public void updateStatus(TitleEndItem titleEndItem, PurchaseMode purchaseMode, int position) {
        this.titleEndItem = titleEndItem;
        setPriceButtonText(purchaseMode, titleEndItem, position);
        updateTextStatus();
        updateButtonStatus();
    }

    /**
     * Each button status shows exactly one button through setVisibilityButton. Only
     * STANDBY_LEND_OR_BUY can leave the checkbox enabled. Every other status unchecks and hides
     * it. The cancel button is labelled as standby while waiting. While downloading it is blank
     * and transparent, with the progress bar shown instead.
     */
    private void updateButtonStatus() {
        TitleEndItem.TitleEndItemButtonStatus buttonStatus = titleEndItem.getButtonStatus();
        switch (buttonStatus) {
            case STANDBY_LEND_OR_BUY:
                setVisibilityButton(BTNID_PRICE);
                setVisibilityProgressBar(View.GONE);
                // Matches the cases where the price button shows the only-buy or only-lend label.
                // It uses the item's own purchase mode, not the mode passed to updateStatus.
                if ((titleEndItem.getPurchaseMode() == PurchaseMode.LENDING_MODE &&
                        isContentForBuyOnly(titleEndItem.getContentData()))
                        ||
                        (titleEndItem.getPurchaseMode() == PurchaseMode.EVERLASTING_MODE &&
                        isContentForLendOnly(titleEndItem.getContentData()))) {
                    setCheckBoxEnable(false);
                } else {
                    setCheckBoxEnable(true);
                }
                break;
            case BEFORE_DOWNLOAD:
                setVisibilityButton(BTNID_DOWNLOAD);
                setVisibilityProgressBar(View.GONE);
                setCheckBoxEnable(false);
                break;
            case STANDBY_DOWNLOAD:
                setVisibilityButton(BTNID_CANCEL);
                cancelBtn.setBackgroundResource(R.drawable.v2_list_btn_down_greenline_selector);
                cancelBtn.setText(R.string.end_btn_standby);
                setVisibilityProgressBar(View.GONE);
                setCheckBoxEnable(false);
                break;
            case DOWNLOADING:
                setVisibilityButton(BTNID_CANCEL);
                cancelBtn.setBackgroundResource(R.drawable.transparent);
                cancelBtn.setText("");
                setVisibilityProgressBar(View.VISIBLE);
                setCheckBoxEnable(false);
                break;
            case DOWNLOADED:
                setVisibilityButton(BTNID_SEE);
                setVisibilityProgressBar(View.GONE);
                setCheckBoxEnable(false);
                break;
        }
    }

    /**
     * The second subtitle row is made visible up front and is hidden again only in the default
     * case. Row backgrounds are changed only in the default and READED cases.
     */
    private void updateTextStatus() {
        subTitle2Layout.setVisibility(View.VISIBLE);
        DebugLogger.d(TAG, "titleEndItem.getTextStatus()=" + titleEndItem.getTextStatus());
        switch (titleEndItem.getTextStatus()) {

            case REMAINING_PERIOD:
                // In lending mode a buy-only volume gets no remaining-period text; the subtitle
                // keeps whatever it already held.
                if (titleEndItem.getPurchaseMode() == PurchaseMode.LENDING_MODE &&
                        !titleEndItem.getContentData().isLendPossible && titleEndItem.getContentData().isBuyPossible) {
                } else {
                    setExpiredTimeText(titleEndItem.getRemainingPeriod());
                }
                break;

            case EVERLASTING:
                setEverlastingText();
                break;

            case STANDBY_DOWNLOAD:
                setStandbyDownload();
                break;

            case EXPIRED:
                setExpiredTimeOverText();
                break;

            case READED:
                setReadStatusText();
                break;

            default:
                // Chooses the checked or normal background from the checkbox state at this point.
                // setPriceButtonText may already have unchecked it.
                if (checkBox.isChecked()) {
                    setBackgroundResource(R.drawable.v2_list_item_title_end_checked_bg_layer_list);
                } else {
                    setBackgroundResource(R.drawable.v2_list_item_title_end_bg_layer_list);
                }
                subTitle2Layout.setVisibility(View.GONE);
                subTitle2.setText("");
                break;
        }
    }

    /**
     * Shows volumeName when present, or else the formatted volume number. The second title line is
     * hidden when the volume title is null or only whitespace.
     */
    private void setMainTitle(String mainTitle, int volume, String volumeName, boolean bIsSeries, String subTitle) {

        DebugLogger.d(TAG, "setMainTitle title=" + mainTitle + ", volume=" + volume + ", volumeName=" + volumeName
                + ", serialYn=" + bIsSeries + ", volumeTitle=" + subTitle);

        String titleText = null;

        if (TextUtils.isEmpty(volumeName)) {
            titleText = getVolumeName(volume, bIsSeries);
        } else {
            titleText = volumeName;
        }

        if (subTitle == null || subTitle.trim().length() == 0) {
            mainTitleSub.setVisibility(GONE);
        } else {
            mainTitleSub.setVisibility(VISIBLE);
            mainTitleSub.setText(subTitle);
        }


        this.mainTitle.setText(titleText);
    }

    /**
     * Serial titles use the serial volume format. Others use the plain one. Both receive the
     * volume number as the format argument.
     */
    public String getVolumeName(int volume, boolean isSeries) {
        StringBuilder buffer = new StringBuilder();
        // 권수로 표시
        if (isSeries == true) {
            buffer.append(this.getResources().getString(R.string.volume_fmt_serial, volume));
        } else {
            buffer.append(this.getResources().getString(
                    R.string.volume_fmt, volume));
        }

        return buffer.toString();
    }

    private void setUpdateDate(String serviceDate) {
        this.updateDate.setText(TimeUtility.getYearMonthDayFormat(serviceDate));
    }

    private void setSubTitle1(String subTitle1) {
        this.subTitle1.setText(subTitle1);
    }

    private void setExpiredTimeText(long remainingPeriod) {
        // The remaining period is turned into text by StringUtils.getTimesString, followed by the
        // "remained" string.
        this.subTitle2.setText(StringUtils.getTimesString(remainingPeriod)
                + " " + this.getResources().getString(R.string.remained));
    }

    private void setEverlastingText() {
        Resources res = this.getResources();
        this.subTitle2.setText(res.getString(R.string.everlasting_acquired));
    }

    private void setStandbyDownload() {
        Resources res = this.getResources();
        this.subTitle2.setText(res.getString(R.string.waiting_download));
    }

    private void setExpiredTimeOverText() {
        Resources res = this.getResources();
        this.subTitle2.setText(res.getString(R.string.expired_time_over));
    }

    /**
     * Sets the read text and the read background only when readDate is present and formats to a
     * non-empty date. Otherwise the subtitle and background are left unchanged.
     */
    private void setReadStatusText() {
        if (titleEndItem != null && titleEndItem.getContentData() != null) {
            String readDate = titleEndItem.getContentData().readDate;
            if (!TextUtils.isEmpty(readDate)) {
                String date = TimeUtility.getYearMonthDayFormat(readDate);
                if (!TextUtils.isEmpty(date)) {
                    String subTitleText = date + " " + this.getResources().getString(R.string.readed);
                    this.subTitle2.setText(subTitleText);
                    listItemLayout.setBackgroundResource(R.drawable.v2_list_item_title_end_read_bg_layer_list);
                }
            }
        }
    }

    /**
     * Sets the bar and the label together, e.g. 42 shows as "42%".
     */
    public void setProgress(int progress) {
        progBar.setProgress(progress);
        progText.setText(String.valueOf(progress) + "%");
    }

    private void setVisibilityProgressBar(int visibility) {
        progBar.setVisibility(visibility);
        progText.setVisibility(visibility);
    }

    /**
     * The button whose array position equals btnId becomes visible and the other three are removed
     * from layout. A btnId outside 0 to 3 hides all four.
     */
    private void setVisibilityButton(int btnId) {
        Button[] btns = new Button[] {
                priceBtn, downloadBtn, cancelBtn, seeBtn
        };

        for (int i = 0; i < btns.length; i++) {
            if (btnId == i) {
                btns[i].setVisibility(View.VISIBLE);
            } else {
                btns[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundBtn, boolean isChecked) {
        if (contentData != null) {
            contentData.setChecked(isChecked);
            if (changeListener != null) {
                changeListener.onCheckedChanged(contentData.id, contentData.volume, isChecked);
            }
        }
    }

    /**
     * The Checkable methods delegate to the inner checkbox, so checking the row from outside
     * checks the box and triggers onCheckedChanged.
     */
    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

    /**
     * Disabling unchecks first, which updates contentData and notifies changeListener if the box
     * was checked. It then hides the box with INVISIBLE, so its space in the layout is kept.
     * Enabling shows it without changing the checked state.
     */
    public void setCheckBoxEnable(boolean enable) {
        if (checkBox != null) {
            if (!enable) {
                this.setChecked(false);
                checkBox.setVisibility(View.INVISIBLE);
                checkBox.setEnabled(enable);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setEnabled(enable);
            }
        }
    }

    public boolean isCheckBoxEnabled() {
        // Reports false when the layout has no checkbox.
        return (checkBox == null) ? false : checkBox.isEnabled();
    }
}
