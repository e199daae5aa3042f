package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.entry.IContent;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comic row in search results. The search term is highlighted in the title, the author and the
 * publisher.
 */
public class SearchResultListComicItemView extends ComicNovelContentView {
    // 아래 문자열 그대로.
    private static final String ESCAPE_META_STRING = ".,~!?^*+-_;()#@{}[]^/\\:\"\"`'|$";

    private TextView publisherName;
    /**
     * Set through setInputText before fillContent. While it is null or empty, nothing is
     * highlighted.
     */
    private String inputText;

    public SearchResultListComicItemView(Context context) {
        super(context);
        init();
    }

    public SearchResultListComicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        publisherName = (TextView) findViewById(R.id.publisher_name);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_list_item_search_content_comic;
    }

    @Override
    public void fillContent(IContent content, int position) {
        super.fillContent(content, position);

        // 출판사 표시
        setPublisherName(content.getPublishCompany());
    }

    /**
     * 컨텐츠 명에 입력된 조회어 표시
     */
    @Override
    protected void setContentTilte(String title) {
        super.setContentTilte(title);
        // Replaces the plain title set by super with the highlighted version.
        contentTitle.setText(setHighlighting(title));
    }

    @Override
    protected void setAuthorText(String writingAuthor, String pictureAuthor) {
        String authorText = StringUtils.getAuthorString(writingAuthor, pictureAuthor);

        authorName.setText(setHighlighting(authorText));
    }

    /**
     * 출판사명 표시
     * 
     * @param publishCompany
     */
    private void setPublisherName(String publishCompany) {
        publisherName.setText(setHighlighting(publishCompany));
    }

    /**
     * 텍스트내 키워트 강조표시
     * 
     * @param txtArg
     */
    private SpannableStringBuilder setHighlighting(String txtArg) {
        SpannableStringBuilder sps = new SpannableStringBuilder(txtArg);
        int highlightColor = getResources().getColor(R.color.v2_search_result_list_item_highlight);

        // Returns the text without highlighting when either the search term or the target text is empty.
        if(!TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(txtArg)) {
            Pattern p = Pattern.compile("[ ]+");
            // Spaces are removed from the term, and both strings are lowercased with Locale.US, so
            // case and the device locale do not affect matching.
            String inputStr = p.matcher(this.inputText.toLowerCase(Locale.US)).replaceAll("");
            // 대상이 되는 문자열.
            String toBeMatchedStr = txtArg.toLowerCase(Locale.US);

            int inputStrLength = inputStr.length();

            StringBuilder sb = new StringBuilder();
            String str;

            for (int i = 0; i < inputStrLength; i++) {
                // NOTE: substring(int, int) : The character at the specified
                // endIndex is not included in the returned String.
                str = inputStr.substring(i, i + 1);
                // ESCAPE_META_STRING에 해당하는 문자들은 메타 기호로 인식되므로 escape 처리.
                // NOTE: String.contains(TARGET); doesn't need to escape
                // regularExpression.
                if (ESCAPE_META_STRING.contains(str)) {
                    // Characters listed in ESCAPE_META_STRING get a backslash so the regex reads
                    // them literally.
                    sb.append("\\");
                }

                sb.append(str);
                // Any run of spaces may appear between term characters, so "ab c" matches both
                // "abc" and "a b c".
                sb.append("[ ]*"); // 패턴중 각각의 문자 사이에 포함가능한 빈 공백을 미리 설정함.
            }
            Pattern pat = Pattern.compile(sb.toString());
            Matcher mat = pat.matcher(toBeMatchedStr);

            String matchedStr = null;

            // Only the last match is kept.
            while (mat.find()) {
                // NOTE: String.substring(int,int); The character at the
                // specified endIndex is not included.
                matchedStr = toBeMatchedStr.substring(mat.start(), mat.end());
            }
            if (!TextUtils.isEmpty(matchedStr)) {
                // The span starts at the first occurrence of the matched text, and only one span
                // is applied.
                int startIndex = toBeMatchedStr.indexOf(matchedStr);
                if (startIndex >= 0) {
                    sps.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + matchedStr.length(),
                      android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            sps = new SpannableStringBuilder(txtArg);
        }
        return sps;
    }

    /**
     * 입력된 검색어 문자열 전달
     * 
     * @param txtArg
     */
    public void setInputText(String txtArg) {
        // A null term is ignored and the previous term stays. An empty string turns highlighting
        // off.
        if (txtArg != null) {
            this.inputText = txtArg;
        }
    }
}
