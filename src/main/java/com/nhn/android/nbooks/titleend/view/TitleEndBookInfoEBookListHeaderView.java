/*
 * Fills an e-book detail header from a DetailContent and a TitleEndItem: title, subtitle, author
 * line, star score, genre and publisher row, publish date, size and age row, the price or free
 * notice, reward rates and the action button for the item's state. The constructors bind every
 * child view once through init. setTitleEndItem must come before fillContent, which reads the item
 * for its free check and button status. fillContent stores the content that setVisibleButton,
 * setPurchaseMode and requestTitleThumbnail read later, so those need a fill that got past its
 * null check. Callers then drive download state through setVisibleButton, setProgress and
 * setEnabledButton.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.titleend.TitleEndItem.TitleEndItemButtonStatus;
import com.nhn.android.nbooks.titleend.TitleEndItem.TitleEndItemPurchaseStatus;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TitleEndBookInfoEBookListHeaderView extends TitleEndBookInfoHeaderBaseView {

    /**
     * Action ids shared by setVisibleButton and setEnabledButton. setVisibleButton handles every
     * id except BTNID_PREVIEW. setEnabledButton handles only BUY, DOWNLOAD, CANCEL and PREVIEW.
     * Any other id reaches a default branch and changes nothing.
     */
    public static final int BTNID_BUY = 0;
    public static final int BTNID_DOWNLOAD = 1;
    public static final int BTNID_STANDBY_DOWNLOAD = 2;
    public static final int BTNID_DOWNLOADING = 3;
    public static final int BTNID_CANCEL = 4;
    public static final int BTNID_PREVIEW = 5;
    public static final int BTNID_READ = 6;
    public static final int BTNID_READ_ON_FREE = 7;

    private static final String TAG = TitleEndBookInfoEBookListHeaderView.class
            .getName();

    private TextView mainTitleView;
    private TextView subTitleView;

    private TextView contentAuthor;
    private TextView writeText;
    private ImageView contentDivider;
    private TextView contentTranslator;
    private TextView translateText;

    private View genreAndPublisherCompanyLayout;
    private TextView genreView;
    private View dividerForGenreAndPublisherCompany;
    private TextView publisherCompanyTextView;

    private View publishDateAndFileSizeLayout;
    private TextView publishDateView;
    private View dividerForPublishDateAndFileSize;
    private TextView fileSizeView;
    private View dividerForFileSizeAndAgeRestriction;
    private TextView ageRestrictionView;

    private TextView contentDiscountedPriceView;
    private TextView contentCostPriceView;
    private TextView contentDiscountRateView;
    private LinearLayout perDiscountLayout;

    private ImageView naverPayImg;
    private TextView mileageNaver;
    private TextView mileageNaverNumberPercent;
    private TextView mileagePlus;
    private TextView mileageAdd;
    private TextView mileageAddNumberPercent;
    private TextView mileageSave;

    private LinearLayout mileageLayout;

    private TextView expFreeInfoView;

    private Button buyBtn;

    private Button downloadBtn;

    private Button cancelDownloadBtn;

    private Button previewBtn;
    private FrameLayout previewParentBtn;

    private Button readBtn;

    private Button readOnFreeBtn;

    private ProgressBar progBar;
    private TextView progText;

    /**
     * Set only by fillContent, and only after its null check passes. It stays null until then, so
     * BTNID_BUY and the thumbnail request need a successful fill first.
     */
    private DetailContent detailContent;

    /**
     * Groups thousands and drops decimals, so 12500 becomes "12,500", with the default locale's
     * grouping character.
     */
    private DecimalFormat df;

    /**
     * Read without a null check by fillContent, setPreviewButton and isFree, so setTitleEndItem
     * must be called before fillContent.
     */
    private TitleEndItem mItem;

    /**
     * Both constructors end with init, so the view fields are bound once, before any fill or
     * button call.
     */
    public TitleEndBookInfoEBookListHeaderView(Context context) {
        super(context);
        init();
    }

    public TitleEndBookInfoEBookListHeaderView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setTitleEndItem(TitleEndItem item) {
        this.mItem = item;
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout id the base class asks for through this hook.
        return R.layout.v2_title_end_book_info_ebook;
    }

    /**
     * Binds each view field by id. It also assigns starScoreTextView, giveStarScoreBtn and
     * giveStarScoreDisableBtn, which are not declared here and so come from the base class.
     */
    private void init() {

        mainTitleView = (TextView) findViewById(R.id.title_end_main_title);
        subTitleView = (TextView) findViewById(R.id.title_end_sub_title);

        contentAuthor = (TextView) findViewById(R.id.ContentAuthor);
        writeText = (TextView) findViewById(R.id.WriteText);
        contentDivider = (ImageView) findViewById(R.id.ContentDivider);
        contentTranslator = (TextView) findViewById(R.id.ContentTranslator);
        translateText = (TextView) findViewById(R.id.TranslateText);

        starScoreTextView = (TextView) findViewById(R.id.title_end_star_score);

        genreAndPublisherCompanyLayout = findViewById(R.id.genre_publisher_company_container);
        genreView = (TextView) findViewById(R.id.title_end_genre);
        dividerForGenreAndPublisherCompany = findViewById(R.id.title_end_divider_genre_and_publisher_company);
        publisherCompanyTextView = (TextView) findViewById(R.id.title_end_publisher_company);

        publishDateAndFileSizeLayout = findViewById(R.id.publish_date_and_filesize_container);
        publishDateView = (TextView) findViewById(R.id.title_end_publish_date);
        dividerForPublishDateAndFileSize = findViewById(R.id.title_end_divider_for_publish_date_and_file_size);
        fileSizeView = (TextView) findViewById(R.id.title_end_file_size);
        dividerForFileSizeAndAgeRestriction = findViewById(R.id.title_end_divider_for_file_size_and_age_restriction);
        ageRestrictionView = (TextView) findViewById(R.id.title_end_age_restriction);

        contentDiscountedPriceView = (TextView) findViewById(R.id.title_end_lending_fee);
        contentCostPriceView = (TextView) findViewById(R.id.title_end_lending_cost_price);
        contentDiscountRateView = (TextView) findViewById(R.id.title_end_per_discount);
        perDiscountLayout = (LinearLayout) findViewById(R.id.title_end_per_discount_layout);

        naverPayImg = (ImageView) findViewById(R.id.title_end_naver_pay_img);

        mileageNaver = (TextView) findViewById(R.id.title_end_mileage_naver);
        mileageNaverNumberPercent = (TextView) findViewById(R.id.title_end_mileage_naver_numberpercent);
        mileagePlus = (TextView) findViewById(R.id.title_end_mileage_plus);
        mileageAdd = (TextView) findViewById(R.id.title_end_mileage_add);
        mileageAddNumberPercent = (TextView) findViewById(R.id.title_end_mileage_add_numberpercent);
        mileageSave = (TextView) findViewById(R.id.title_end_mileage_save);

        mileageLayout = (LinearLayout) findViewById(R.id.title_end_mileage_layout);

        expFreeInfoView = (TextView)findViewById(R.id.exp_free_edition_price_info_text);

        buyBtn = (Button) findViewById(R.id.title_end_btn_buy);
        downloadBtn = (Button) findViewById(R.id.title_end_btn_download);
        cancelDownloadBtn = (Button) findViewById(R.id.title_end_btn_cancel_download);
        previewBtn = (Button) findViewById(R.id.title_end_btn_preview);
        previewParentBtn = (FrameLayout)findViewById(R.id.title_end_btn_preview_parent);
        readBtn = (Button) findViewById(R.id.title_end_btn_read);

        readOnFreeBtn = (Button) findViewById(R.id.title_end_btn_read_on_free);

        progBar = (ProgressBar) findViewById(R.id.progress_bar);
        progText = (TextView) findViewById(R.id.progress_text);

        giveStarScoreBtn = (Button) findViewById(R.id.title_end_give_star_score_btn);
        giveStarScoreDisableBtn = (Button) findViewById(R.id.title_end_give_star_score_disable_btn);

        // One formatter is reused by every price setter.
        df = new DecimalFormat("#,##0");
    }

    /**
     * Each id leaves at most one action control showing; BTNID_DOWNLOADING shows only the progress
     * bar and text. The preview button is never touched here. The cancel button is restyled even
     * while hidden, so the next state that shows it starts with the style set here.
     */
    public void setVisibleButton(int id) {
        DebugLogger.d("monday", "ebook setVisibleButton=" + id);
        switch (id) {
        case BTNID_BUY:
            // An experience edition swaps buy for the free-read button. This reads detailContent,
            // so it needs the field stored by fillContent.
            if (detailContent.experienceEditionYn) {
                buyBtn.setVisibility(View.GONE);
                readOnFreeBtn.setVisibility(View.VISIBLE);
            } else {
                buyBtn.setVisibility(View.VISIBLE);
                readOnFreeBtn.setVisibility(View.GONE);
            }
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.GONE);

            // BTNID_BUY and BTNID_CANCEL set background and colour but not the label, so the
            // cancel button keeps the text of the last call that set one.
            cancelDownloadBtn
                    .setBackgroundResource(R.drawable.v2_title_end_greenbar_btn_selector);
            cancelDownloadBtn.setTextColor(getResources().getColor(
                    R.color.white));

            readBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.GONE);
            break;
        case BTNID_DOWNLOAD:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.VISIBLE);
            cancelDownloadBtn.setVisibility(View.GONE);

            cancelDownloadBtn
                    .setBackgroundResource(R.drawable.v2_title_end_greenbar_btn_selector);
            cancelDownloadBtn.setText(R.string.end_btn_standby);
            cancelDownloadBtn.setTextColor(getResources().getColor(
                    R.color.white));

            readBtn.setVisibility(View.GONE);
            readOnFreeBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.GONE);
            break;

        case BTNID_STANDBY_DOWNLOAD:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.VISIBLE);

            cancelDownloadBtn
                    .setBackgroundResource(R.drawable.v2_btn_first_end);
            cancelDownloadBtn.setText(R.string.end_btn_standby);
            cancelDownloadBtn.setTextColor(getResources().getColor(
                    R.color.v2_download_standby_ebook));

            readBtn.setVisibility(View.GONE);
            readOnFreeBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.GONE);
            break;

        case BTNID_DOWNLOADING:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.GONE);

            // While downloading, the cancel button is transparent and blank, and the progress bar
            // and text stand in for it.
            cancelDownloadBtn
                    .setBackgroundResource(R.drawable.transparent);

            cancelDownloadBtn.setText("");
            cancelDownloadBtn.setTextColor(getResources().getColor(
                    R.color.white));

            readBtn.setVisibility(View.GONE);
            readOnFreeBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.VISIBLE);
            break;

        case BTNID_CANCEL:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.VISIBLE);

            cancelDownloadBtn
                    .setBackgroundResource(R.drawable.v2_title_end_greenbar_btn_selector);
            cancelDownloadBtn.setTextColor(getResources().getColor(
                    R.color.white));

            readBtn.setVisibility(View.GONE);
            readOnFreeBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.GONE);
            break;

        case BTNID_READ:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.GONE);

            readBtn.setVisibility(View.VISIBLE);
            readOnFreeBtn.setVisibility(View.GONE);

            setVisibilityProgressBar(View.GONE);
            break;
        case BTNID_READ_ON_FREE:
            buyBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
            cancelDownloadBtn.setVisibility(View.GONE);

            readBtn.setVisibility(View.GONE);
            readOnFreeBtn.setVisibility(View.VISIBLE);

            setVisibilityProgressBar(View.GONE);
            break;

        // BTNID_PREVIEW and unknown ids leave every visibility as it was.
        default:
            break;
        }
    }

    @Override
    public void fillContent(DetailContent detailContent, PurchaseMode purchaseMode, boolean isAllFree, OnLoadBookCoverImage loadBookCoverImage) {

        // The cover loader is stored even when the method returns early below.
        this.onLoadBookCoverImage = loadBookCoverImage;

        // Returns before detailContent is replaced, so a null input leaves the previous content,
        // prices and buttons showing.
        if (detailContent == null || detailContent.contentDataList == null) {
            return;
        }

        setLastGenre(detailContent.content.serviceType, detailContent.content.genreNo);

        // Stored before setPurchaseMode, requestTitleThumbnail and setVisibleButton run, because
        // all three read this field.
        this.detailContent = detailContent;

        setMainTitle(mainTitleView, detailContent.content.title,
                detailContent.content.ageRestrictionType,
                isMobileOnlyContent(detailContent));
        // getSubTitle yields "" or the subtitle in parentheses; setSubTitle hides the view for "".
        setSubTitle(getSubTitle(detailContent).toString());
        setAuthors(detailContent);
        setStarScore(detailContent.content.getPoint());
        // The rating button is enabled when the content's getPointYn is false.
        setEnabledStarRatingButton(!detailContent.content.getPointYn(), detailContent.content.serviceType);

        requestTitleThumbnail();

        setPreviewButton(detailContent);

        // Three mutually exclusive price areas. An experience edition shows its notice and skips
        // setPurchaseMode entirely. A free item shows the free notice. Anything else shows the
        // series price container. setPurchaseMode still runs for free items, filling views that
        // stay hidden.
        if (detailContent.experienceEditionYn) {

            findViewById(R.id.series_price_info_container).setVisibility(View.GONE);
            findViewById(R.id.exp_free_edition_price_info_container).setVisibility(View.VISIBLE);
            expFreeInfoView.setText(R.string.exp_edition);

        } else {

            if (isFree(mItem)) {
                findViewById(R.id.series_price_info_container).setVisibility(View.GONE);
                findViewById(R.id.exp_free_edition_price_info_container).setVisibility(View.VISIBLE);
                expFreeInfoView.setText(R.string.free_edition);
            } else {
                findViewById(R.id.series_price_info_container).setVisibility(View.VISIBLE);
                findViewById(R.id.exp_free_edition_price_info_container).setVisibility(View.GONE);
            }

            setPurchaseMode(purchaseMode);
        }

        // The row is hidden only when both genre and publisher are empty; otherwise the helper
        // fills whichever is present.
        if (TextUtils.isEmpty(detailContent.content.genreName) && TextUtils.isEmpty(detailContent.content.publishCompany)) {
            genreAndPublisherCompanyLayout.setVisibility(View.GONE);
        } else {
            genreAndPublisherCompanyLayout.setVisibility(View.VISIBLE);
            updateGenreNPublishCompanyLayout(detailContent.content.genreName, detailContent.content.publishCompany);
        }

        // Only the first entry's file size is used, so the list is taken to hold at least one
        // entry.
        ContentData contentData = detailContent.contentDataList.get(0);
        // Uses the same three tests as updatePublishDateNFileSizeLayout, so a visible row always
        // has at least one item and that method never sees a count of zero from here.
        if(TextUtils.isEmpty(detailContent.content.publishDate) && contentData.fileSize <= 0 && detailContent.content.ageRestrictionType < 19){
            publishDateAndFileSizeLayout.setVisibility(View.GONE);
        } else {
            publishDateAndFileSizeLayout.setVisibility(View.VISIBLE);
            updatePublishDateNFileSizeLayout(detailContent.content.publishDate, contentData.fileSize, detailContent.content.ageRestrictionType);
        }

        // Reward rates are skipped for free items, so the reward layout keeps whatever visibility
        // it already had.
        if (!isFree(mItem))
            setMileageData(detailContent.defaultMileage,
                detailContent.additionalMileage);

        // Maps the item's button status to an action id. Any other status leaves the buttons
        // untouched here, leaving the caller to set them with setVisibleButton.
        if (mItem.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY) {

            if (isFree(mItem))
                setVisibleButton(BTNID_READ_ON_FREE);
            else
                setVisibleButton(BTNID_BUY);

        } else if (mItem.getButtonStatus() == TitleEndItemButtonStatus.BEFORE_DOWNLOAD) {

            setVisibleButton(BTNID_DOWNLOAD);

        } else if (mItem.getButtonStatus() == TitleEndItemButtonStatus.DOWNLOADED) {

            setVisibleButton(BTNID_READ);

        }

        // The base implementation runs last, after this class has filled its own views, with the
        // same arguments.
        super.fillContent(detailContent, purchaseMode, isAllFree, loadBookCoverImage);
    }

    /**
     * The preview frame is shown only when the item is not free, preview is allowed and the
     * content is not an experience edition. The inner preview button's enabled state is handled
     * separately by setEnabledButton.
     */
    private void setPreviewButton(DetailContent detailContent) {

        if(isFree(mItem)) {
            previewParentBtn.setVisibility(View.GONE);
        } else if(detailContent.isPreviewYn()) {

            if(detailContent.experienceEditionYn) {
                previewParentBtn.setVisibility(View.GONE);
            } else {
                previewParentBtn.setVisibility(View.VISIBLE);
            }
        } else {
            previewParentBtn.setVisibility(View.GONE);
        }

    }

    private void setAuthors(DetailContent detailContent) {
        // Resets the label, divider and second-name views on each fill so an earlier author line
        // cannot leak through; setAuthour turns back on only the ones it needs.
        writeText.setVisibility(GONE);
        contentDivider.setVisibility(GONE);
        contentTranslator.setVisibility(GONE);
        translateText.setVisibility(GONE);

        // A null list hides the whole author row. An empty list still goes through setAuthour,
        // which hides the author text when no name results.
        if (detailContent.authorList == null) {
            ((LinearLayout) findViewById(R.id.ContentAuthorLayout))
                    .setVisibility(GONE);
        } else {
            ((LinearLayout) findViewById(R.id.ContentAuthorLayout))
                    .setVisibility(VISIBLE);
            setAuthour(detailContent.authorList);
        }
    }

    private void setSubTitle(String title) {
        // Null and "" both hide the subtitle view instead of showing an empty line.
        if (title != null && !title.equals("")) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(title);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * An age type of 19 or more adds the age text. With two items, the date divider shows when the
     * date is present, otherwise the divider before the age shows. With three, both show.
     */
    private void updatePublishDateNFileSizeLayout(String date, long fileSize, int ageRestrictionType) {
        // Counts the items present, filling each one's text as it is found; the count then picks
        // the divider layout.
        int countForDivider = 0;
        if(!TextUtils.isEmpty(date)) {
            setPublishDate(date);
            countForDivider++;
        }
        if(fileSize > 0) {
            setFileSize(fileSize);
            countForDivider++;
        }
        if(ageRestrictionType >= 19) {
            setAgeRestriction(ageRestrictionType);
            countForDivider++;
        }

        switch (countForDivider) {
            case 1:
                dividerForPublishDateAndFileSize.setVisibility(View.GONE);
                dividerForFileSizeAndAgeRestriction.setVisibility(View.GONE);
                break;
            case 2:
                // Example: size and age present but no date gives a count of two with an empty
                // date, so only the divider between size and age shows.
                if(!TextUtils.isEmpty(date)) {
                    dividerForPublishDateAndFileSize.setVisibility(View.VISIBLE);
                    dividerForFileSizeAndAgeRestriction.setVisibility(View.GONE);
                } else {
                    dividerForPublishDateAndFileSize.setVisibility(View.GONE);
                    dividerForFileSizeAndAgeRestriction.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                dividerForPublishDateAndFileSize.setVisibility(View.VISIBLE);
                dividerForFileSizeAndAgeRestriction.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    private void updateGenreNPublishCompanyLayout(String genreName, String publishCompany){
        int countForDivider = 0;
        if(!TextUtils.isEmpty(genreName)) {
            setGenre(genreName);
            countForDivider++;
        }
        if(!TextUtils.isEmpty(publishCompany)) {
            setPublisherCompany(publishCompany);
            countForDivider++;
        }
        // The divider separates two items, so it shows only when both genre and publisher were
        // filled.
        if(countForDivider == 2) {
            dividerForGenreAndPublisherCompany.setVisibility(View.VISIBLE);
        } else {
            dividerForGenreAndPublisherCompany.setVisibility(View.GONE);
        }
    }

    /**
     * Free means one of the three FREE purchase statuses. Every other status, including lending or
     * buying states, counts as paid.
     */
    private boolean isFree(TitleEndItem item) {
        boolean isBook = false;

        TitleEndItemPurchaseStatus status = item.getPurchaseStatus();
        if (status == TitleEndItemPurchaseStatus.FREE
                || status == TitleEndItemPurchaseStatus.FREE_EVERLASTING
                || status == TitleEndItemPurchaseStatus.FREE_LENDING) {
            isBook = true;
        }

        return isBook;
    }

    /**
     * True only when the mobile service flag is on and the PC flag is off; setMainTitle receives
     * it.
     */
    private boolean isMobileOnlyContent(DetailContent contentDetail) {
        return contentDetail.mobileServiceYn && !contentDetail.pcServiceYn;
    }

    /**
     * An empty or null subtitle gives "", and "Part 1" gives "(Part 1)".
     */
    private String getSubTitle(DetailContent contentDetail) {

        String sub = "";
        StringBuffer titleBuf = null;
        if (contentDetail.subTitle == null || contentDetail.subTitle.equals(""))
            sub = "";
        else {
            titleBuf = new StringBuffer();
            titleBuf.append('(').append(contentDetail.subTitle).append(')');
            sub = titleBuf.toString();
        }

        return sub;
    }

    /**
     * The strike-through flag is OR-ed into the existing paint flags, so other flags survive and
     * repeated calls change nothing further.
     */
    private void setBuyVolumeCostPrice(int price) {

        contentCostPriceView.setText(df.format(price));

        contentCostPriceView.setPaintFlags(contentCostPriceView.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * The grouped number is followed by the won string resource, so 12500 shows as "12,500" plus
     * that suffix.
     */
    private void setBuyVolumeDiscountPrice(int price) {
        contentDiscountedPriceView
                .setText(String.format("%s" + getResources().getString(R.string.won),
                                df.format(price)));
    }

    /**
     * The first argument is what shows as a percentage, and the second is never read. Zero hides
     * the discount layout. 15 shows "15%", because "%%" in the format yields a literal percent
     * sign.
     */
    private void setDiscount(int price, int discountRate) {
        if (price == 0) {
            perDiscountLayout.setVisibility(View.GONE);
        } else {
            String discountRateStr = String.format("%d%%", price);
            contentDiscountRateView.setText(discountRateStr);
            perDiscountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lending counterpart of the buy setters; both write to the same two price views, so whichever
     * mode was applied last wins.
     */
    private void setLendVolumeDiscountPrice(int price) {
        contentDiscountedPriceView.setText(String.format("%s" + getResources().getString(R.string.won), df.format(price)));
    }

    private void setLendVolumeCostPrice(int price) {
        contentCostPriceView.setText(df.format(price));
        contentCostPriceView.setPaintFlags(contentCostPriceView.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Names for each role come from StringUtils as single strings. The main author view gets the
     * first role's name, and the second role goes into the translator slot with its own label.
     * With a writer, a translator takes that slot, or else the painter does. Without a writer, the
     * painter leads and the translator follows.
     */
    private void setAuthour(ArrayList<Author> authorList) {

        String writerName = StringUtils.getEbookAuthorList(authorList, "WRITER");
        String painterName = StringUtils.getEbookAuthorList(authorList, "PAINTER");
        String translaterName = StringUtils.getEbookAuthorList(authorList, "TRANSLATOR");

        // Stays "" when neither writer nor painter exists. The author text is then hidden, while a
        // translator alone still shows through setEbookTranslatorText without a divider.
        String result ="";
        // ① 글 + 그림 + 옮김
        if (!TextUtils.isEmpty(writerName)) {
            if(!TextUtils.isEmpty(translaterName)){
                // 글 -> 옮김
                result = setEbookWriterText(writerName, translaterName, getResources().getString(R.string.write));
                setEbookTranslatorText(writerName, translaterName,getResources().getString(R.string.translate));
            }else{
                // 글 -> 그림
                result = setEbookWriterText(writerName, painterName, getResources().getString(R.string.write));
                setEbookTranslatorText(writerName, painterName, getResources().getString(R.string.paint));
            }

        }
        // ② 그림 + 옮김
        else {
            result = setEbookWriterText(painterName, translaterName, getResources().getString(R.string.paint));
            setEbookTranslatorText(painterName, translaterName, getResources().getString(R.string.translate));
        }

        // Runs before contentAuthor gets its text because it measures the strings directly. The
        // label and translator views were already set by the two helpers above.
        setTotalWidth(result);

        if (TextUtils.isEmpty(result)) {
            contentAuthor.setVisibility(View.GONE);
        } else {
            contentAuthor.setVisibility(View.VISIBLE);
            contentAuthor.setText(result);
        }
    }

    /**
     * Returns the name for the main author view and sets its role label. With no second name, the
     * whole string is shown and the label is just addText. With a second name, the string is split
     * on commas: "A,B,C" returns "A" and the label becomes the else_author_cnt text formatted with
     * 2, followed by addText. An empty writeName returns "" and leaves the label hidden.
     */
    private String setEbookWriterText(String writeName, String tmpName, String addText) {
        String name = "";
        if(!TextUtils.isEmpty(writeName)) {
            name = writeName;
            writeText.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(tmpName)) {
                writeText.setText(addText);
            } else {
                String[] editstring= writeName.split(",");
                int else_author_cnt = editstring.length;
                String strOtherAuthor = addText;
                if(else_author_cnt > 1) {
                    strOtherAuthor = String.format(getResources().getString(R.string.else_author_cnt), else_author_cnt-1);
                    strOtherAuthor = strOtherAuthor + addText;
                }
                writeText.setText(strOtherAuthor);
                name = editstring[0];
            }
        }
        return name;
    }

    /**
     * Does nothing when the second name is empty, so the views hidden by setAuthors stay hidden.
     * Without a lead name, the whole second string shows with its label and no divider. Otherwise
     * the first comma-separated name shows, and the label counts the rest; for example, "X,Y"
     * gives "X" and a label formatted with 1 plus addText.
     */
    private void setEbookTranslatorText(String writeName, String tmpName, String addText) {
        if(!TextUtils.isEmpty(tmpName)) {
            contentDivider.setVisibility(View.VISIBLE);
            contentTranslator.setVisibility(View.VISIBLE);
            translateText.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(writeName)) {
                contentTranslator.setText(tmpName);
                translateText.setText(addText);
                contentDivider.setVisibility(View.GONE);
            } else {
                String[] editstring= tmpName.split(",");
                int else_author_cnt = editstring.length;
                String strOtherAuthor = addText;
                if(else_author_cnt > 1) {
                    strOtherAuthor = String.format(getResources().getString(R.string.else_author_cnt), else_author_cnt-1);
                    strOtherAuthor = strOtherAuthor + addText;
                }
                contentTranslator.setText(editstring[0]);
                translateText.setText(strOtherAuthor);

            }
        }
    }

    // Ellipsizes the author and translator names when the whole line is wider than the space beside the thumbnail.
    private void setTotalWidth(String strWrite) {

        // Widths are in pixels. The text widths are measured with a fresh Paint at the _16pt
        // dimension, not with the views' own paints.
        int maxWidth = 0;
        int ContentAuthor = 0;
        int writeText_width = 0;
        int contentTranslator_width = 0;
        int translatorText_width = 0;
        int ContentDivider_width = 0;
        int totalWidth = 0;
        int resourceWidth = 0;
        int lcdWidth = 0;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        lcdWidth = dm.widthPixels;
        resourceWidth = (int)getResources().getDimension(R.dimen._182px);
        // Example: on a 1080-pixel-wide screen, with the two dimensions resolving to 187 pixels
        // together, the line may use 893 pixels.
        maxWidth =  lcdWidth - resourceWidth - (int)this.getResources().getDimension(R.dimen._5px);

        String strContentAuthor = strWrite;
        String strWriteText = writeText.getText().toString();
        String strContentTranslator = contentTranslator.getText().toString();
        String strTranslateText = translateText.getText().toString();


        Paint p1 = new Paint();
        p1.setTextSize(this.getResources().getDimension(R.dimen._16pt));
        ContentAuthor = (int)p1.measureText(strContentAuthor);
        writeText_width = (int)p1.measureText(strWriteText);
        contentTranslator_width = (int)p1.measureText(strContentTranslator);
        translatorText_width = (int)p1.measureText(strTranslateText);

        // The divider width includes the divider text plus the _10px dimension, and it counts
        // toward the total even when the divider is hidden.
        ContentDivider_width = (int)(p1.measureText(getResources().getString(R.string.divider)) + this.getResources().getDimension(R.dimen._10px));

        totalWidth = ContentAuthor + writeText_width + contentTranslator_width + translatorText_width + ContentDivider_width;

        // Nothing is changed when the line fits, so any maximum width or ellipsis set by an
        // earlier fill on these views stays in place.
        if(maxWidth < totalWidth){
            // The space left for the two name-and-label groups once the divider is taken out.
            // Because the total exceeds maxWidth, the two groups together exceed resultWidth, so
            // at least one of them reaches half of it and one of the branches below applies.
            int resultWidth = maxWidth - ContentDivider_width;

            // A weight of 1 lets the capped view shrink inside its LinearLayout instead of pushing
            // its label off the line.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f);

            // With no second name, the author view gets all the remaining width minus its label.
            if( contentTranslator.getVisibility()!= VISIBLE){
                contentAuthor.setMaxWidth(resultWidth - writeText_width);
                contentAuthor.setEllipsize(TruncateAt.END);
                contentAuthor.setLayoutParams(tvParams);
            }else {
                // When both groups reach half, each name is capped at half minus its own label.
                // For example, with resultWidth 800, author 500 and translator 450, each name gets
                // 400 minus its label.
                if((ContentAuthor + writeText_width) >= (resultWidth/2) && (contentTranslator_width +translatorText_width) >= (resultWidth/2)){
                    contentAuthor.setEllipsize(TruncateAt.END);
                    contentTranslator.setEllipsize(TruncateAt.END);
                    contentAuthor.setLayoutParams(tvParams);
                    contentTranslator.setLayoutParams(tvParams);
                    contentAuthor.setMaxWidth(resultWidth/2 - writeText_width);
                    contentTranslator.setMaxWidth(resultWidth/2 - translatorText_width);
                }else if((ContentAuthor + writeText_width) < (resultWidth/2) && (contentTranslator_width +translatorText_width) >= (resultWidth/2)){
                    contentTranslator.setEllipsize(TruncateAt.END);
                    contentTranslator.setLayoutParams(tvParams);
                    contentTranslator.setMaxWidth(resultWidth - translatorText_width - ContentAuthor - writeText_width - ContentDivider_width);
                }else if((ContentAuthor +writeText_width) >= (resultWidth/2) && (contentTranslator_width +translatorText_width) < (resultWidth/2)){
                    contentAuthor.setEllipsize(TruncateAt.END);
                    contentAuthor.setLayoutParams(tvParams);
                    contentAuthor.setMaxWidth(resultWidth - writeText_width - contentTranslator_width - translatorText_width - ContentDivider_width);
                }
            }

        }
    }

    private void setGenre(String genre) {
        genreView.setText(genre);
    }

    private void setPublisherCompany(String publisherCompany) {
        publisherCompanyTextView.setText(publisherCompany);
    }

    private void setPublishDate(String publishDate) {
        // An unparseable date comes back as "", so the view is blanked rather than showing raw
        // text.
        publishDateView.setText(getPublishDate(publishDate));
    }

    private void setFileSize(long fileSize) {
        float edittedFileSize = 0;
        if (0 < fileSize) {
            // Bytes become MB by dividing by 1024 * 1024, so 5,452,595 bytes gives about 5.2.
            edittedFileSize = (float) ((float) fileSize / (float) (1024 * 1024));
        }

        // Anything under 0.1 MB, for example 50,000 bytes, still shows as "0.1 MB" rather than
        // 0.0. %.1f uses the default locale's decimal separator.
        if (edittedFileSize >= 0.1f) {
            fileSizeView.setText(String.format("%.1f MB", edittedFileSize));
        } else {
            fileSizeView.setText("0.1 MB");
        }
    }

    private void setAgeRestriction(int ageRestrictionType) {
        // The age type is passed as the format argument of the title_end_age_restriction string.
        ageRestrictionView.setText(
                getResources().getString(
                        R.string.title_end_age_restriction, ageRestrictionType
                ));

    }

    /**
     * Converts the ISO-like timestamp "yyyy-MM-dd'T'HH:mm:ss" to the dotted form "yyyy.MM.dd."
     * with a trailing dot. SimpleDateFormat.parse reads from the start and ignores text after the
     * seconds. Text that does not match is logged and gives "".
     */
    private String getPublishDate(String dateTxt) {
        String dateFormatString1 = "yyyy-MM-dd'T'HH:mm:ss";
        String dateFormatString2 = "yyyy.MM.dd.";
        String formatDateText = "";

        SimpleDateFormat df1 = new SimpleDateFormat(dateFormatString1,
                Locale.KOREA);
        SimpleDateFormat df2 = new SimpleDateFormat(dateFormatString2,
                Locale.KOREA);

        Date date = null;
        try {
            date = df1.parse(dateTxt);
            formatDateText = df2.format(date);

            return formatDateText;

        } catch (ParseException e) {
            DebugLogger.w(TAG,
                    "getPublishDate() - ParseException : " + e.getMessage());
        } catch (Exception e) {
            DebugLogger.w(TAG,
                    "getPublishDate() - Exception : " + e.getMessage());
        }

        return formatDateText;
    }

    /**
     * Public so the caller can switch between lending and owning prices after a fill. Lending
     * shows the lending fee over the struck lending price; everlasting shows the own fee over the
     * purchase price. Any other mode leaves the price text alone and hides the discount.
     */
    public void setPurchaseMode(PurchaseMode purchaseMode) {
        int price = 0;
        int discount = 0;

        // Without content, only the discount layout is hidden.
        if (detailContent == null || detailContent.content == null) {
            setDiscount(price, discount);
            return;
        }
        if (purchaseMode == PurchaseMode.LENDING_MODE) {
            setLendVolumeDiscountPrice(detailContent.volumeLendingFee);
            setLendVolumeCostPrice(detailContent.volumeLendPrice);
            price = detailContent.volumeLendDiscountRate;
        } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE) {
            setBuyVolumeDiscountPrice(detailContent.everlastingOwnFee);
            setBuyVolumeCostPrice(detailContent.volumePurchasePrice);
            price = detailContent.volumePurchaseDiscountRate;
        }

        setDiscount(price, discount);
    }

    private void setMileageData(int normalRate, int addRate) {

        // Rates below 1 count as absent, and the whole reward layout hides when both are absent.
        if (normalRate < 1 && addRate < 1) {
            mileageLayout.setVisibility(View.GONE);
        } else {

            mileageLayout.setVisibility(View.VISIBLE);
            mileageSave.setVisibility(View.VISIBLE);

            // Items for an absent rate are not hidden here, so they keep the visibility from the
            // layout or an earlier call.
            if (normalRate > 0) {
                naverPayImg.setVisibility(View.VISIBLE);
                mileageNaver.setVisibility(View.VISIBLE);
                mileageNaverNumberPercent.setVisibility(View.VISIBLE);
                mileageNaverNumberPercent.setText(normalRate + "%");
            }

            if (addRate > 0) {

                // The plus sign shows only between two rates. For example, normal 1 and added 2
                // show "1%" plus "2%", while normal 0 and added 2 show only "2%".
                if (normalRate < 1) {
                    mileagePlus.setVisibility(View.GONE);
                } else {
                    mileagePlus.setVisibility(View.VISIBLE);
                }

                naverPayImg.setVisibility(View.VISIBLE);
                mileageAdd.setVisibility(View.VISIBLE);
                mileageAddNumberPercent.setVisibility(View.VISIBLE);
                mileageAddNumberPercent.setText(addRate + "%");
            }
        }
    }

    /**
     * Changes only whether a control is enabled, never its visibility. Only the four listed ids
     * are handled.
     */
    public void setEnabledButton(int id, boolean flag) {
        switch (id) {
        case BTNID_BUY:
            buyBtn.setEnabled(flag);
            break;
        case BTNID_DOWNLOAD:
            downloadBtn.setEnabled(flag);
            break;
        case BTNID_CANCEL:
            cancelDownloadBtn.setEnabled(flag);
            break;
        case BTNID_PREVIEW:
            previewBtn.setEnabled(flag);
            break;
        default:
            break;
        }
    }

    /**
     * The value is shown as given with a percent sign; the bar clamps it to its own range, but the
     * text does not.
     */
    public void setProgress(int progress) {
        progBar.setProgress(progress);

        progText.setText(String.valueOf(progress) + "%");
    }

    /**
     * The bar and its text always share one visibility.
     */
    private void setVisibilityProgressBar(int visibility) {
        progBar.setVisibility(visibility);
        progText.setVisibility(visibility);
    }

    @Override
    protected void requestTitleThumbnail() {
        requestTitleThumbnail(detailContent.content.thumbnailImageUrl, detailContent.content.backgroundImageUrl);
    }
}
