/*
 * Shows a paid e-book offer at the end of reading. It has a thumbnail, title, author, an edition
 * ticker, an optional preview button and a button labelled with the permanent-ownership price.
 * fillContent first lets the thumbnail superclass start the image request, then fills the text and
 * sets visibility from the content flags and the inherited openMode. setOpenMode adjusts widths
 * and margins in landscape, and one click listener is shared by the preview and price buttons.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

import java.text.DecimalFormat;

public class PocketViewerEndEBookPaymentView extends PocketViewerEndThumbnailView {

    public PocketViewerEndEBookPaymentView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerEndEBookPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private ImageView previewBtn;
    private ImageView ticker;
    private TextView title;
    private TextView author;
    private Button everlastingBtn;
    private DecimalFormat df;
    private LinearLayout mainLayout;
    private RelativeLayout thumbnailLayout;

    private void initialize() {

        // Assigns the inherited thumbnailImage, which the superclass fillContent uses to load the
        // cover, so it must be set before fillContent runs.
        thumbnailImage = (CustomNetworkImageView) findViewById(R.id.thumb_img);
        previewBtn = (ImageView) findViewById(R.id.preview_btn);
        ticker = (ImageView) findViewById(R.id.ticker);
        title = (TextView) findViewById(R.id.title);
        author = (TextView) findViewById(R.id.sub_title);
        everlastingBtn = (Button) findViewById(R.id.everlasting_btn);
        mainLayout = (LinearLayout) findViewById(R.id.main_content_view);
        thumbnailLayout = (RelativeLayout) findViewById(R.id.thumbnail_view);

        // Formats whole numbers with grouping; for example, 12500 becomes "12,500" where the
        // default locale groups with commas.
        df = new DecimalFormat("#,##0");
    }

    @Override
    public void setOpenMode(int openMode) {
        super.setOpenMode(openMode);

        // Applies only when called in landscape with mode 2. The main block gets width 288 with
        // padding 22 left and 12 right, and the thumbnail gets a right margin of 22, all passed
        // through dpToPx.
        if (openMode == 2 &&
                this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (mainLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
                params.width = DisplayUtil.dpToPx(288);
                mainLayout.setLayoutParams(params);
                mainLayout.setPadding(DisplayUtil.dpToPx(22), 0, DisplayUtil.dpToPx(12), 0);
            }

            if (thumbnailLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
                params.setMargins(0, 0, DisplayUtil.dpToPx(22), 0);
                thumbnailLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (previewBtn != null) {
            previewBtn.setOnClickListener(listener);
        }

        if (everlastingBtn != null) {
            everlastingBtn.setOnClickListener(listener);
        }
    }

    @Override
    protected void fillContent(NextContentInfo content) {
        // Called before the null check because the superclass handles a null content itself.
        super.fillContent(content);

        if (content == null) {
            return;
        }

        if (title != null) {
            title.setText(StringUtils.buildTitleWithVolume(content.title, content.volume, content.volumeName, content.serviceType, content.serialYn));
        }

        if (author != null) {
            author.setText(content.displayAuthorName);
        }

        if (everlastingBtn != null) {
            Resources res = getResources();
            String everlastingStr = res.getString(R.string.everlasting);
            String everlastingPrice = df.format(content.everlastingOwnFee);
            String won = res.getString(R.string.won);
            // Example: a fee of 9900 gives the everlasting string, a space, "9,900", and then the
            // won string with no space before it.
            everlastingBtn.setText(everlastingStr + " " + everlastingPrice + won);
        }

        if (ticker != null) {
            // Only the non-experience case sets an image; otherwise the ticker keeps whatever the
            // layout gave it.
            if (!content.experienceEditionYn) {
                ticker.setImageResource(R.drawable.ticker_formal);
            }
        }

        if (previewBtn != null) {
            // The preview button is hidden in mode 2 regardless of previewYn.
            if (openMode == 2) {
                previewBtn.setVisibility(View.GONE);
            } else {
                if (content.previewYn) {
                    previewBtn.setVisibility(View.VISIBLE);
                } else {
                    previewBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_end_page_ebook_payment_view;
    }
}
