/*
 * An abstract list or grid row that shows one library entry: its title, author, remaining-period
 * text, cover dimming and download button. setDownloadListContent binds a LibrarySortItem. It
 * resets the subtitle, hides the download frame, loads the thumbnail and then applies the button
 * state. Every method reads the shared LibraryViewOption singleton at call time: grid or list
 * decides which views exist, and group mode decides whether the item is read as a LibraryGroupItem
 * or a LibraryItem. An item of the other type is skipped. The period-text setters raise
 * showPeriodText, and setSubTitle reads it last to show or hide periodText. Subclasses supply the
 * count text, the status and the new/bookmark icons.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ContentDownloadBtnView;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import old.com.nhn.android.nbooks.utils.StringUtils;

/**
 * <pre>
 * 	1. 개요 : 도서관 리스트아이템 공통 (그리드용 포함)
 * </pre>
 *
 */
public abstract class MyLibraryCommonItem extends MyLibraryThumbnailListItemView implements View.OnClickListener {
    private static final String TAG = MyLibraryCommonItem.class.getSimpleName();

    /**
     * Button ids understood by setVisibilityButton. Any other value leaves the download frame as
     * it is.
     */
    public final static int BTNID_DOWNLOAD = 0x0;
    public final static int BTNID_CANCEL = 0x1;
    public final static int BTNID_COMPLETE = 0x2;
    public final static int BTNID_NONE = 0x3;

    protected TextView mainTitle;
    protected TextView subTitle1;
    protected TextView periodText;
    protected ImageView dividerImage;
	/**
	 * setSubTitle resets this to false, and any setter that writes periodText sets it to true.
	 * setSubTitle reads it at the end, so the helpers must run between those two points.
	 */
	protected boolean showPeriodText = false;

    private FrameLayout downloadLayout;
    
    /**
     * The entry currently bound. It stays null until setDownloadListContent receives a non-null
     * item, and every setter that reads it does nothing while it is null.
     */
    protected LibrarySortItem item;
    /**
     * A singleton that is read again on every call, so a grid/list or group-mode change also
     * affects rows built earlier. The only exception is which views init looked up.
     */
    protected LibraryViewOption mViewOption;
    private ContentDownloadBtnView downloadBtnLayout;
        
    public MyLibraryCommonItem(Context context) {
        super(context);
        init();
    }

    public MyLibraryCommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }
    
    /**
     * Views are looked up once. subTitle1 and dividerImage are only looked up when the option is
     * list type at construction, so they stay null in rows built in grid mode.
     */
    private void init() {
        downloadLayout = (FrameLayout)findViewById(R.id.list_item_download_btn);
        // All progress and image-state updates for the download button pass through this wrapper
        // around the download frame.
        downloadBtnLayout = new ContentDownloadBtnView(getContext(), downloadLayout);
        mainTitle = (TextView)findViewById(R.id.MainTitle);
        periodText = (TextView)findViewById(R.id.PeriodText);
        
        mViewOption = LibraryViewOption.getInstance();

        //리스트 타입
        if(mViewOption.isGrid() == false) {
            dividerImage = (ImageView)findViewById(R.id.divider_line);
            subTitle1 = (TextView)findViewById(R.id.list_item_sub_title1);
        }
    }
    
    /**
     * Hides the author line before each rebinding so that a reused row does not keep the previous
     * author. setAuthorName shows it again when there is a name.
     */
    protected void initialize() {
        
        if(mViewOption.isGrid() == false) {
            subTitle1.setVisibility(View.GONE);
        }
    }
        
    /**
     * A null item is ignored and the previous binding is kept. The frame is hidden first, so only
     * updateButtonState can show it again for the new item.
     */
    public void setDownloadListContent(LibrarySortItem item, int position, boolean isAutoLogin) {
        if(item != null) {
            this.item = item;
            
            initialize();
            initDownloadBtn();
            
            setThumbnail(position, isAutoLogin);
            
            updateButtonState();
        }
    }
        
    private void initDownloadBtn() {
        downloadLayout.setVisibility(View.GONE);
    }
    
    /**
     * Maps the item's button status to cover dimming, the download frame and the button image.
     * Outside group mode getCount is always 0, so each count < 2 check passes. For a group of 3 in
     * DOWNLOADING, only the cover changes (plural and dimmed); the button is left alone.
     */
    public void updateButtonState() {
        
        //데이터가 설정된 경우
        if(item != null) {
            
            LibraryItem.DownloadItemButtonStatus btnStatus = getButtonStatus();
            
            if(btnStatus != null) {

                int count = getCount();
                
                switch (btnStatus) {
                            
                    // No download is needed: the cover is shown undimmed, and for a single item
                    // the frame is hidden through BTNID_COMPLETE.
                    case NEEDLESSNESS_DOWNLOAD:
                        setThumbnailDisable(false, count);
                        if(count < 2) {
                            setVisibilityButton(MyLibraryCommonItem.BTNID_COMPLETE);
                        }
                        break;
                                
                    // The frame is shown only outside group mode, since setVisibilityButton hides
                    // it for groups. Only single items get a dimmed cover, progress reset to 0 and
                    // image state -1. Groups stay undimmed.
                    case BEFORE_DOWNLOAD:
                        setVisibilityButton(MyLibraryCommonItem.BTNID_DOWNLOAD);

                        boolean isDisable = false;
                        
                        if (isGroupMode() == false) {
                            isDisable = true;

                            if(downloadBtnLayout != null) {
                                downloadBtnLayout.setProgress(0);
                            }
                            
                            updateDownloadImage(-1);                                    
                        }

                        setThumbnailDisable(isDisable, count);
                        break;
                                    
                    case STANDBY_DOWNLOAD:
                        setThumbnailDisable(true, count);
                        if(count < 2) {
                            setVisibilityButton(MyLibraryCommonItem.BTNID_CANCEL);
                            updateDownloadImage(1);
                        }
                        break;
                                
                    case DOWNLOADING:
                        setThumbnailDisable(true, count);
                        if(count < 2) {
                            setVisibilityButton(MyLibraryCommonItem.BTNID_CANCEL);
                            updateDownloadImage(200);
                        }
                        break;
                                
                    case DOWNLOADED:
                        setThumbnailDisable(true, count);
                        if(count < 2) {
                            updateDownloadImage(300);
                            setVisibilityButton(MyLibraryCommonItem.BTNID_NONE);
                        }
                        break;
                                    
                }
            }            
        }
    }
    
    /**
     * Forwards the progress. At exactly 100, for a non-group row or a group of at most one, the
     * row switches to the same visuals as the DOWNLOADED case without waiting for a new status.
     */
    public void setProgress(int progress) {
        
        downloadBtnLayout.setProgress(progress);
        
        //다운로드 완료 상태에 대한 처리
        if(progress == 100 && getCount() <= 1) {
            updateDownloadImage(300);
            setVisibilityButton(MyLibraryCommonItem.BTNID_NONE);
        }

    }
    
       /**
        * Only toggles the frame's visibility. CANCEL and NONE both show it, and what it displays
        * comes from updateDownloadImage. DOWNLOAD is hidden in group mode.
        */
       private void setVisibilityButton(int index) {
        
        switch (index) {
                        
            case BTNID_DOWNLOAD:
                if(isGroupMode()) {
                    downloadLayout.setVisibility(View.GONE);
                } else {
                    downloadLayout.setVisibility(View.VISIBLE);
                }
                break;
                        
            case BTNID_COMPLETE:
                downloadLayout.setVisibility(View.GONE);
                break;
                        
            case BTNID_CANCEL:
                downloadLayout.setVisibility(View.VISIBLE);
                break;
                
            case BTNID_NONE:
                downloadLayout.setVisibility(View.VISIBLE);
                break;
                        
            default:
                break;
        }
    }


    
    private void updateDownloadImage(int state) {
        if(downloadBtnLayout != null) {
            downloadBtnLayout.updateDownloadImage(state);
        }
    }
    
    @Override
    public void onClick(View view) {

    }
    
    /**
     * Locked content shows the substitute title from the lock manager instead of the entry's own
     * title. Otherwise the title is shown with surrounding whitespace trimmed.
     */
    protected void setMainTitle() {
        if(item != null) {

            String title;
            
            if(MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                title = MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId());
            }else{
                title = item.getTitle().trim();
            }
            
            mainTitle.setText(title);
        }
    }

    /**
     * subTitle1 is null in grid rows, so this does nothing there. An empty or null author name
     * hides the line instead of showing blank text.
     */
    protected void setAuthorName() {
        if(item != null && subTitle1 != null) {
            final String displayAuthorName = item.getDisplayAuthorName();
            if(TextUtils.isEmpty(displayAuthorName) == false) {
                subTitle1.setVisibility(View.VISIBLE);
                subTitle1.setText(displayAuthorName);
            } else {
                subTitle1.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleHighlight(boolean isHighlight) {
        if(isHighlight) {
            mainTitle.setTextColor(getResources().getColor(R.color._0_186_66));
        } else {
            mainTitle.setTextColor(getResources().getColor(R.color._25_25_25));
        }
    }

    /**
     * Reads the URL, age type, enforce-visible flag and download flag from whichever item type
     * matches the mode. If the type does not match, the defaults declared above are kept. Locked
     * content gets the lock image decoded from resources instead of a loaded thumbnail. With a
     * null URL, neither branch touches thumbImage.
     */
    protected void setThumbnail(int position, boolean isAutoLogin) {
        
        if(item != null) {
            
            String thumbnailUrl = "";
            int ageRestrictionType = 0;
            boolean thumbnailEnforceVisibility = false;
            boolean downloadExists = false;
            
            //그룹 모드인 경우
            if(isGroupMode()) {

                if(item instanceof LibraryGroupItem) {
                    LibraryGroupItem groupItem = (LibraryGroupItem)item;

                    thumbnailUrl = groupItem.getThumbnailUrl();
                    ageRestrictionType = groupItem.getAgeRestrictionType();
                    thumbnailEnforceVisibility = groupItem.getThumbnailEnforceVisibleYn();
                    downloadExists = groupItem.existDownloadedFile();
                    
                }

            } else {

                if(item instanceof LibraryItem) {
                    LibraryItem contentItem = (LibraryItem)item;

                    thumbnailUrl = contentItem.getThumbnailUrl();
                    ageRestrictionType = contentItem.getAgeRestrictionType();
                    thumbnailEnforceVisibility = contentItem.getThumbnailEnforceVisibleYn();
                    downloadExists = contentItem.existDownloadedFile();
                }
            }

            if(MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                //잠금 컨텐츠는 썸네일 이미지를 잠금 이미지로 대체
                thumbImage.setLocalImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(),
                        MyLibraryContentsLockManager.getInstance().getTitleImage(item.getContentId())));
            } else {
                if(thumbnailUrl != null) {
                    setThumbnail(thumbnailUrl, position,
                            (new AgeRestrictionChecker(ageRestrictionType, true)).isAgeRestriction(isAutoLogin),
                            thumbnailEnforceVisibility, downloadExists);
                }
            }
        }
    }

        /**
         * showPeriodText is cleared first in both branches, and the text helpers may set it again.
         * In group mode the cover is first set undimmed for the group's count, and
         * setGroupRemainingPeriodText may then dim it when every entry is invalid.
         */
        protected void setSubTitle() {

        if(item != null) {
                    
            if(mViewOption.isGrid() == false) {
                setAuthorName();
            }
            //그룹 모드인 경우
            if(isGroupMode()) {
                showPeriodText = false;
                if(item instanceof LibraryGroupItem) {
                    LibraryGroupItem groupItem = (LibraryGroupItem)item;
                    
                    int count = groupItem.getCount();

                    setThumbnailDisable(false, count);
                    setCountText(groupItem.getSerialYn(), count);
                    
                    setGroupRemainingPeriodText();
                }

            } else {

                showPeriodText = false;
                setRemainingPeriodText();
            }
            if (showPeriodText) {
                periodText.setVisibility(View.VISIBLE);
           } else {
               periodText.setVisibility(View.GONE);
           }
        }
    }
        

    /**
     * 	그룹 모드에서 만료 기간 타입의 텍스트 설정 . 
     **/
    protected void setGroupRemainingPeriodText() {

        // Only groups proceed; anything else returns early.
        if (item == null || item instanceof LibraryGroupItem == false) {
            return;
        }

        LibraryGroupItem groupItem = (LibraryGroupItem)item;

        boolean isAllInvalid = groupItem.isAllInvalidContents();
        boolean isExpedition = groupItem.getExperienceEditionYn();

        // A group that is neither a trial edition nor fully invalid gets no period text.
        if (isAllInvalid == false && isExpedition == false) {
            return;
        }

        if (isExpedition == true) {
            setExperienceEditionText();
        }

        // When a group is both a trial edition and fully invalid, the expired text written here
        // replaces the trial text.
        if (isAllInvalid == true) {
            // 모든 컨텐츠가 디스에이블 상태이면
            setThumbnailDisable(true, groupItem.getCount());
            setExpiredText();
        }
    }


    /**
     * 만료 기간 타입의 텍스트 설정
     **/
    private void setRemainingPeriodText() {

        // Only content items proceed. getTextStatus must not return null, since switching on a
        // null enum throws NullPointerException.
        if (item == null || item instanceof LibraryItem == false) {
            return;
        }

        LibraryItem libraryItem = (LibraryItem)item;

        LibraryItem.DownloadItemTextStatus textStatus = libraryItem.getTextStatus();

        switch (textStatus) {

            case MYLIBRARY:
                setMyLibraryRemainingPeriodText(libraryItem.getLibraryData());
                break;

            case REMAINING_PERIOD:
                setExpiredTimeText(libraryItem.getRemainingPeriod());
                break;

            case EXPIRED:
                // Outside group mode the count argument is ignored, so 0 only fills the parameter.
                setThumbnailDisable(true, 0);
                setExpiredText();
                break;

            case EVERLASTING:
                if (libraryItem.getExperienceEditionYn() == true && StringUtils.isEbookServiceType(libraryItem.getServiceType()) == true) {
                    setExperienceEditionText();
                }
                break;

            default:
                break;
        }

    }

    /**
     * 만료 기간 타입의 텍스트 설정 중 내서재 (대여/소장) 텍스트.
     **/
    protected void setMyLibraryRemainingPeriodText(MyLibraryData item) {

        // The parameter hides the item field. Each case also sets the cover dimming: EVERLASTING
        // and REMAINING are undimmed, while EXPIRED and OHTER_USER are dimmed. A status not listed
        // leaves text and cover unchanged.
        switch (item.getRemainingTime()) {

            case EVERLASTING:
                
                if (item.isExperienceYn() == true && StringUtils.isEbookServiceType(item.getServiceType()) == true) {
                    setExperienceEditionText();
                }
                setThumbnailDisable(false, 0);
                break;

            case REMAINING:
                setRemainingTime(item);
                setThumbnailDisable(false, 0);
                break;

            case EXPIRED:
                setExpiredText();
                setThumbnailDisable(true, 0);
                break;

            case OHTER_USER:
                setOtherUserText();
                setThumbnailDisable(true, 0);
                break;

            default:
                break;
        }

    }
        
    /**
     *  reimaining 시간 설정
     **/
    public void setRemainingTime(MyLibraryData item) {

        // The time left is the expiry time minus the current time from CurrentTimeHelper. For
        // example, an expiry 90,000 ms ahead passes 90000 to the formatter. A past expiry gives a
        // negative value, which is passed on unchanged.
        if(item != null) {
            long diffTime = item.getExpiredDate();
            diffTime -= CurrentTimeHelper.getInstance().getCurrentMillis();
            periodText.setText(setRemainingTimeText(diffTime));
            showPeriodText = true;
        }

    }
        
    /**
     * 남은 시간 부분에 대한 문자를 설정한다.
     **/
    protected String setRemainingTimeText(long diffTime) {
                
        // Builds "[label ]<time> <remained>": list rows get the rent-period label and a space in
        // front, while grid rows omit them.
        Resources res = getResources();
        StringBuilder text = new StringBuilder();
        
        if(mViewOption.isGrid() == false) {
            text.append(res.getString(R.string.download_item_text_rent_period));
            text.append(" ");
        }
        
        text.append(StringUtils.getTimesString(diffTime));
        text.append(" ");
        text.append(res.getString(R.string.remained));
                
        return text.toString();
    }
    
    
    /**
     * 남은 기간에 대한 정보를 설정한다.
     **/
    public void setExpiredTimeText(long diffTime) {

        // Besides the sentinel, only values of 0 or more write text. Any other negative value
        // leaves periodText and showPeriodText untouched.
        Resources res = getResources();
        StringBuilder text = new StringBuilder();

        // -2099: 체험판 표시용 값
        if (diffTime == -2099L) {
            if (item instanceof LibraryItem) {
                LibraryItem contentItem = (LibraryItem)item;
                if (contentItem.getExperienceEditionYn() == true && StringUtils.isEbookServiceType(contentItem.getServiceType()) == true) {
                    setExperienceEditionText();
                }
            }
        } else if (diffTime >= 0) {
            if (mViewOption.isGrid() == false) {
                text.append(res.getString(R.string.download_item_text_download_period));
                text.append(" ");
            } else {
                // Grid rows show a download icon instead of the text label. It is looked up on
                // each call and nothing here hides it again.
                ImageView iconDownloadImage = (ImageView)findViewById(R.id.grid_item_sub_down_image);
                iconDownloadImage.setVisibility(View.VISIBLE);
            }

            text.append(StringUtils.getTimesString(diffTime));
            text.append(" ");
            text.append(res.getString(R.string.remained));
            periodText.setText(text.toString());
            showPeriodText = true;
        }
    }

    /**
     * 체험판일 경우 설정한다.
     **/
    public void setExperienceEditionText() {

        
        // Sets showPeriodText as well as the text, so setSubTitle will make periodText visible.
        Resources res = getResources();
        periodText.setText(res.getString(R.string.exp_edition));
        showPeriodText = true;
    }
    
    /**
     * 만료됐을 경우 설정한다.
     **/
    public void setExpiredText() {
                
        Resources res = getResources();
        periodText.setText(res.getString(R.string.download_item_text_expired_time));
        showPeriodText = true;
    }
    
    /**
     * 다른 유저 설정한다.
     **/
    private void setOtherUserText() {
                
        Resources res = getResources();
        periodText.setText(res.getString(R.string.download_item_text_another_user));
        showPeriodText = true;
    }
    
    
    /**
     * Only content items with MYLIBRARY text status get an icon. Group items and other statuses
     * are left as they are.
     */
    protected void setMarkIcon() {

        if (item != null && item instanceof LibraryItem) {
            LibraryItem cItem = (LibraryItem)item;

            if (cItem.getTextStatus() == LibraryItem.DownloadItemTextStatus.MYLIBRARY) {
                setLibraryBookmarkIcon(cItem);
            }

        }
    }
        
    /**
     * 내 서재의 BM, NEW ICON을 표시한다.
     **/
    private void setLibraryBookmarkIcon(LibraryItem item) {

        if (item != null) {
            MyLibraryData myLibData = item.getLibraryData();

            if (myLibData != null) {

                // Read status 0 shows the new icon and 1 shows the bookmark icon. Any other value
                // sets neither, and nothing here clears an icon set earlier.
                switch (myLibData.getReadStatus()) {

                    case 0:
                        setNewIcon();
                        break;

                    case 1:
                        setBookmarkIcon();
                        break;
                }
            }
        }
    }
        
    
    /**
     * Hooks that subclasses must supply. setCountText is called from setSubTitle with the group's
     * serial flag and entry count.
     */
    abstract public void setCountText(boolean serialYn, int count);
    abstract public void updateStatus();
    
    abstract protected void setNewIcon();
    abstract protected void setBookmarkIcon();
    
    /**
     * dividerImage exists only in rows built in list mode, so call this and setListDividerDrawable
     * only on those rows.
     */
    public void setDividerColor(int color) {
        dividerImage.setBackgroundColor(color);
    }
    
    public void setListDividerDrawable(Drawable drawable) {
        dividerImage.setBackgroundDrawable(drawable);
    }
    
    /**
     * Group mode passes the count on, so groups of two or more get the plural cover. Otherwise the
     * count is dropped and the single cover is used.
     */
    protected void setThumbnailDisable(boolean isDisable, int count) {
        if(isGroupMode()) {
            setGroupThumbnailDisable(mViewOption.getLibraryViewType(), isDisable, count);
        } else {
            setThumbnailDisable(mViewOption.getLibraryViewType(), isDisable);
        }
    }
    
    public boolean isGroupMode() {
        return mViewOption.isGroup();
    }
    
    /**
     * Returns null when the item's type does not match the current mode, and updateButtonState
     * then changes nothing.
     */
    private LibraryItem.DownloadItemButtonStatus getButtonStatus() {
        
        LibraryItem.DownloadItemButtonStatus btnStatus = null;;
        
        if(isGroupMode()) {
            
            if(item instanceof LibraryGroupItem) {
                LibraryGroupItem groupItem = (LibraryGroupItem)item;
                
                btnStatus = groupItem.getButtonStatus();
            }
            
        } else {
            
            if(item instanceof LibraryItem) {
                LibraryItem contentItem = (LibraryItem)item;
                
                btnStatus = contentItem.getButtonStatus();
            }
        }
        
        return btnStatus;
    }
    
    /**
     * Only a group in group mode reports its entry count. Every other case returns 0, which the
     * count < 2 checks treat as a single item.
     */
    private int getCount() {
        
        int count = 0;;
        
        if(isGroupMode()) {
            
            if(item instanceof LibraryGroupItem) {
                LibraryGroupItem groupItem = (LibraryGroupItem)item;
                
                count = groupItem.getCount();
            }
            
        } else {
            count = 0;
        }
        
        return count;
    }



    
}
