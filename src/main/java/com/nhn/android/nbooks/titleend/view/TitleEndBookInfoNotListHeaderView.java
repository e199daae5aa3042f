/*
 * Shows the header of a detail screen for a single content item and turns its rights and download
 * state into one visible action button. fillContent stores the DetailContent and fills the title,
 * score, category, publisher, date, size, age, period and button views from it. It then builds a
 * LikeItController and one shared LikeItEventListener for the like and friend-list widgets, and
 * asks for the current like state. Clicks on the four action buttons go through onClick to the
 * ITitleEndBtnClickListener set from outside, along with the stored content id. The click handlers
 * and requestTitleThumbnail read detailContent, so fillContent must run before any of them.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.likeit.controller.LikeItController;
import com.nhn.android.nbooks.likeit.listener.LikeItEventListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.view.CenteredIconButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The class listens to its own four action buttons. The like and friend-list widgets get a
 * separate listener, because that listener needs the content id and activity known only in
 * fillContent.
 */
public class TitleEndBookInfoNotListHeaderView extends TitleEndBookInfoHeaderBaseView implements
        View.OnClickListener {

    private static final String TAG = "TitleEndNotListHeaderView";
    /**
     * The BTNID values are indexes into the button array built in setVisibilityButton (price,
     * download, cancel, see), so their numbers must keep that order.
     */
    private static final int BTNID_PRICE = 0; // 가격 표시
    private static final int BTNID_DOWNLOAD = 1; // 구독 버튼
    private static final int BTNID_CANCEL = 2; // 다운로드 대기(취소) 버튼
    private static final int BTNID_SEE = 3; // 열람 버튼
    private static final String TYPE_MAGAZINE = "MAGAZINE";  // 잡지 컨텐츠 type
    
    private Activity activity;
    
    private LikeItController likeItController;
    private Button getLineFrinedListBtn; //(3)라인앱추가 화면으로 클릭시
    private Button friendListLayoutCloseBtn; //(6)닫기 버튼
    private Button lineConfigLayoutCloseBtn; // (7)닫기 버튼
    private CenteredIconButton likeItBtn; // (2)
    private ToggleButton likeItToggleBtn; // (8)
    private TextView lineFriendInfoTextView;
    private LinearLayout friendListLayout; //친구리스트 layout(6 클릭시)
    private LinearLayout lineConfigLayout; //(3)라인앱추가 화면으로 클릭시
    private LinearLayout loadingLayout; // (1)
    private LinearLayout noFriendLayout; //(4)라인 설정기능 미사용, 친구없음 경우
    private LinearLayout friendList; //(5)친구리스트 데이터 set layout

    private Button priceBtn;
    private Button downloadBtn;
    private Button cancelBtn;
    private Button seeBtn;

    private ProgressBar progBar;
    private TextView progText;
        
    private ITitleEndBtnClickListener btnClickListener;

    private DetailContent detailContent;

    /**
     * Holds the last value passed to setButtonState, which getButtonState returns. It stays 0, the
     * price state, until a state is set.
     */
    private int state;
    
    /**
     * 버튼 상태 정의
     */
    public static final int BUTTON_STATE_PRICE = 0; // ex)충전후, 대여기간 만료
    /**
     * The five states map onto four buttons: the standby and downloading states both use the
     * cancel button and differ only in its look and the progress bar.
     */
    public static final int BUTTON_STATE_BEFORE_DOWNLOAD = 1; // ex)구독, 구매, 대여
    public static final int BUTTON_STATE_STANDBY_DOWNLOAD = 2; // ex)다운로드 대기
    public static final int BUTTON_STATE_DOWNLOADING = 3; // ex)다운로드 중
    public static final int BUTTON_STATE_COMPLETE_DOWNLOAD = 4; // ex)열람
    

    /**
     * Delegates to the two-argument constructor. The context must be an Activity, or the cast
     * throws ClassCastException.
     */
    public TitleEndBookInfoNotListHeaderView(Context context) {
        this(context, null);
        activity = (Activity)context;
    }

    /**
     * init calls findViewById right after super returns, so every id it looks up must already
     * exist in the layout by then.
     */
    public TitleEndBookInfoNotListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        activity = (Activity)context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.title_end_book_info_catalog;
    }
    
    /**
     * Caches the view references used later. Only the four action buttons get this class as their
     * listener here; the like widgets are wired in fillContent.
     */
    private void init() {

        priceBtn = (Button) findViewById(R.id.title_end_btn_price);
        priceBtn.setOnClickListener(this);

        downloadBtn = (Button) findViewById(R.id.title_end_btn_download);
        downloadBtn.setOnClickListener(this);

        cancelBtn = (Button) findViewById(R.id.title_end_btn_cancel);
        cancelBtn.setOnClickListener(this);

        seeBtn = (Button) findViewById(R.id.title_end_btn_see);
        seeBtn.setOnClickListener(this);

        progBar = (ProgressBar) findViewById(R.id.progress_bar);
        progText = (TextView) findViewById(R.id.progress_text);
        
        /*line 관련 추가 */
        // 영역 초기화
        friendListLayout = (LinearLayout) findViewById(R.id.friendListLayout);
        lineConfigLayout = (LinearLayout) findViewById(R.id.lineConfigLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        noFriendLayout = (LinearLayout) findViewById(R.id.noFriendLayout);
        friendList = (LinearLayout) findViewById(R.id.friendListLinearLayout);
        likeItBtn = (CenteredIconButton)findViewById(R.id.likeit_button);
        likeItToggleBtn= (ToggleButton) findViewById(R.id.likeit_toggle_button);
        friendListLayoutCloseBtn = (Button)findViewById(R.id.friendListLayoutCloseBtn);
        lineConfigLayoutCloseBtn = (Button)findViewById(R.id.lineConfigLayoutCloseBtn);
        getLineFrinedListBtn = (Button)findViewById(R.id.getLineFrinedListBtn);
        lineFriendInfoTextView = (TextView)findViewById(R.id.LineFriendInfoTextView);
    }

    /**
     * Each call replaces the stored content and creates a new LikeItController and listener.
     * Calling it again rebinds the widgets instead of adding more listeners. The assignment must
     * stay first, since requestTitleThumbnail and the click handlers read the field.
     */
    public void fillContent(final DetailContent detailContent) {
        this.detailContent = detailContent;
        
        setLastGenre(detailContent.content.serviceType,detailContent.content.genreNo);
        requestTitleThumbnail();  // 타이틀 배경 설정을 위한 코드
        
        setContentTitle(detailContent);
        setStarScore(detailContent.content.getPoint());
        // The rating button is enabled only when getPointYn() returns false.
        setEnabledStarRatingButton(detailContent.content.getPointYn() == false);
        setCategory(detailContent);
        setCategoryGenre(detailContent);        
        setPublishCompany(detailContent);

        updatePublishDateNFileSizeLayout(detailContent);
        setFreeContent(detailContent);
        setRentPeriod(detailContent);
        updateButtonStatus(detailContent);
        
        //initialize
        likeItController = new LikeItController(this.getContext(), friendListLayout, lineConfigLayout, loadingLayout, noFriendLayout, friendList, likeItBtn, likeItToggleBtn, lineFriendInfoTextView,null);
        /******************************************* set event listener(구독/관심 담기 위한 사전 작업) [s]*******************************************/
        LikeItEventListener likeItClickListener = new LikeItEventListener(detailContent.content.id, likeItController, activity);
        likeItBtn.setOnClickListener(likeItClickListener);
        likeItToggleBtn.setOnClickListener(likeItClickListener);
        friendListLayoutCloseBtn.setOnClickListener(likeItClickListener);
        lineConfigLayoutCloseBtn.setOnClickListener(likeItClickListener);
        getLineFrinedListBtn.setOnClickListener(likeItClickListener);
        /******************************************* set event listener(구독/관심 담기 위한 사전 작업) [e]*******************************************/
        
        //"구독/관심담기"를 위해 현재 담겨 있는지 여부를 요청한다.
        likeItController.requestLikeIt(ServerAPIConstants.APItype.likeItContent, detailContent.content.id);
    }

    /**
     * 발행일, 파일사이즈, 연령제한의 divider
     */
    private void updatePublishDateNFileSizeLayout(final DetailContent detailContent) {
        // Counts how many of publish date, file size and age restriction are filled in, so the
        // separators between them can be shown or hidden.
        int countForDivider = 0;

        if (!TextUtils.isEmpty(detailContent.content.publishDate)) {
            setPublishDate(detailContent);
            countForDivider++;
        }

        // The size comes from detailContent.fileSize when it is positive; otherwise it falls back
        // to the first entry of contentDataList, and with neither it is left unset and not
        // counted.
        if (detailContent.fileSize > 0) {
            setFileSizeText(detailContent);
            countForDivider++;
        } else if (detailContent.contentDataList != null && !detailContent.contentDataList.isEmpty()) {	
            setFileSizeText(detailContent.contentDataList.get(0).fileSize);	
            countForDivider++;	
        }

        // The age text is set only for ageRestrictionType 19 or higher; lower values are not
        // counted.
        if (detailContent.content.ageRestrictionType >= 19) {
            setAgeRestriction(detailContent.content.ageRestrictionType);
            countForDivider++;
        } 

        final View dividerForPublishDateAndFileSize = findViewById(R.id.divider_for_PublishDate_and_DrmFileSize);
        final View dividerForFileSizeAndAgeRestriction = findViewById(R.id.divider_for_DrmFileSize_and_AgeRestriction);
        // With one item, both dividers are hidden. With three, both are shown. A count of 0 leaves
        // them as the layout had them.
        switch (countForDivider) {
        case 1:
            dividerForPublishDateAndFileSize.setVisibility(View.GONE);
            dividerForFileSizeAndAgeRestriction.setVisibility(View.GONE);
            break;
        // With two items, the divider after the date is shown when a date exists, otherwise the
        // divider before the age. Example: no date, size 5 MB, age 19 gives count 2, so the second
        // divider shows.
        case 2:
            if (!TextUtils.isEmpty(detailContent.content.publishDate)) {
                dividerForPublishDateAndFileSize.setVisibility(View.VISIBLE);
            } else {
                dividerForFileSizeAndAgeRestriction.setVisibility(View.VISIBLE);
            }
            break;
        case 3:
            dividerForPublishDateAndFileSize.setVisibility(View.VISIBLE);
            dividerForFileSizeAndAgeRestriction.setVisibility(View.VISIBLE);
            break;
        }
    }
    
    private void setPublishDate(DetailContent detailContent) {
        final TextView publishDate = (TextView) findViewById(R.id.PublishDate);
        publishDate.setText(getPublishDate(detailContent));
    }

    private void setCategory(DetailContent detailContent) {
        final TextView category = (TextView) findViewById(R.id.title_end_category);

        String type = "";
        // TextUtils.equals is null-safe, so a null serviceType picks the catalog label; only an
        // exact "MAGAZINE" picks the magazine label.
        if (TextUtils.equals(TYPE_MAGAZINE, detailContent.content.serviceType)) {
            type = getResources().getString(R.string.title_magazine);
        } else {
            type = getResources().getString(R.string.title_catalog);
        }
        
        category.setText(type);
    }     

    private void setCategoryGenre(DetailContent detailContent) {
        // When the genre name is empty the view is not touched and keeps its layout text.
        if (!TextUtils.isEmpty(detailContent.content.genreName)) {
            final TextView categoryGenre = (TextView) findViewById(R.id.title_end_categoryGenre);
            categoryGenre.setText(" | " + detailContent.content.genreName);            
        }
    }    
    
    private void setPublishCompany(DetailContent detailContent) {
        final TextView publishCompany = (TextView) findViewById(R.id.PublishCompanyName);

        // An empty publisher hides the view, so it takes no space.
        if (TextUtils.isEmpty(detailContent.content.publishCompany)) {
            publishCompany.setVisibility(View.GONE);
        } else {
            publishCompany.setVisibility(View.VISIBLE);
            publishCompany.setText(detailContent.content.publishCompany);        
        }
    }

    @Override
    public void setStarScore(String point) {
        final TextView starScoreTextView = (TextView) findViewById(R.id.title_end_star_score);
        final StarScoreView starScoreView = (StarScoreView) findViewById(R.id.ContentStarScoreView);
        // Empty or non-numeric points leave the score at 0; the parse error is only logged.
        float score = 0;
        try {
            if (!TextUtils.isEmpty(point)) {	
                score = Float.valueOf(point);	
            }	
        } catch (NumberFormatException e) {	
            DebugLogger.w(TAG, "setStarScore() " + e.getMessage());
        }
        
        // Shown with one decimal, e.g. "4" becomes "4.0". String.format uses the default locale,
        // so the decimal mark follows the device setting.
        starScoreTextView.setText(String.format("%.1f", score));
        starScoreView.setScore(score);
    }

    public void setEnabledStarRatingButton(final boolean enabled) {
        final Button giveStarScoreBtn = (Button) findViewById(R.id.title_end_give_star_score_btn);
        giveStarScoreBtn.setEnabled(enabled);
        
        // Besides the enabled flag, the background drawable also changes, so the two states look
        // different.
        if (enabled) {
            giveStarScoreBtn.setBackgroundResource(R.drawable.star_btn_01);
        } else {
            giveStarScoreBtn.setBackgroundResource(R.drawable.star_btn_02);
        }
    }

    private void setContentTitle(DetailContent detailContent) {
        final TextView contentTitle = (TextView) findViewById(R.id.ContentTitle);
        contentTitle.setText(detailContent.content.title);
    }

    private String getPublishDate(DetailContent detailContent) {
        String result = "";
        // parse(String) reads from the start of the text and ignores any trailing characters, such
        // as a zone offset after the seconds.
        final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
        final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd.", Locale.KOREA);

        // On a parse failure, or a null date caught by the general catch, the method returns an
        // empty string, so the date view shows nothing.
        try {
            final Date date = parseFormat.parse(detailContent.content.publishDate);
            result = displayFormat.format(date);
        } catch (ParseException e) {
            DebugLogger.w(TAG, "getPublishDate() - ParseException : " + e.getMessage());
        } catch (Exception e) {
            DebugLogger.w(TAG, "getPublishDate() - Exception : " + e.getMessage());
        }

        return result;
    }

    private void setFileSizeText(DetailContent detailContent) {
        final TextView fileSizeTextView = (TextView) findViewById(R.id.DrmFileSize);

        // Converts bytes to megabytes; e.g. 5,242,880 bytes gives 5.0 and shows "5.0 MB". A zero
        // or negative size shows "0.0 MB".
        float mbFileSize = 0;
        if (detailContent.fileSize > 0) {
            mbFileSize = detailContent.fileSize / 1024f / 1024f;
        }

        fileSizeTextView.setText(String.format("%.1f MB", mbFileSize));
    }
    
    /**
     * Same conversion for a size taken from a ContentData entry instead of the DetailContent.
     */
    private void setFileSizeText(long fileSize) {
        final TextView fileSizeTextView = (TextView) findViewById(R.id.DrmFileSize);

        float mbFileSize = 0;
        if (fileSize > 0) {
            mbFileSize = fileSize / 1024f / 1024f;
        }

        fileSizeTextView.setText(String.format("%.1f MB", mbFileSize));
    }    

    private void setAgeRestriction(int ageType) {
        final TextView ageRestrictionView = (TextView) findViewById(R.id.AgeRestriction);
        // ageType fills the format argument of the string resource.
        ageRestrictionView.setText(getResources().getString(R.string.title_end_age_restriction, ageType));
    }
    
    private void setFreeContent(DetailContent detailContent) {
        final TextView freeContentTextView = (TextView) findViewById(R.id.title_end_freeContent);
        // Sets the same fixed label for every content, whatever the DetailContent holds.
        freeContentTextView.setText(R.string.end_btn_free);
    }
    
    /**
     * 미리보기 기간 설정 
     */
    private void setRentPeriod(final DetailContent detailContent) {
        final TextView rentPeriodTextView = (TextView) findViewById(R.id.title_end_rentPeriod);
        final TextView rentPeriodDayTextView = (TextView) findViewById(R.id.title_end_rentPeriod_day);
        
        // freePeriod is shown as a plain number, with the separate day-unit view next to it.
        final int period = detailContent.content.freePeriod;
                
        // 2099 영구 소장 상품일 경우 
        if (TextUtils.equals("2099-01-01T00:00:00+00:00", detailContent.rightEndDate)) {                                                                     
            rentPeriodTextView.setText(getResources().getString(R.string.download_item_text_permanent_collection));                                           
            rentPeriodDayTextView.setVisibility(View.GONE);
        // 일반 상품일 경우 
        } else {
            rentPeriodTextView.setText(Integer.toString(period));
            rentPeriodDayTextView.setVisibility(View.VISIBLE);            
        }
    }

    /**
     * 버튼 상태 변화
     */
    private void updateButtonStatus(DetailContent detailContent) {
        // The library entry, and later the download entry, are looked up by content id with the
        // constant 1.
        final MyLibraryData myLibraryData = MyLibraryList.getInstance().findByKey(detailContent.content.id, 1);

        // 1. 완료된 다운로드가 있는지 확인
        // 로컬 정보가 있고 로그인한 사용자의 것이면 열람 상태
        // 컨텐츠가 삭제된 후에도 해당 목록에 정보가 남아 있을 수 있기 때문에 파일 경로 존재여부 체크
        if(myLibraryData != null && !TextUtils.isEmpty(myLibraryData.getContentFilePath()))
        {
            LogInHelper helper = LogInHelper.getInstance();
            // When the file exists but no user is logged in, or the entry belongs to another user,
            // no state is set and the buttons keep their previous visibility.
            if (helper.isLoggedIn() && myLibraryData.getUserId().equals(helper.getUserId()) )
            {
                setButtonState(BUTTON_STATE_COMPLETE_DOWNLOAD);
            }
        }
        // 2. 진행중인 다운로드가 있는지 확인
        else {
            final DownloadedContentList.DownloadItemData downItem = ContentDownloadController.getInstance().get(detailContent.content.id, 1);
            if (downItem != null) {
                // Status 1 or 100 shows standby, 200 shows downloading with progress, and any
                // other status shows the price button.
                switch (downItem.getDownloadStatus()) {
                case 1:
                case 100:
                    setButtonState(BUTTON_STATE_STANDBY_DOWNLOAD);
                    break;

                case 200:
                    setButtonState(BUTTON_STATE_DOWNLOADING);

                    long current = downItem.getDownloadSize();
                    long total = downItem.getContentLength();
                    // A zero size on either side shows 0% and also avoids dividing by zero.
                    if (current == 0 || total == 0) {
                        setProgress(0);
                    } else {
                        // The multiply is done in long, so large byte counts do not overflow int;
                        // e.g. 30 of 120 bytes gives 25.
                        int percent = (int) ((current * 100) / total);
                        setProgress(percent);
                    }
                    break;

                default:
                    setButtonState(BUTTON_STATE_PRICE);
                    break;
                }
            } else {
                // 3. 대여기간이 남아있으면 버튼 상태는 다운로드
                boolean isPayment = false;

                // Only the first ContentData entry is checked. It counts as paid when it has a
                // lend or own end date and at least one of those dates is not expired.
                if (detailContent.contentDataList != null && !detailContent.contentDataList.isEmpty()) {
                    final ContentData contentData = detailContent.contentDataList.get(0);
                    if ((!TextUtils.isEmpty(contentData.lendRightEndDate) || !TextUtils.isEmpty(contentData.ownRightEndDate))
                            && (!TitleEndItem.isLendingExpired(contentData.lendRightEndDate) || !TitleEndItem
                                    .isLendingExpired(contentData.ownRightEndDate))) {
                        isPayment = true;
                    }
                }

                if (isPayment == true) {
                    setButtonState(BUTTON_STATE_BEFORE_DOWNLOAD);
                } else if (TextUtils.isEmpty(detailContent.rightEndDate)) {
                    setButtonState(BUTTON_STATE_PRICE);
                } else if (!TextUtils.equals("2099-01-01T00:00:00+00:00", detailContent.rightEndDate)
                        && TitleEndItem.isLendingExpired(detailContent.rightEndDate)) {
                    setButtonState(BUTTON_STATE_PRICE);
                } else {
                    setButtonState(BUTTON_STATE_BEFORE_DOWNLOAD);
                }
            }
        }
    }

    /**
     * Set Status 
     */
    public void setButtonState(int state) {
        // The state is stored before the switch, so a value outside the five constants is still
        // returned by getButtonState but changes no views.
        this.state = state;

        switch (state) {
        case BUTTON_STATE_PRICE:
            setVisibilityButton(BTNID_PRICE);
            setVisibilityProgressBar(View.GONE);
            break;

        case BUTTON_STATE_BEFORE_DOWNLOAD:
            setVisibilityButton(BTNID_DOWNLOAD);
            setVisibilityProgressBar(View.GONE);
            break;

        // Standby reuses the cancel button with the download drawable and the standby label, and
        // keeps the progress bar hidden.
        case BUTTON_STATE_STANDBY_DOWNLOAD:
            setVisibilityButton(BTNID_CANCEL);
            cancelBtn.setBackgroundResource(R.drawable.end_btn_download_selector);
            cancelBtn.setText(R.string.end_btn_standby);
            setVisibilityProgressBar(View.GONE);
            break;

        case BUTTON_STATE_DOWNLOADING:
            setVisibilityButton(BTNID_CANCEL);
            // While downloading, the cancel button is made transparent with no text and the
            // progress bar and text are shown. The button stays visible and can still be clicked
            // to cancel.
            cancelBtn.setBackgroundResource(R.drawable.transparent);
            cancelBtn.setText("");
            setVisibilityProgressBar(View.VISIBLE);
            break;

        case BUTTON_STATE_COMPLETE_DOWNLOAD:
            setVisibilityButton(BTNID_SEE);
            setVisibilityProgressBar(View.GONE);
            break;
        }
    }

    private void setVisibilityButton(int btnId) {
        // The array order must match the BTNID constants. Index 0..3 makes exactly that button
        // visible; any other value hides all four.
        final Button[] btns = new Button[] {priceBtn, downloadBtn, cancelBtn, seeBtn};
        for (int i = 0; i < btns.length; i++) {
            if (btnId == i) {
                btns[i].setVisibility(View.VISIBLE);
            } else {
                btns[i].setVisibility(View.GONE);
            }
        }
    }

    private void setVisibilityProgressBar(int visibility) {
        progBar.setVisibility(visibility);
        progText.setVisibility(visibility);
    }

    /**
     * The value is not clamped. The bar's own range limits the bar, but the text shows the raw
     * number, e.g. 25 gives "25%".
     */
    public void setProgress(int per) {
        progBar.setProgress(per);
        progText.setText(String.valueOf(per) + "%");
    }

    public int getButtonState() {
        return state;
    }
    
    /**
     * The listener is optional; with null, all four action button clicks do nothing.
     */
    public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
    
    private void onPriceBtnClick(View v) {
        if (btnClickListener != null) {
            // Each handler forwards this view, the stored content id and the constant 1. Download
            // also passes the service type.
            btnClickListener.onPriceBtnClick(this, detailContent.content.id, 1);
        }
    }

    private void onDownloadBtnClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onDownloadBtnClick(this, detailContent.content.id, 1, detailContent.content.serviceType);
        }
    }
    
    private void onCancelBtnClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onCancelBtnClick(this, detailContent.content.id, 1);
        }
    }
    
    private void onSeeBtnClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onSeeBtnClick(this, detailContent.content.id, 1);
        }
    }    
    
    @Override
    public void onClick(View v) {
        // Only Button views are dispatched, by id. Views with other ids fall through the switch
        // and are ignored.
        if (v instanceof Button) {
            switch (v.getId()) {
            case R.id.title_end_btn_price:
                onPriceBtnClick(v);
                break;
                
            case R.id.title_end_btn_download:
                onDownloadBtnClick(v);
                break;
                
            case R.id.title_end_btn_cancel:
                onCancelBtnClick(v);
                break;
                
            case R.id.title_end_btn_see:
                onSeeBtnClick(v);
                break;
            }
        }
    }

    /**
     * 타이틀 배경 설정을 위한 코드
     */
    @Override
    protected void requestTitleThumbnail() {
        // Passes the stored thumbnail and background URLs to the base class overload.
        // detailContent must already be set, which fillContent does before calling this.
        requestTitleThumbnail(detailContent.content.thumbnailImageUrl, detailContent.content.backgroundImageUrl);
    }
    
}
