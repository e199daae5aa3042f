/*
 * Renders one search hit as a list row: the passage with the matched keyword colored and trimmed
 * so the keyword stays visible, plus a location label. bind first refreshes the cached text-area
 * width and character width, then stores the hit, then builds the text and the label. The trimming
 * reads those widths, so the metrics must be updated before the text is set.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.naver.series.R;

import java.util.Locale;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

public class PocketViewerSearchListItemView extends NaverBooksBaseView {

    private PocketViewerSearch search;

    private int textAreaWidth;
    private int charWidth = -1;

    private TextView searchTextView;
    private TextView percentView;

    private int orientation = -1;

    public PocketViewerSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public PocketViewerSearchListItemView(Context context) {
        super(context);
        bindViews();
    }

    /**
     * Returns the index where the visual line holding position index starts. It sums glyph widths
     * and restarts the sum whenever it passes textAreaWidth. Example with width 100 and every
     * glyph 30: the sum passes 100 at index 3 and again at 6, so index 8 yields 6. Text that fits
     * on one line yields 0.
     */
    private int findWrapIndex(String text, int index) {
        if (index <= 0) {
            return 0;
        }

        String substring = text.substring(0, index);
        float[] widths = new float[substring.length()];

        int numberOfChars = searchTextView.getPaint().getTextWidths(substring, 0, substring.length(), widths);

        float runningWidth = 0.0f;
        int wrapIndex = 0;
        float charWidth;
        for (int i = 0; i < numberOfChars; i++) {
            charWidth = widths[i];
            runningWidth += charWidth;
            if (runningWidth > this.textAreaWidth) {
                runningWidth = charWidth;
                wrapIndex = i;
            }
        }
        return wrapIndex;
    }

    private void bindViews() {
        searchTextView = (TextView) findViewById(R.id.search_text);
        percentView = (TextView) findViewById(R.id.search_percent);
    }

    private void updateLayoutMetrics() {
        Resources res = getResources();
        Configuration config = res.getConfiguration();

        // The orientation field starts at -1, so the first call always computes. charWidth, the
        // width of 'a' rounded up, is measured only once.
        if (config.orientation != this.orientation) {
            DisplayMetrics metrics = res.getDisplayMetrics();
            this.textAreaWidth = metrics.widthPixels - res.getDimensionPixelSize(com.naver.epub.R.dimen._105px);
            if (this.charWidth < 0) {
                Paint paint = searchTextView.getPaint();
                this.charWidth = (int) Math.ceil(paint.measureText("a"));
            }
        }
    }

    /**
     * The fullText argument is the keyword and search.text is the passage. positionIndex picks
     * which occurrence to color, counted from 0 and matched case-insensitively.
     */
    private void setIndexType(String fullText) {
        String fullTextSearched = this.search.text;
        String currentKeyword = fullText.toLowerCase(Locale.US);
        String currentText = fullTextSearched.toLowerCase(Locale.US);

        int searchIndex = this.search.positionIndex;
        int keywordLength = fullText.length();

        int startIndex = 0;
        // Cuts the remaining text just past each earlier match. Example: passage 'abcab', keyword
        // 'ab', positionIndex 1: the first pass finds 0, cuts to 'cab' and adds 2; the second
        // finds 1, giving startIndex 3.
        for (int searchRecordCount = 0; searchRecordCount <= searchIndex; searchRecordCount++) {
            int nextIndex = currentText.indexOf(currentKeyword);
            if (nextIndex >= 0) {
                startIndex += nextIndex;
            }

            if (searchRecordCount != searchIndex) {
                currentText = currentText.substring(nextIndex + keywordLength);

                if (!TextUtils.isEmpty(currentText)) {
                    startIndex += keywordLength;
                }
            }
        }

        int fullTextLength = fullTextSearched.length();
        // textAreaWidth / charWidth estimates characters per line, and a keyword within that many
        // characters of the end takes this branch. Example: width 600 and charWidth 20 give 30, so
        // in a 200-character passage any start past 170 cuts the start of the passage to one and a
        // half widths.
        if (startIndex > fullTextLength - this.textAreaWidth / this.charWidth) {
            TextPaint paint = searchTextView.getPaint();
            fullTextSearched = TextUtils.ellipsize(fullTextSearched, paint, this.textAreaWidth + (this.textAreaWidth >> 1),
                    TextUtils.TruncateAt.START).toString();

            // Subtracting the length difference keeps startIndex on the same keyword in the
            // shortened string.
            int textOffset = fullTextLength - fullTextSearched.length();
            if (textOffset > 0) {
                startIndex -= textOffset;
            }
        } else {
            // Otherwise the lines before the keyword's line become three dots. Example: startIndex
            // 8 with a wrap at 6 gives '...' plus the passage from 6, and startIndex 8 - 6 + 3 =
            // 5.
            int wrapTextSelectedIndex = findWrapIndex(fullTextSearched, startIndex);
            if (wrapTextSelectedIndex > 0) {
                fullTextSearched = "..." + fullTextSearched.substring(wrapTextSelectedIndex);

                startIndex = startIndex - wrapTextSelectedIndex + 3;
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(fullTextSearched);
        int color = getResources().getColor(com.naver.epub.R.color._62_108_192);

        // The text view is updated only when startIndex is non-negative.
        if (startIndex >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keywordLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchTextView.setText(builder);
        }
    }

    private void setSearchPercent(PocketViewerEpubBaseActivity activity) {
        if (this.search == null || activity == null) {
            return;
        }

        // EPUB2 hits are checked by bookmark URI and other hits by page number. A valid location
        // shows the current-page string. Otherwise EPUB3 shows its page number with an empty
        // suffix, and other types show the chapter index with a percent suffix.
        if (this.search.type == ViewerUtil.ServiceContentsFileType.EPUB2 ? activity.isLocationValid(this.search.bookmarkUri) : activity
                .isLocationValid(String.valueOf(this.search.pageNo))) {
            percentView.setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_current_page_percent)));
        } else if (this.search.type == ViewerUtil.ServiceContentsFileType.EPUB3) {
            percentView.setText(Html
                    .fromHtml(getResources().getString(com.naver.epub.R.string.viewer_page_percent2, this.search.pageNo, "")));
        } else {
            int chapterIndex = activity.getChapterIndex(this.search.bookmarkUri);
            percentView.setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_page_percent2, chapterIndex, "%")));
        }
    }

    private void setSearchText(String fullText) {
        if (this.search == null || TextUtils.isEmpty(this.search.text)) {
            return;
        }

        // With no keyword the passage is shown without coloring.
        if (TextUtils.isEmpty(fullText)) {
            searchTextView.setText(this.search.text);
            return;
        }

        setIndexType(fullText);
    }

    public void bind(PocketViewerEpubBaseActivity activity, PocketViewerSearch item, String fullText) {
        if (item == null) {
            return;
        }

        updateLayoutMetrics();

        this.search = item;

        setSearchText(fullText);
        setSearchPercent(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_search_list_item;
    }
}
