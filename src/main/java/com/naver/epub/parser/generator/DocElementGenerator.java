/*
 * Pulls tokens from a TokenReader and drives DocElementTokenState transitions until a state says
 * the current element is ready to publish. One DocElement is cleared and reused on every call. A
 * token that a state leaves active is kept in pendingToken and read again on the next step or
 * call.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.token.Token;
import com.naver.epub.parser.token.TokenCompareUtility;
import com.naver.epub.parser.token.TokenReader;

import java.io.IOException;

public class DocElementGenerator {

	/**
	 * Starts inactive so the first call reads from the reader.
	 */
	private Token pendingToken = new Token("", false);
	DocElement element = new DocElement();
	private DocElementTokenState state;
	private CascadingElementStacker stacker;
	String lastElementName;

	public DocElementGenerator(CascadingElementStacker stacker) {
		state = DocElementTokenState.NEW;
		this.stacker = stacker;
		lastElementName = "";
		pendingToken.deactivate();
	}

	private ElementTag toElementTag(Token t) {
		return TokenCompareUtility.tagOf(t);
	}

	private Token nextToken(TokenReader reader) throws IOException {
		if (pendingToken.isActive()) {
			return pendingToken;
		} else {
			return reader.readToken();
		}
	}

	protected boolean hasMoreTokens(TokenReader reader) {
		return pendingToken.isActive() || reader.hasNext();
	}

	public DocElement readElement(TokenReader reader) throws IOException {
		element.clear();
		// The tag found for the previous element's name supplies the starting name; after a span
		// or a element the new element starts as span.
		ElementTag last = TokenCompareUtility.tagByName(lastElementName);

		element.setTagName(last.getNestedName());

		// EOP and BEGIN_BODY restart at NEW; any other state, such as END_OF_DOCUMENT, carries
		// over.
		this.state = state.nextVisitState();

		while (hasMoreTokens(reader) && !state.isTimeToPublishDocElement()) {

			Token token = nextToken(reader);
			pendingToken = token;

			state = state.changeStateAndHandleParagraphText(token,
					toElementTag(token), stacker, element);

		}

		// Once input runs out, every element still open is closed through the stacker.
		if (!hasMoreTokens(reader)) {
			stacker.flush();
		}

		lastElementName = element.getTagName();
		return element;
	}
}
