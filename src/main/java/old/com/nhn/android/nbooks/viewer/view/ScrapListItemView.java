/*
 * One scrap row in the viewer's scrap list. setScrap binds a PocketViewerScrap and sets the
 * background and icon by type, a position label, the save date and the body text. The activity
 * from PocketViewerEpubBaseActivity.getInstance() supplies the file type, chapter index and
 * bookmark text, and it is checked for null in most places. The share button shows only for
 * highlights and memos. Its click builds SNSData from PocketViewerViewingContentInfo and the
 * displayed text, logs an NClicks event by service type, and opens the SNS post popup on the top
 * activity.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.series.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.NaverBooksBaseFrameLayout;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.sns.data.SNSConstants;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class ScrapListItemView extends NaverBooksBaseFrameLayout
{

    private LinearLayout boxLayout;
    private ImageView typeIcon;
    private ImageView divider;
    /**
     * Protected so that the edit subclass can hide it after binding.
     */
    protected LinearLayout snsButton;
    private TextView typeText;
    private TextView dateText;
    /**
     * Set by setScrap. The share listener and setTypeText read it, so both assume a non-null scrap
     * has been bound.
     */
    protected PocketViewerScrap scrap;

    private PocketViewerEpubBaseActivity activity;
    private TextView contentText;

    public ScrapListItemView(final Context context)
    {

        super(context);
        // Taken once at construction; if null, setScrap skips the position label and bookmarks
        // show empty text.
        activity = PocketViewerEpubBaseActivity.getInstance();
        inflateLayout();
    }

    public void setScrap(final PocketViewerScrap scrap) {

        // A null scrap leaves the previous binding in place.
        if (scrap == null) {
            return;
        }
        this.scrap = scrap;
        setBackground(scrap.type);
        setTypeIcon(scrap.type);
        if (activity != null) {
            // EPUB2 content labels the position with scrap.percent; any other type uses the
            // chapter index the activity gives for the location.
            if (activity.getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
                setTypeText(scrap.percent);
            } else {
                setTypeText(activity.getChapterIndex(scrap.location));
            }
        }
        setSaveDate(scrap.lastUpdate);
        setInfoText(getScrapText(scrap));
    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.list_item_scrap;
    }

    private void inflateLayout()
    {

        boxLayout = (LinearLayout)findViewById(R.id.scrap_box_layout);
        typeIcon = (ImageView)findViewById(R.id.scrap_type_icon);
        divider = (ImageView)findViewById(R.id.scrap_divider);
        snsButton = (LinearLayout)findViewById(R.id.scrap_sns_btn);
        snsButton.setOnClickListener(new OnClickListener() {

            public void onClick(final View v) {

                // The scrap is read at click time, so the share uses the current binding.
                // Bookmarks and other types do nothing.
                switch (scrap.type) {
                    case HIGHLIGHT:
                    case MEMO:
                        startShareFromButton(ScrapListItemView.this,
                                scrap.type);
                        break;
                }
            }
        });
        typeText = (TextView)findViewById(R.id.scrap_type_text);
        dateText = (TextView)findViewById(R.id.scrap_date);
        contentText = (TextView)findViewById(R.id.scrap_text);
    }

    private String getScrapText(final PocketViewerScrap scrap) {

        switch (scrap.type) {
            case HIGHLIGHT:
                return scrap.highlightText;
            case MEMO:
                return scrap.memo;
            case BOOKMARK:
            {
                // For a bookmark, text depends on the activity: external-link locations get a
                // cover or image label by prefix, EPUB3 bookmarks with highlight text use that
                // text, and the rest ask the activity for bookmark text.
                if (activity == null) {
                    return "";
                }
                if ((activity != null && activity.isExternalLink(scrap.location))) {
                    if (scrap.location.startsWith("NIMAGEBOOK://0/0")) {
                        return getContext().getResources().getString(com.naver.epub.R.string.viewer_coverImage);
                    } else {
                        return getContext().getResources().getString(com.naver.epub.R.string.viewer_image);
                    }
                }
                else if (!TextUtils.isEmpty(scrap.highlightText) &&
                        activity.getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB3) {
                    return scrap.highlightText;
                } else {
                    return activity != null ? activity.getBookmarkText(scrap.location) : null;
                }
            }
        }

        // Reached for any type outside the three handled, so the row text is set to null.
        return null;
    }

    /**
     * Static entry used from the click listener; it only forwards to the instance method.
     */
    static void startShareFromButton(final ScrapListItemView itemView,
            final ConfigConstants.ScrapType type) {

        itemView.shareScrap(type);
    }

    private void shareScrap(final ConfigConstants.ScrapType type) {

        // The top activity must be a BaseActivity for this cast; when there is none, sharing does
        // nothing.
        BaseActivity currentActivity = (BaseActivity)ActivityStack.getTopActivity();

        String text = contentText.getText().toString();

        // sns 공유 입력 문자열 길이 제한 400자
        if (type == ConfigConstants.ScrapType.HIGHLIGHT && !TextUtils.isEmpty(text) && text.length() > 400 && currentActivity != null) {
            currentActivity.showAlertDialog(2240);
            return;
        }

        if (currentActivity != null) {
            PocketViewerViewingContentInfo viewingInfo =
                    PocketViewerViewingContentInfo.getInstance();

            String title = StringUtils.buildTitleWithVolume(
                    viewingInfo.getLibraryIsbn(),
                    viewingInfo.getVolume(),
                    viewingInfo.getLibraryDate(),
                    viewingInfo.getLibraryAuthor(),
                    viewingInfo.isDownloaded());

            SNSData.Builder builder = new SNSData.Builder();
            builder.setTitle(title);
            // A null publisher value becomes an empty thumbnail URL.
            builder.setThumbnailUrl(viewingInfo.getLibraryPublisher() != null ? viewingInfo.getLibraryPublisher() : "");
            builder.setDescription(contentText.getText().toString());
            builder.setId(viewingInfo.getContentId());
            builder.setServiceType(viewingInfo.getLibraryAuthor());
            builder.setCallType(SNSConstants.CallType.VIEWER_SCRAP);
            builder.setAgeRestrictionType(viewingInfo.getLibraryCode());

            String serviceType = viewingInfo.getLibraryAuthor();
            // Novel and ebook service types log different NClicks codes; any other type shares
            // without logging.
            if (NaverBooksServiceType.isNovelService(serviceType)) {
                NClicks.getInstance().enqueue("nvv*s.share", 0, 0);
            } else if (NaverBooksServiceType.isEbookService(serviceType)) {
                NClicks.getInstance().enqueue("bov*s.share", 0, 0);
            }

            currentActivity.showSnsPostPopupProcess(builder.build());
        }
    }

    private void setBackground(final ConfigConstants.ScrapType type) {

        switch (type) {
            case HIGHLIGHT:
            case BOOKMARK:
                boxLayout.setBackgroundResource(com.naver.epub.R.drawable.viewer_scrap_box_default);
                break;
            case MEMO:
                boxLayout.setBackgroundResource(com.naver.epub.R.drawable.viewer_scrap_box_memo);
                break;
        }

        // Padding is set again after the background change, since a drawable background can
        // replace the view's padding. The values are raw pixels.
        boxLayout.setPadding(23, 25, 23, 16);
    }

    private void setInfoText(final String text) {

        if (contentText == null) {
            return;
        }

        contentText.setText(text);
    }

    private void setSaveDate(final long timestamp) {

        // Zero or negative timestamps leave the date text unchanged.
        if (timestamp < 1) {
            return;
        }

        Date myDate = new Date(timestamp);

        // Formatted as year.month.day. followed by a 24-hour time, using the Korean locale.
        String date = new SimpleDateFormat("yyyy.MM.dd. HH:mm", Locale.KOREA)
                .format(myDate);
        dateText.setText(date);
    }

    private void setTypeIcon(final ConfigConstants.ScrapType type) {

        switch (type) {
            case HIGHLIGHT:
                typeIcon.setImageResource(com.naver.epub.R.drawable.viewer_scrap_icon_highlight);
                // The share button follows the type here; the edit subclass hides it again after
                // binding.
                snsButton.setVisibility(View.VISIBLE);
                break;

            case MEMO:
                typeIcon.setImageResource(com.naver.epub.R.drawable.viewer_scrap_icon_memo);
                snsButton.setVisibility(View.VISIBLE);
                break;
            case BOOKMARK:
                typeIcon.setImageResource(com.naver.epub.R.drawable.viewer_scrap_icon_bookmark);
                snsButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * pagePer is a percent for EPUB2 and a chapter index otherwise; for example 37 gives "37%" and
     * 12 gives "12p". The non-link branch calls the activity without a null check, which holds
     * because setScrap only calls this when the activity is non-null.
     */
    private void setTypeText(final int pagePer) {

        boolean isPercent = (activity != null
                && activity.isExternalLink(scrap.location));

        String typeText;

        if (isPercent) {

            if (scrap.location.startsWith("NIMAGEBOOK://0/0")) {
                // External-link locations with the cover prefix show the cover label instead of a
                // number.
                typeText = getContext().getResources().getString(com.naver.epub.R.string.viewer_cover_text);
            } else if (activity.getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
                typeText = pagePer + "%";
            } else {
                typeText = pagePer + "p";
            }
        }
        else {
            if (activity.getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
                typeText = pagePer + "%";
            } else {
                typeText = pagePer + "p";
            }
        }
        // The label is built first but only shown for values of 0 or more; a negative value hides
        // both the label and the divider.
        if (pagePer < 0) {
            this.typeText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            this.typeText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            this.typeText.setText(typeText);
        }
    }

}
