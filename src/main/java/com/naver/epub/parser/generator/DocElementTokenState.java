/*
 * State machine that turns a token stream into DocElements one at a time. Each state's
 * changeStateAndHandleParagraphText looks at the token and its ElementTag, may fill the shared
 * element or push or pop through the stacker, and returns the next state. Deactivating a token
 * consumes it; leaving it active makes DocElementGenerator give the same token to the next state.
 * EOP and BEGIN_BODY end a readElement call, and nextVisitState restarts them at NEW.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.DocElementCompleteListener;
import com.naver.epub.parser.attribute.DocElementAttributeParser;
import com.naver.epub.parser.generator.ElementTag.TagType;
import com.naver.epub.parser.token.Token;
import com.naver.epub.parser.token.TokenCompareUtility;

public enum DocElementTokenState {

	NEW {
		// One checker for this constant, reused for every element and reset before each attribute
		// parse.
		CompletenessChecker completenessChecker = new CompletenessChecker();

		// Takes the completeness flag from the DocElementAttributeParser it is handed to; a true
		// flag sends the element straight to EOP.
		class CompletenessChecker implements DocElementCompleteListener {
			public boolean complete;

			public CompletenessChecker() {
				reset();
			}

			public void onComplete(boolean complete) {
				this.complete = complete;
			}

			public boolean isComplete() {
				return complete;
			}

			public void reset() {
				complete = false;
			}

		}

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// An end tag other than /body stays active so POP_AND_NEW can close the stacked
			// element and then consume the token.
			if (elementTag.getType() == TagType.END) {
				// At /body the text is cleared and END_OF_DOCUMENT then swallows every remaining
				// token.
				if (elementTag.getName().equals("/body")) {
					element.clearText();
					return DocElementTokenState.END_OF_DOCUMENT;
				} else
					return DocElementTokenState.POP_AND_NEW;
			} else if (elementTag.getType() == TagType.BEGIN) {
				DocElementTokenState result;
				DocElementEntityTextSplitter splitter = new DocElementEntityTextSplitter(
						token.getText());
				// Reset so a flag left by the previous element cannot carry into this one.
				completenessChecker.reset();
				element.setTagAndAttributes(splitter.getEntity(),
						new DocElementAttributeParser(completenessChecker)
								.parseAttributes(splitter.getRemainder()));
				// The begin tag is consumed here; later states see the token after it.
				token.deactivate();

				// A body tag publishes at once through BEGIN_BODY, before the text is cleared.
				if (splitter.getEntity().equals("body"))
					return DocElementTokenState.BEGIN_BODY;

				if (completenessChecker.isComplete())
					return DocElementTokenState.EOP;

				element.clearText();

				// Block-text tags (ul, ol, dl, table) collect every inner token as rendered text
				// until their own end tag.
				if (elementTag.isBlockText())
					return DocElementTokenState.BLOCK_TEXT_AREA;

				result = DocElementTokenState.TEXT_READY;

				return result;
			} else {
				// Text with no begin tag keeps the element's current name mapped to that tag's
				// close name; e.g. after br the name is span, whose close name is span. The token
				// stays active for TEXT_AFTER_NESTED_ENTITY to append.
				ElementTag tag = TokenCompareUtility.tagByName(element
						.getTagName());
				element.setTagName(tag.getCloseName());
				return DocElementTokenState.TEXT_AFTER_NESTED_ENTITY;
			}

		}

	},

	TEXT {

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// Any end tag ends the paragraph and is consumed.
			if (elementTag.getType() == TagType.END) {
				token.deactivate();
				return DocElementTokenState.EOP;
			} else if (elementTag.getType() == TagType.BEGIN) {
				// A container (br in the table) closes the text: the element is pushed, then
				// renamed to the container, so the next call starts from its nested name, span.
				if (elementTag.isContainer()) {
					token.deactivate();
					stacker.pushElement(element);
					element.setTagName(elementTag.getName());
					return DocElementTokenState.EOP;
				} else if (elementTag.shouldMerge(element)) {
					return DocElementTokenState.EOP;
				} else {
					// Other begin tags stay active for TEXT_BEFORE_NESTED_ENTITY.
					return DocElementTokenState.TEXT_BEFORE_NESTED_ENTITY;
				}
			} else {
				element.appendText(token.render());
				element.mark(token.isTag());
				token.deactivate();
				return DocElementTokenState.TEXT;
			}
		}
	},

	TEXT_BEFORE_NESTED_ENTITY {
		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// Pushes the current element and renames it to the new tag's open name, e.g. span for
			// a or span and div for h1; the begin token stays active for NEW on the next call.
			stacker.pushElement(element);
			element.setTagName(elementTag.getOpenName());

			return DocElementTokenState.EOP;
		}

	},

	TEXT_READY {

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// A second begin tag right after the attributes pushes the current element and hands
			// the active token to NEW, which records the nesting on the stacker.
			if (elementTag.getType() == TagType.BEGIN) {
				stacker.pushElement(element);
				return DocElementTokenState.NEW;
			} else if (elementTag.getType() == TagType.END) {
				// An end tag right after the attributes publishes the element with no text.
				token.deactivate();
				return DocElementTokenState.EOP;
			} else {
				// The text token stays active for TEXT to append.
				return DocElementTokenState.TEXT;
			}
		}

	},

	POP_AND_NEW {
		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {
			// Closes the latest stacked element for the end tag that NEW left active; the pop's
			// result is not checked.
			stacker.popElement();
			token.deactivate();
			return DocElementTokenState.NEW;
		}
	},

	TEXT_AFTER_NESTED_ENTITY {

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// An end tag publishes but stays active, so NEW on the next call turns it into a pop.
			if (elementTag.getType() == TagType.END) {
				return DocElementTokenState.EOP;
			}
			if (elementTag.getType() == TagType.BEGIN) {
				// Unlike TEXT, nothing is pushed here: a container consumes its tag and renames
				// the element to it, while other begin tags rename it to their open name and stay
				// active for NEW.
				if (elementTag.isContainer()) {
					token.deactivate();
					element.setTagName(elementTag.getName());
					return DocElementTokenState.EOP;
				} else {
					element.setTagName(elementTag.getOpenName());
					return DocElementTokenState.EOP;
				}
			} else {
				element.appendText(token.render());
				element.mark(token.isTag());
				token.deactivate();
				return DocElementTokenState.TEXT_AFTER_NESTED_ENTITY;
			}
		}
	},

	/**
	 * Publishing state reached from a finished element.
	 */
	EOP {

		public DocElementTokenState nextVisitState() {
			return DocElementTokenState.NEW;
		}

		public boolean isTimeToPublishDocElement() {
			return true;
		}
	},

	BEGIN_BODY {

		public DocElementTokenState nextVisitState() {
			return DocElementTokenState.NEW;
		}

		public boolean isTimeToPublishDocElement() {
			return true;
		}
	},

	END_OF_DOCUMENT {

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {
			// Never publishes, so readElement keeps looping until input ends and then flushes the
			// stacker.
			token.deactivate();
			return this;
		}
	},

	BLOCK_TEXT_AREA {

		public DocElementTokenState changeStateAndHandleParagraphText(
				Token token, ElementTag elementTag,
				CascadingElementStacker stacker, DocElement element) {

			// Only the end tag closing this element's own name ends the block, e.g. "/ul" for ul;
			// any other token is appended as rendered text.
			if (elementTag.getType() == TagType.END
					&& elementTag.closes(element.getTagName())) {
				token.deactivate();
				return DocElementTokenState.EOP;
			}
			element.appendText(token.render());
			element.mark(token.isTag());
			token.deactivate();
			return this;

		}
	};

	/**
	 * Default for states that do not override it: consume and ignore the token and stay put.
	 */
	public DocElementTokenState changeStateAndHandleParagraphText(Token token,
			ElementTag elementTag, CascadingElementStacker stacker,
			DocElement element) {
		token.deactivate();
		return this;
	}

	/**
	 * Only EOP and BEGIN_BODY override this to return true.
	 */
	public boolean isTimeToPublishDocElement() {
		return false;
	}

	/**
	 * Only EOP and BEGIN_BODY override this; every other state resumes as it is.
	 */
	public DocElementTokenState nextVisitState() {
		return this;
	}

}
