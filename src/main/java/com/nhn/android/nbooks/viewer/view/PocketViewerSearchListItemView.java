/*
 * Draws one row of an in-book search result list: a text snippet with the matched term colored,
 * and a label that says where the match is. fillContent first works out the pixel width available
 * to the snippet and an average character width, then stores the item, builds the snippet, and
 * fills the location label. That order matters, because the snippet code divides by the character
 * width and compares against the available width. The label asks the passed activity whether the
 * match is on the page now shown.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.view.NaverBooksBaseView;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

import java.util.Locale;

public class PocketViewerSearchListItemView extends NaverBooksBaseView {
    
    private PocketViewerSearch item;
    
    private TextView mSearchText;
    private TextView mSearchPercent;
    
    /**
     * Horizontal space in pixels for the snippet: screen width minus the _105px dimension, set in
     * setSearchTextViewHeight.
     */
    private int mSearchTextViewH;
    
    /**
     * Width of "a" rounded up, used as an average character width; -1 means not yet measured.
     */
    private int mFontWidth = -1;
    
    /**
     * Starts at -1, which matches no configuration orientation value, so the first fillContent
     * always computes the width.
     */
    private int mOrientation = -1;
    
    private static final String ELLIPSIS = "...";
    
    public PocketViewerSearchListItemView(Context context) {
        super(context);
        initialize();
    }

    public PocketViewerSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_search_list_item;
    }
    
    private void initialize() {
        mSearchText = (TextView) findViewById(R.id.search_text);
        mSearchPercent = (TextView) findViewById(R.id.search_percent);
    }
    
    private void setSearchTextViewHeight() {
        Resources res = getResources();
        if (res.getConfiguration().orientation != mOrientation) {
            int width = res.getDisplayMetrics().widthPixels;
            mSearchTextViewH = width - res.getDimensionPixelSize(R.dimen._105px);
            
            // Measured only once; later calls keep the first value even when the width is
            // recomputed.
            if (mFontWidth < 0) {
                mFontWidth = (int) Math.ceil(mSearchText.getPaint().measureText("a"));
            }
        }
    }

    /**
     * A null item changes nothing, so a reused row keeps its earlier content.
     */
    public void fillContent(PocketViewerEpubBaseActivity epv,PocketViewerSearch item, String pattern) {
        if (item != null) {
            setSearchTextViewHeight();
            
            this.item = item;

            setSearchText(pattern);
            
            setSearchPercent(epv);
        }
    }
    
    /**
     * Empty item text sets nothing; an empty pattern shows the whole text uncolored.
     */
    private void setSearchText(String pattern) {
        if (item != null && !TextUtils.isEmpty(item.text)) {
            if (TextUtils.isEmpty(pattern)) {
                mSearchText.setText(item.text);

            } else {
                setIndexType(pattern);
                
            }
        }

    }
    
    /**
     * 검색어 위치를 찾아 색상으로 강조하고, 필요하면 앞부분을 말줄임 처리한다.
     * @param pattern
     */
    private void setIndexType(String pattern) {
        String text = item.text;
        // Both strings are lowercased with Locale.US, so the match ignores case and does not
        // depend on the device's default locale.
        String patternString = pattern.toLowerCase(Locale.US);
        String textString = text.toLowerCase(Locale.US);
        
        // positionIndex picks which occurrence of the pattern (0-based) to color. Example: text
        // "ab ab ab", pattern "ab", positionIndex 1. At i=0 the match is at 0, the rest becomes "
        // ab ab", and startIdx becomes 2. At i=1 the match is at 1, so startIdx is 3, the second
        // "ab".
        int positionIdx = item.positionIndex;
        int startIdx = 0;
        int patternStringLength = pattern.length();
        
        /* positionIdx와 같을때까지 */
        for (int i = 0; i <= positionIdx; i ++) {
            /* case- 대소문자 구별없이 */
            int index = textString.indexOf(patternString);
            if (index >= 0) {
                startIdx += index;
            }
            
            if (i != positionIdx) {
                textString = textString.substring(index + patternStringLength);
                
                if (!TextUtils.isEmpty(textString)) {
                    startIdx += patternStringLength;                    
                }
            }
        }
        
        final int index = startIdx;
        final int textLength = text.length();
        /* 가장 끝자라에 가까울 경우 전체를 가져와서 끝에서부터 잘라낸다 */
        final int cutIdx;
        // The width divided by the character width estimates how many characters fit. Example: 600
        // px / 12 px gives 50. With text length 200 and the match at 170 (more than 150), the
        // match is near the end, so the text is cut from its start instead.
        if (startIdx > textLength - (mSearchTextViewH / mFontWidth)) {
            text = TextUtils.ellipsize(text
                    , mSearchText.getPaint()
                    , mSearchTextViewH + (mSearchTextViewH >> 1)
                    , TextUtils.TruncateAt.START).toString();
            /* 잘려진 index */
            cutIdx = textLength - text.length();
            if (cutIdx > 0) {
                startIdx -= cutIdx;
            }
        } else {
            
            // The prefix is dropped up to cutIdx and replaced by "...". Example: match at 80 and
            // cutIdx 30 gives a new start of 80 - 30 + 3 = 53.
            cutIdx = getCutStringIndex(text, startIdx);
            if (cutIdx > 0) {
                text = ELLIPSIS + text.substring(cutIdx);
                startIdx = index - cutIdx + ELLIPSIS.length();
            }
        }
        
        SpannableStringBuilder sps = new SpannableStringBuilder(text);
        int color = getResources().getColor(R.color._62_108_192);
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // A negative start leaves the view's previous text in place.
        if (startIdx >= 0) {
            sps.setSpan(new ForegroundColorSpan(color)
                , startIdx
                , startIdx + patternStringLength
                , flag);
            
            mSearchText.setText(sps);
        }
    }
    
    /**
     * EPUB2 items are located by bookmark URI, other types by page number. A match on the current
     * page gets a fixed label. Otherwise EPUB3 shows its page number with an empty suffix, and
     * other types show a percentage with "%".
     */
    private void setSearchPercent(PocketViewerEpubBaseActivity epv) {
        if (item != null && epv != null) {
            boolean isCurrentPage;
            if (item.type == ViewerUtil.ServiceContentsFileType.EPUB2) {
                isCurrentPage = epv.existBookmarkUriInCurrentPage(item.bookmarkUri);
            }
            else {
                isCurrentPage = epv.existBookmarkUriInCurrentPage(String.valueOf(item.pageNo));
            }
            if (isCurrentPage) {

                mSearchPercent.setText(Html.fromHtml(getResources().getString(R.string.viewer_current_page_percent)));
                
            } else {
                if (item.type == ViewerUtil.ServiceContentsFileType.EPUB3) {
                    mSearchPercent.setText(Html.fromHtml(
                            getResources().getString(R.string.viewer_page_percent2
                                    , item.pageNo, "")));
                } else {
                    mSearchPercent.setText(Html.fromHtml(getResources().getString(R.string.viewer_page_percent2
                            , epv.percentForBookmark(item.bookmarkUri), "%")));
                }
            }
        }
    }

    /**
     * Adds up the pixel widths of the characters before the match. Each time the sum passes
     * mSearchTextViewH, it restarts from that character and cutIndex moves there. Example: width
     * 100, 12 px per character, match at 20. The sum passes 100 at j=8, restarts at 12, and passes
     * 100 again at j=16, so 16 is returned. Returns 0 if the match is at the start or the prefix
     * fits.
     */
    private int getCutStringIndex(final String text, final int index) {
        
        int cutIndex = 0;
        if(index > 0) {                
            String tmpStr = text.substring(0, index);
            float[] widths = new float[tmpStr.length()];
            int count = mSearchText.getPaint().getTextWidths(tmpStr, 0, tmpStr.length(), widths);
            float fontWidths = 0f;
    
            for (int j = 0; j < count; j++) {
                fontWidths += widths[j];
                if (fontWidths > mSearchTextViewH) {
                    fontWidths = widths[j];
                    cutIndex = j;
                }
            }
        }
        return cutIndex;
    }
}
