/*
 * Builds the header of a title's detail screen for a multi-volume list. fillContent takes a
 * DetailContent and fills in the title, the authors, the genre and publisher, the volume counts,
 * the star score, the thumbnail, the preview button, the download text and a coming-soon balloon,
 * then hands over to the base view's fillContent. The stored detailContent is shared state:
 * setBuyAllBtnText, setSeeFirstVolumeButton and requestTitleThumbnail all read it, so fillContent
 * must first run with usable content. The buy-all, download-all and cancel-all buttons are shown
 * one at a time through setVisibleButton.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.utils.DebugLogger;

public class TitleEndBookInfoListHeaderView extends TitleEndBookInfoHeaderBaseView {
    private static final String TAG = "TitleEndBookInfoListHeaderView";

    /**
     * Public aliases of the layout's button ids, used as case labels in setVisibleButton so
     * callers can pick a button without touching R directly.
     */
    public static final int BTNID_BUY_ALL = R.id.title_end_btn_buy_all;
    public static final int BTNID_DOWNLOAD_ALL = R.id.title_end_btn_download_all;
    public static final int BTNID_CANCEL_ALL = R.id.title_end_btn_cancel_all;
    public static final int BTNID_PREVIEW = R.id.title_end_btn_preview;

    private View hdIcon;
    private View hdIconBg;
    /**
     * Null until fillContent accepts content; every method that reads it dereferences it directly
     * and would throw before then.
     */
    protected DetailContent detailContent;

    private TextView authorTextView;
    private TextView genreTextView, publisherTextView;
    private TextView totalVolumeTextView1, totalVolumeTextView2;

    private TextView mainTitleView;
    private Button buyAllBtn;
    private Button downloadAllBtn;
    private Button seeFirstVolBtn;
    private Button cancelAllBtn;
    private Button previewBtn;
    private FrameLayout previewParentBtn;
    private View buttonSpace;
    
    private View reviewBtnTextBalloon;

    public TitleEndBookInfoListHeaderView(Context context) {
        super(context);
        init();
    }

    public TitleEndBookInfoListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_title_end_book_info_comic_2v;
    }

    /**
     * Called right after the base constructor, so the layout with these ids must already be
     * attached by then. It also assigns several fields declared in the base view
     * (starScoreTextView, giveStarScoreBtn, giveStarScoreDisableBtn, reviewBtn, likeItBtn).
     */
    private void init() {
        hdIcon = findViewById(R.id.hd_icon);
        hdIconBg = findViewById(R.id.hd_icon_bg);
        mainTitleView = (TextView) findViewById(R.id.title_end_main_title);
        authorTextView = (TextView) findViewById(R.id.title_end_sub_title);
        starScoreTextView = (TextView) findViewById(R.id.title_end_star_score);
        genreTextView = (TextView) findViewById(R.id.title_end_sub_genre_info);
        publisherTextView = (TextView) findViewById(R.id.title_end_sub_publisher_info);
        totalVolumeTextView1 = (TextView) findViewById(R.id.title_end_sub_volume_info1);
        totalVolumeTextView2 = (TextView) findViewById(R.id.title_end_sub_volume_info2);
        buyAllBtn = (Button) findViewById(R.id.title_end_btn_buy_all);
        downloadAllBtn = (Button) findViewById(R.id.title_end_btn_download_all);
        cancelAllBtn = (Button) findViewById(R.id.title_end_btn_cancel_all);
        previewBtn = (Button) findViewById(R.id.title_end_btn_preview);
        previewParentBtn = (FrameLayout) findViewById(R.id.title_end_btn_preview_parent);
        giveStarScoreBtn = (Button) findViewById(R.id.title_end_give_star_score_btn);
        giveStarScoreDisableBtn = (Button) findViewById(R.id.title_end_give_star_score_disable_btn);
        seeFirstVolBtn = (Button) findViewById(R.id.see_first_volume);
        buttonSpace = findViewById(R.id.buttons_space);
        
        reviewBtn = (Button) findViewById(R.id.title_end_book_review);
        likeItBtn = (Button) findViewById(R.id.title_end_like_it);
        reviewBtnTextBalloon = findViewById(R.id.review_btn_text_balloon);
    }

    /**
     * Shows exactly one of buy-all, download-all or cancel-all and hides the other two. Any other
     * id, BTNID_PREVIEW included, matches no case and changes nothing.
     */
    public void setVisibleButton(int id) {

        switch (id) {
        case BTNID_BUY_ALL:
            buyAllBtn.setVisibility(View.VISIBLE);
            downloadAllBtn.setVisibility(View.GONE);
            cancelAllBtn.setVisibility(View.GONE);
            break;
        case BTNID_DOWNLOAD_ALL:
            buyAllBtn.setVisibility(View.GONE);
            downloadAllBtn.setVisibility(View.VISIBLE);
            cancelAllBtn.setVisibility(View.GONE);
            break;
        
        case BTNID_CANCEL_ALL:
            buyAllBtn.setVisibility(View.GONE);
            downloadAllBtn.setVisibility(View.GONE);
            cancelAllBtn.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * The listener is stored before the null check, so it is kept even when the content or its
     * volume list is null. In that case the method returns early and super.fillContent is never
     * reached.
     */
    @Override
    public void fillContent(DetailContent detailContent, PurchaseMode purchaseMode, boolean isAllFree, OnLoadBookCoverImage onLoadBookCoverImage) {
        this.onLoadBookCoverImage = onLoadBookCoverImage;

        if (detailContent == null || detailContent.contentDataList == null) {
            return;
        }

        setLastGenre(detailContent.content.serviceType, detailContent.content.genreNo);
        // Must be assigned before requestTitleThumbnail below, because the overriding
        // requestTitleThumbnail reads this field rather than taking a parameter.
        this.detailContent = detailContent;
        // The total comes from the size of the volume list, while the free count is a separate
        // server field, so the two can disagree. For example, 10 listed volumes with 3 free.
        final int totalCount = detailContent.contentDataList.size();
        final int freeCount = detailContent.content.freeVolumeCount;
        // A title counts as mobile-only only when the mobile flag is set and the PC flag is not.
        final boolean isMobileOnly = detailContent.mobileServiceYn && !detailContent.pcServiceYn;
        setHDIcon(detailContent.content.qualityLevelType);
        setMainTitle(mainTitleView, detailContent.content.title, detailContent.content.ageRestrictionType, isMobileOnly);
        setAuthour(detailContent.content.writingAuthor, detailContent.content.pictureAuthor);
        setGenreAndPublisherText(detailContent.content.genreName, detailContent.content.publishCompany);
        setTotalVolumeInfoText(totalCount, freeCount, detailContent.terminationYn, detailContent.serialYn);
        setStarScore(detailContent.content.getPoint());
        setEnabledStarRatingButton(!detailContent.content.getPointYn(), detailContent.content.serviceType);
        requestTitleThumbnail();
        setPreviewButton(detailContent, totalCount, freeCount);

        if (detailContent.serialYn) {
            downloadAllBtn.setText(R.string.end_btn_serial_download);
        } else {
            downloadAllBtn.setText(R.string.end_btn_download);
        }
        
        // Passed on to the base fillContent so it knows whether the review balloon is currently
        // showing.
        boolean visibleTextBalloon = false;
        if(detailContent.comingSoonInfo.isComingSoonContents) {
            ((TextView)reviewBtnTextBalloon).setText(detailContent.comingSoonInfo.comingSoonReviewMessage);
            reviewBtnTextBalloon.setVisibility(View.VISIBLE);
            visibleTextBalloon = true;
        } else {
            reviewBtnTextBalloon.setVisibility(View.GONE);
        }
        
        super.fillContent(detailContent, purchaseMode, isAllFree, onLoadBookCoverImage, visibleTextBalloon);
    }

    private void setPreviewButton(DetailContent detailContent, final int vCount, final int freeCount) {
        // Preview is offered only when at least one volume is not free and the content allows
        // preview. With 10 volumes and 10 free, the preview area is hidden even if preview is
        // allowed.
        if(vCount != freeCount  && detailContent.isPreviewYn()){
            previewParentBtn.setVisibility(View.VISIBLE);
        }else{
            previewParentBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestTitleThumbnail() {
        super.requestTitleThumbnail(detailContent.content.thumbnailImageUrl, detailContent.content.backgroundImageUrl);
    }

    @Override
    public void setEnabledStarRatingButton(boolean enabled, String serviceType) {
        super.setEnabledStarRatingButton(enabled, serviceType);
    }

    /**
     * Line one always gets the localized total text, the formatted count and a bracketed
     * complete/not-complete marker. Line two depends on the free count. For 10 volumes with 3
     * free, not serial, line two shows the free-count format with 3. With 0 free, line two is not
     * touched and the divider becomes INVISIBLE, so it keeps its space.
     */
    private void setTotalVolumeInfoText(final int totalVolumeCount, final int freeVolumeCount, final boolean terminationYn, boolean serialYn) {
    	String strTotalVolume;
    	String strFreeVolume;
    	if (serialYn) {
    		strTotalVolume = String.format(getResources().getString(R.string.volume_fmt_serial), totalVolumeCount);
        	strFreeVolume = String.format(getResources().getString(R.string.serial_free_volume_cnt_fmt), freeVolumeCount);
    	} else {
	        strTotalVolume = String.format(getResources().getString(R.string.volume_fmt), totalVolumeCount);
	        strFreeVolume = String.format(getResources().getString(R.string.free_volume_cnt_fmt), freeVolumeCount);
    	}
        String strTerminationYn;
        if (terminationYn) {
            strTerminationYn = getResources().getString(R.string.bracket_start) + getResources().getString(R.string.complete) + getResources().getString(R.string.bracket_end);
        } else {
            strTerminationYn = getResources().getString(R.string.bracket_start) + getResources().getString(R.string.not_complete) + getResources().getString(R.string.bracket_end);
        }

        if (freeVolumeCount > 0) {
            findViewById(R.id.sub_volume_info_divider).setVisibility(View.VISIBLE);
            // When every volume is free, the all-free text replaces the free count. This branch
            // reads serialYn from the field; fillContent sets the field before calling, so it
            // matches the serialYn parameter.
            if (freeVolumeCount == totalVolumeCount) {
                totalVolumeTextView1.setText(getResources().getString(R.string.total) + " " + strTotalVolume + strTerminationYn);
            	if (detailContent.serialYn) {
            		totalVolumeTextView2.setText(getResources().getString(R.string.end_btn_serial_all_free));
            	} else {
            		totalVolumeTextView2.setText(getResources().getString(R.string.end_btn_all_free));
            	}
            } else {
                totalVolumeTextView1.setText(getResources().getString(R.string.total) + " " + strTotalVolume + strTerminationYn);
                totalVolumeTextView2.setText(strFreeVolume);
            }
        } else {
            totalVolumeTextView1.setText(getResources().getString(R.string.total) + " " + strTotalVolume + strTerminationYn);
            findViewById(R.id.sub_volume_info_divider).setVisibility(View.INVISIBLE);
        }
    }

    private void setGenreAndPublisherText(String genreName, String publishCompany) {
        genreTextView.setText(genreName);
        publisherTextView.setText(publishCompany);
    }

    /**
     * Both names are trimmed, so neither may be null. Empty names are dropped, and equal names are
     * shown once. For example, writer "A " and painter "B" give "A, B", while writer "A" and
     * painter " A" give "A".
     */
    private void setAuthour(String writingAuthor, String pictureAuthor) {
        if (TextUtils.isEmpty(writingAuthor.trim()) && TextUtils.isEmpty(pictureAuthor.trim())) {
            authorTextView.setText("");
        } else if (TextUtils.isEmpty(writingAuthor.trim())) {
            authorTextView.setText(pictureAuthor.trim());
        } else if (TextUtils.isEmpty(pictureAuthor.trim())) {
            authorTextView.setText(writingAuthor.trim());
        } else if (pictureAuthor.trim().equals(writingAuthor.trim())) {
            authorTextView.setText(pictureAuthor.trim());
        } else {
            authorTextView.setText(writingAuthor.trim() + ", " + pictureAuthor.trim());
        }
    }

    /**
     * Only ever makes the HD icon and its background visible; for any other quality value it
     * leaves them as they were.
     */
    private void setHDIcon(String qualityLevelType) {
        if (ComicImageQuality.HIGH.toString().equals(qualityLevelType)) {
            hdIcon.setVisibility(View.VISIBLE);
            hdIconBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs detailContent from fillContent. In both lending and everlasting modes an all-free
     * title gets the same all-free text; otherwise it gets the rent or buy-all text, in serial or
     * non-serial form. Any other purchase mode leaves the text unchanged.
     */
    public void setBuyAllBtnText(final PurchaseMode purchaseMode, final boolean isAllFree) {
        if (purchaseMode == PurchaseMode.LENDING_MODE) {
            if (isAllFree) {
                if (detailContent.serialYn) {
                    buyAllBtn.setText(R.string.end_btn_serial_all_free);
                } else {
                    buyAllBtn.setText(R.string.end_btn_all_free);
                }
            } else {
                if (detailContent.serialYn) {
                    buyAllBtn.setText(R.string.end_btn_serial_rent);
                } else {
                    buyAllBtn.setText(R.string.end_btn_rent);
                }
            }
        } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
            if (isAllFree) {
                if (detailContent.serialYn) {
                    buyAllBtn.setText(R.string.end_btn_serial_all_free);
                } else {
                    buyAllBtn.setText(R.string.end_btn_all_free);
                }
            } else {
                if (detailContent.serialYn) {
                    buyAllBtn.setText(R.string.end_btn_serial_buy_all);
                } else {
                    buyAllBtn.setText(R.string.end_btn_buy_all);
                }
            }
        }
    }

    /**
     * Only the preview, buy-all and cancel-all ids are handled; the download-all id and any other
     * id are ignored.
     */
    public void setEnabledButton(int id, boolean isEnabled) {
        switch (id) {
        case R.id.title_end_btn_preview:
            previewBtn.setEnabled(isEnabled);
            break;
        case R.id.title_end_btn_buy_all:
            buyAllBtn.setEnabled(isEnabled);
            break;
        
        case R.id.title_end_btn_cancel_all:
            cancelAllBtn.setEnabled(isEnabled);
            break;
        }
    }

    /**
     * Because && binds tighter than ||, the hide condition reads like this. Hide if the button
     * status is not standby, downloaded or before-download; or if the purchase status is
     * NOT_LEND_OR_BUY; or if the first volume is neither free to lend nor free to buy. Free to
     * lend means lending mode, lending possible and a lend fee of 0. Free to buy means everlasting
     * mode, not currently LENDING, buying possible and a buy fee of 0. For example, lending mode,
     * lend possible, fee 0 and status BEFORE_DOWNLOAD shows the button.
     */
    public void setSeeFirstVolumeButton(final TitleEndItem firstItem, final boolean isSerial) {

        // Reads detailContent, so this also requires fillContent to have run first.
        DebugLogger.d(TAG , "setSeeFirstVolumeButton detailContent.content.freeVolumeCount=" + detailContent.content.freeVolumeCount
                + ", firstItem.getButtonStatus()=" + firstItem.getButtonStatus()
                + ", firstItem.getPurchaseStatus=" + firstItem.getPurchaseStatus());

        // Shown only when the first volume can be lent or bought for free in the current mode
        if (TitleEndItem.TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY != firstItem.getButtonStatus()
                && TitleEndItem.TitleEndItemButtonStatus.DOWNLOADED != firstItem.getButtonStatus()
                && TitleEndItem.TitleEndItemButtonStatus.BEFORE_DOWNLOAD != firstItem.getButtonStatus()
            || firstItem.getPurchaseStatus() == TitleEndItem.TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY
                || (firstItem.getPurchaseMode() != PurchaseMode.LENDING_MODE || !firstItem.getContentData().isLendPossible || firstItem.getContentData().lendFee != 0)
                    && (firstItem.getPurchaseMode() != PurchaseMode.EVERLASTING_MODE || firstItem.getPurchaseStatus() == TitleEndItem.TitleEndItemPurchaseStatus.LENDING
                    || !firstItem.getContentData().isBuyPossible || firstItem.getContentData().buyFee != 0)) {
            seeFirstVolBtn.setVisibility(View.GONE);
            // The spacer is hidden and shown together with the button, so no empty gap is left
            // when the button is gone.
            buttonSpace.setVisibility(View.GONE);
        } else {
            if (isSerial) {
                seeFirstVolBtn.setText(getResources().getString(R.string.see_first_volume_serial));
            } else {
                seeFirstVolBtn.setText(getResources().getString(R.string.see_first_volume));
            }
            seeFirstVolBtn.setVisibility(View.VISIBLE);
            buttonSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null whenever the button is not VISIBLE, so callers must check for null before using
     * it.
     */
    public View getSeeFirstVolumeButton() {
        if (seeFirstVolBtn.getVisibility() == View.VISIBLE) {
            return seeFirstVolBtn;
        } else {
            return null;
        }
    }
}
