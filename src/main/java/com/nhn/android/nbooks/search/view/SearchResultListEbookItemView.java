/*
 * A search-result ebook row that colors the part of its title, author, translator and publisher
 * text matching the current search query. Each parent setter it overrides runs the parent first,
 * then reads back the text now shown and replaces it with a highlighted span. setHighlighting does
 * the matching, and fillContent also sets the publisher line the same way. The query comes from
 * setInputText, so it must be set before fillContent for rows to be highlighted; until then every
 * text is shown plain.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.entry.IContent;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultListEbookItemView extends CatalogMagazineEbookContentView {

	/**
	 * Query characters in this set get a backslash before them when the search regex is built, so
	 * they match themselves rather than act as regex syntax.
	 */
	private static final String ESCAPE_META_STRING = ".,~!?^*+-_;()#@{}[]^/\\:\"\"`'|$";
	
	private TextView publisherName;
	private String inputText;

	public SearchResultListEbookItemView(Context context) {
		super(context);
		init();
	}

	public SearchResultListEbookItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		
		publisherName = (TextView) findViewById(R.id.publisher_name);
	}
	
	private void setPublisherName(String name) {
		
		this.publisherName.setText(this.setHighlighting(name));
	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_list_item_search_content_catalog;
	}
	
	@Override
	public void fillContent(IContent content, int position) {
		
		super.fillContent(content, position);
		// Set after the parent fill so the publisher line is highlighted against the same query as
		// the other fields.
		this.setPublisherName(content.getPublishCompany());
	}
	
	@Override
	protected void setContentTitle(String bookTitle, String bookVolume) {
		
		super.setContentTitle(bookTitle, bookVolume);

		// Reads back whatever the parent wrote, so the highlight covers the text actually
		// displayed rather than the raw arguments.
		String name = mainTitle.getText().toString();
		mainTitle.setText(this.setHighlighting(name));
	}
	
	@Override
	protected void setAuthorName(IContent content) {
		
		super.setAuthorName(content);

		String name = authorName.getText().toString();
		authorName.setText(this.setHighlighting(name));
	}
	
	@Override
	protected void setEbookTranslatorText(String bookWriter,
			String bookTranslator) {
		
		super.setEbookTranslatorText(bookWriter, bookTranslator);

		String name = translatorName.getText().toString();
		translatorName.setText(this.setHighlighting(name));
	}
	
	/**
	 * Returns the text without highlighting when either the search input or the text is empty,
	 * and otherwise at most one colored span.
	 */
	private SpannableStringBuilder setHighlighting(String mainText) {

		SpannableStringBuilder contentSpan = new SpannableStringBuilder(mainText);
		int highlightColor = getResources().getColor(R.color.v2_search_result_list_item_highlight);
		int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
		
		if (TextUtils.isEmpty(this.inputText) || TextUtils.isEmpty(mainText)) {
			
			contentSpan = new SpannableStringBuilder(mainText);
		} else {
			
			Pattern spacePattern = Pattern.compile("[ ]+");
			
			// Spaces are removed from the query and both strings are lowercased with Locale.US, so
			// matching ignores case and spacing; for example the query "Harry Pot" becomes
			// "harrypot".
			String inputString = spacePattern.matcher(this.inputText.toLowerCase(Locale.US)).replaceAll("");
			String targetString = mainText.toLowerCase(Locale.US);
			
			int inputStringLength = inputString.length();
			
			StringBuilder sb = new StringBuilder();
			
			// Build a pattern that matches the input characters with optional spaces between them
			for (int characterIndex = 0; characterIndex < inputStringLength; characterIndex++) {
				
				String character = inputString.substring(characterIndex, characterIndex + 1);
				
				if(ESCAPE_META_STRING.contains(character)) {
					
					sb.append("\\");
				}
				
				sb.append(character);
				// Each character is followed by optional spaces, so "ab" becomes "a[ ]*b[ ]*" and
				// also matches "a b" in the target; a match can end with trailing spaces.
				sb.append("[ ]*");
			}
			
			Pattern searchPattern = Pattern.compile(sb.toString());
			
			Matcher matches = searchPattern.matcher(targetString);
			
			String matchesString = null;
			
			// Only the text of the last match found is kept.
			while (matches.find()) {
			
				matchesString = targetString.substring(matches.start(), matches.end());
			}
		
			if (!TextUtils.isEmpty(matchesString)) {
				
				// The span starts at the first occurrence of that match text in the lowercased
				// target, so when the same text appears more than once the earliest one is
				// colored.
				int index = targetString.indexOf(matchesString);
				
				if (index >= 0) {
					
					contentSpan.setSpan(new ForegroundColorSpan(highlightColor), index, matchesString.length() + index, flag);
				}
			}
		}
		
		return contentSpan;
	}

	/**
	 * A null argument is ignored and the previous query stays; an empty string turns highlighting
	 * off.
	 */
	public void setInputText(String inputText) {
		
		if (inputText != null) {
			
			this.inputText = inputText;
		}
	}
}
