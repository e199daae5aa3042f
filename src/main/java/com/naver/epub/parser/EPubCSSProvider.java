/*
 * Extracts CSS once from the first archive entry that findEntryNames returns for "css", then
 * returns that same text for every content path. Parsing keeps only the selectors body, div and
 * @font-face, the attributes font-family, line-height and height, and absolute height units. A
 * missing entry or a parse failure yields "".
 */
package com.naver.epub.parser;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.parser.css.CSSContainer;
import com.naver.epub.parser.css.CSSContainerImpl;
import com.naver.epub.parser.css.CSSParser;
import com.naver.epub.parser.css.filter.AttributeNameFilter;
import com.naver.epub.parser.css.filter.FilterManager;
import com.naver.epub.parser.css.filter.SelectorNameFilter;
import com.naver.epub.parser.css.filter.SizeUnitFilter;
import com.naver.epub.parser.token.PassTokenAsIsManipulator;
import com.naver.epub.parser.token.ReplaceMapping;
import com.naver.epub.parser.token.TokenReader;

public class EPubCSSProvider implements CSSProvider {

    public EPubCSSProvider(Decompressor decompressor) {
        this.decompressor = decompressor;
        this.cachedCss = null;
    }

	private Decompressor decompressor;
	private String cachedCss;

	private String extractCss(){
		// Only the first matching entry is parsed; any other CSS entries are ignored.
		String[] cssName = this.decompressor.findEntryNames("css");
		if(cssName.length>0){

			final String[] safeList = new String[]{"body","div","@font-face"};
			final String[] safeAttributes = new String[]{"font-family","line-height","height"};
			final String[] safeHeightUnit = new String[]{"in","cm","mm","pt","pc","px"};

			FilterManager filterManager = new FilterManager(new SelectorNameFilter(safeList), new AttributeNameFilter(safeAttributes), new SizeUnitFilter( safeHeightUnit));
			CSSContainer container = new CSSContainerImpl(filterManager);
			CSSParser parser = new CSSParser(container);
			try {
				EPubLogger.print("----- css file path : "+cssName[0]);
				// The stream is split into tokens at '{', '}' and ';', with no replacement
				// mappings.
				parser.parse(new TokenReader(new PassTokenAsIsManipulator(), this.decompressor.openStream(cssName[0]), new byte[]{'{','}',';'}, new ReplaceMapping[0]));
				EPubLogger.print("----- extract css : "+container.toText());
				return container.toText();
			} catch (Exception e) {
				EPubLogger.print("----- css file path : err > "+e.toString());
				// Because "" is not null, cssFor caches this failure result and never retries
				// extraction.
				return "";
			}
		}
		EPubLogger.print("----- css file not found");
		return "";
	}
	
	@Override
	public String cssFor(String contentsPath) {
		// Only the first call parses; later calls return the cache whatever path they pass.
		if(cachedCss == null) {
			cachedCss = extractCss();
		}
		return cachedCss;
	}
}
