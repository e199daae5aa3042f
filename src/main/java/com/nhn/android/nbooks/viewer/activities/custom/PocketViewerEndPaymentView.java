/*
 * Shows a paid offer for the next volume at the end of reading, with cover, title, author, ticker,
 * rental and purchase price buttons, and preview controls. fillContent first lets the thumbnail
 * superclass load the cover and applies landscape sizing for mode 2. It then calls setTitle,
 * setPriceButton and setPreivewButton, and each of these decides visibility from content flags and
 * the inherited openMode. Unlike the sibling panels, the landscape sizing is done in fillContent,
 * because the height depends on the content's previewYn. One click listener is shared by the
 * preview, rental, purchase and following-preview controls.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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

public class PocketViewerEndPaymentView extends PocketViewerEndThumbnailView {

    public PocketViewerEndPaymentView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerEndPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private ImageView previewBtn;
    private ImageView ticker;
    private TextView title;
    private TextView author;
    private LinearLayout lendingBtn;
    private LinearLayout everlastingBtn;
    private TextView lendingPrice;
    private TextView everlastingPrice;
    private DecimalFormat df;
    private LinearLayout nextPreviewLayout;
    private TextView followingBooksPreviewBtn;
    private View priceMargin;
    private LinearLayout mainLayout;
    private RelativeLayout thumbnailLayout;

    private void initialize() {

        // Fills the inherited thumbnailImage that the superclass fillContent loads into, so it
        // must be assigned before fillContent runs.
        thumbnailImage = (CustomNetworkImageView) findViewById(R.id.thumb_img);
        previewBtn = (ImageView) findViewById(R.id.preview_btn);
        ticker = (ImageView) findViewById(R.id.ticker);
        title = (TextView) findViewById(R.id.title);
        author = (TextView) findViewById(R.id.sub_title);
        lendingBtn = (LinearLayout) findViewById(R.id.lending_btn);
        lendingPrice = (TextView) findViewById(R.id.lending_price);
        everlastingBtn = (LinearLayout) findViewById(R.id.everlasting_btn);
        everlastingPrice = (TextView) findViewById(R.id.everlasting_price);
        nextPreviewLayout = (LinearLayout) findViewById(R.id.next_preview_layout);
        followingBooksPreviewBtn = (TextView) findViewById(R.id.followingBooksPreviewBtn);
        priceMargin = findViewById(R.id.price_btn_margin);
        mainLayout = (LinearLayout) findViewById(R.id.main_content_view);
        thumbnailLayout = (RelativeLayout) findViewById(R.id.thumbnail_view);

        // Formats grouped whole numbers; for example, 3000 becomes "3,000" under a comma-grouping
        // default locale.
        df = new DecimalFormat("#,##0");
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (previewBtn != null) {
            previewBtn.setOnClickListener(listener);
        }

        if (everlastingBtn != null) {
            everlastingBtn.setOnClickListener(listener);
        }

        if (lendingBtn != null) {
            lendingBtn.setOnClickListener(listener);
        }

        if (followingBooksPreviewBtn != null) {
            followingBooksPreviewBtn.setOnClickListener(listener);
        }
    }

    @Override
    protected void fillContent(NextContentInfo content) {
        super.fillContent(content);

        if (content == null) {
            return;
        }

        // Runs on every fill, so filling again after a rotation re-evaluates it, but nothing here
        // restores the portrait sizes.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                openMode == 2) {
            if (mainLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
                params.width = DisplayUtil.dpToPx(288);

                // Height 171 is set only when a preview exists; otherwise the layout's own height
                // stays.
                if (content.previewYn) {
                    params.height = DisplayUtil.dpToPx(171);
                }
                mainLayout.setLayoutParams(params);
                mainLayout.setPadding(DisplayUtil.dpToPx(22), 0, DisplayUtil.dpToPx(12), 0);
            }

            if (thumbnailLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
                params.setMargins(0, 0, DisplayUtil.dpToPx(22), 0);
                thumbnailLayout.setLayoutParams(params);
            }

        }

        setTitle(content);

        setPriceButton(content);

        setPreivewButton(content);
    }

    /**
     * Shows or hides the two preview controls. content must be non-null, which fillContent ensures
     * before calling this.
     */
    private void setPreivewButton(NextContentInfo content) {
        if (previewBtn != null) {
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

        if (nextPreviewLayout != null) {
            // Visible exactly when in mode 2 with previewYn, the opposite mode from previewBtn, so
            // at most one preview control shows.
            if (openMode != 2 || !content.previewYn) {
                nextPreviewLayout.setVisibility(View.GONE);
            } else {
                nextPreviewLayout.setVisibility(View.VISIBLE);
                if (followingBooksPreviewBtn != null) {
                    String volume;
                    if (content.serialYn) {
                        volume = getResources().getText(R.string.volume_serial).toString();
                    } else {
                        volume = getResources().getText(R.string.volume).toString();
                    }
                    // The volume word is chosen by serialYn and substituted into the
                    // following_books_preview string, which is then parsed as HTML.
                    followingBooksPreviewBtn.setText(Html.fromHtml(String.format(getResources().getString(R.string.following_books_preview), volume)));
                }
            }
        }
    }

    private void setPriceButton(NextContentInfo content) {

        if (priceMargin != null) {
            // The spacer depends on volumeLendingPossibilityYn and everlastingOwnPossibilityYn,
            // while the buttons below depend on isLendPossible and isBuyPossible, so spacer and
            // buttons are decided by separate flags.
            if (content.volumeLendingPossibilityYn && content.everlastingOwnPossibilityYn) {
                priceMargin.setVisibility(View.VISIBLE);
            } else {
                priceMargin.setVisibility(View.GONE);
            }
        }

        if (content.isLendPossible) {
            if (lendingBtn != null) {
                lendingBtn.setVisibility(View.VISIBLE);
            }
            if (lendingPrice != null) {
                // Example: a lendFee of 500 shows "500" followed by the won string with no space.
                lendingPrice.setText(df.format(content.lendFee) + getResources().getString(R.string.won));
            }
        } else {
            // A hidden button keeps whatever price text it had before.
            if (lendingBtn != null) {
                lendingBtn.setVisibility(View.GONE);
            }
        }

        if (content.isBuyPossible) {
            if (everlastingBtn != null) {
                everlastingBtn.setVisibility(View.VISIBLE);
            }
            if (everlastingPrice != null) {
                everlastingPrice.setText(df.format(content.buyFee) + getResources().getString(R.string.won));
            }
        } else {
            if (everlastingBtn != null) {
                everlastingBtn.setVisibility(View.GONE);
            }
        }
    }

    private void setTitle(NextContentInfo content) {
        if (title != null) {
            title.setEllipsize(TextUtils.TruncateAt.END);
            if (openMode == 2) {
                title.setMaxLines(2);
            } else {
                // Outside mode 2, the title gets one line when both the rental and ownership flags
                // are true and two lines otherwise. Ellipsizing at the end covers overflow in both
                // cases.
                if (content.volumeLendingPossibilityYn && content.everlastingOwnPossibilityYn) {
                    title.setSingleLine();
                } else {
                    title.setMaxLines(2);
                }
            }

            title.setText(StringUtils.buildTitleWithVolume(content.title, content.volume, content.volumeName, content.serviceType, content.serialYn));
        }

        if (author != null) {
            author.setText(content.displayAuthorName);
        }

        if (ticker != null) {
            // The ticker shows in every mode except 2.
            if (openMode == 2) {
                ticker.setVisibility(View.GONE);
            } else {
                ticker.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_end_page_payment_view;
    }

}
