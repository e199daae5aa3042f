/*
 * Shows text with the parts matching a set of highlight strings styled, comparing
 * case-insensitively. The styling is a color, a typeface style and an absolute pixel size, all
 * read from XML attributes. Each setText call stores the incoming text in mRawText and builds the
 * spans from it. Because of this, setHighlightTextSet and setHighlightColor can re-apply the
 * stored text to show their change. setOnlyHighlightTextSet stores a set without redrawing, so it
 * takes effect on the next setText. By default only the first match of each string is styled. The
 * highlightAllMatches attribute styles every non-overlapping match.
 */
package com.naver.series.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.naver.series.core.ui.R;

import java.util.ArrayList;
import java.util.List;

public class HighlightTextView extends AppCompatTextView {

    /**
     * The strings to highlight. While this is null, setText shows text unstyled. Null or empty
     * entries are skipped.
     */
    private String[] mHighlightTextSet;
    /**
     * The last text handed to setText, kept before this view adds its spans, so highlights can be
     * rebuilt from it.
     */
    private CharSequence mRawText;
    protected int highlightStyle = INVALID_STYLE;
    protected int highlightSize = INVALID_SIZE;
    /**
     * 0 is the default when the attribute is absent, and it turns the color span off. A fully
     * transparent color therefore can't be used as a highlight.
     */
    protected int highlightColor;
    protected boolean highlightAllMatches;

    /**
     * Markers meaning the style or size attribute was not given. The matching span is then not
     * added.
     */
    private static final int INVALID_STYLE = -1;
    private static final int INVALID_SIZE = -1;

    public HighlightTextView(Context context) {
        this(context, null);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the highlight attributes. The style attribute is read as a string and parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException. The parsed number is
     * later given to StyleSpan.
     */
    public HighlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightTextView);
        highlightColor = typedArray.getColor(R.styleable.HighlightTextView_highlightTextColor, 0);
        highlightSize = typedArray.getDimensionPixelSize(R.styleable.HighlightTextView_highlightTextSize, INVALID_SIZE);
        highlightAllMatches = typedArray.getBoolean(R.styleable.HighlightTextView_highlightAllMatches, false);

        String styleStr = typedArray.getString(R.styleable.HighlightTextView_highlightTextStyle);
        if (styleStr != null) {
            highlightStyle = Integer.valueOf(styleStr);
        }

        typedArray.recycle();
    }

    /**
     * Stores the set without redrawing and then sets the text, so the spans are built once. A null
     * highlightString becomes a one-element array holding null, which setText skips, leaving the
     * text unstyled.
     */
    public void setHighlightAndEntireText(@Nullable String highlightString, @Nullable CharSequence entireText) {
        setOnlyHighlightTextSet(highlightString);
        setText(entireText);
    }

    /**
     * Replaces the set and re-runs setText on the stored raw text, if any, so the new highlights
     * show at once.
     */
    public void setHighlightTextSet(@NonNull String... strings) {
        mHighlightTextSet = strings;
        CharSequence c = mRawText;
        if(c != null) {
            setText(c);
        }
    }

    public void setHighlightTextSet(@StringRes int... resIds) {
        // An empty id list returns early and leaves the current set and the displayed text
        // unchanged.
        if(resIds.length == 0) return;

        String[] strings = new String[resIds.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = getContext().getString(resIds[i]);
        }

        setHighlightTextSet(strings);
    }

    /**
     * Changes the set without touching the displayed text. The new set applies on the next
     * setText.
     */
    public void setOnlyHighlightTextSet(@NonNull String... strings) {
        mHighlightTextSet = strings;
    }

    /**
     * Returns the start indexes of substr in str, ignoring case, or null if either is null. Each
     * search lower-cases both strings and resumes just after the previous match, so matches don't
     * overlap. For example, "aaaa" with "aa" and all matches on gives 0 and 2. With all matches
     * off, it stops after the first index.
     */
    private List<Integer> indexOfMatchedHighlight(String str, String substr) {
        if (str == null || substr == null) return null;

        ArrayList<Integer> indexes = new ArrayList<>();
        int fromIndex = 0;

        while (true) {
            int index = str.toLowerCase().indexOf(substr.toLowerCase(), fromIndex);
            if (index == -1) break;

            indexes.add(index);
            if (!highlightAllMatches && indexes.size() == 1) {
                break;
            }

            fromIndex = index + substr.length();
        }

        return indexes;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        mRawText = text;
        // Spans are added only when both a highlight set and text exist. Otherwise the text goes
        // to the superclass unchanged.
        if (mHighlightTextSet != null && text != null) {
            Spannable sb = new SpannableString(text);
            for (String substr : mHighlightTextSet) {
                // an empty pattern would match at the same index forever
                if (substr == null || substr.isEmpty()) continue;

                List<Integer> indexOfHl = indexOfMatchedHighlight(text.toString(), substr);
                // Each match gets new span objects, because setting the same span object again
                // would move it rather than add a second range.
                for (int index : indexOfHl) {
                    if (index > -1) {
                        if (highlightColor != 0) {
                            ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
                            sb.setSpan(span, index, index + substr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        if (highlightStyle != INVALID_STYLE) {
                            StyleSpan sp = new StyleSpan(highlightStyle);
                            sb.setSpan(sp, index, index + substr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        if (highlightSize != INVALID_SIZE) {
                            // Passing false for dip makes the size a pixel value, matching the
                            // getDimensionPixelSize read in the constructor.
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(highlightSize, false);
                            sb.setSpan(sizeSpan, index, index + substr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

            super.setText(sb, type);
        } else {
            super.setText(text, type);
        }
    }

    @Override
    public void setHighlightColor(@ColorInt int color) {
        highlightColor = color;
        CharSequence c = mRawText;
        if (c != null) {
            setText(c);
        }
    }
}
