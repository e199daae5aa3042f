/*
 * Wraps a CascadingElementWriter so that a leading attribute-less div is never written. Push and
 * pop calls still balance for the caller.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;

public class CascadingElementRootRemover implements CascadingElementStacker,
		CascadingTextContainer {

	private boolean isSkipped;
	private CascadingElementWriter writer;

	public CascadingElementRootRemover(CascadingElementWriter writer) {
		this.writer = writer;
		isSkipped = false;
	}

	@Override
	public void appendText(CascadingStyleText text) {
		writer.appendText(text);
	}

	public void replayTo(CascadingTextContainer container) {
		writer.replayTo(container);
	}

	@Override
	public void flush() {
		writer.flush();
	}

	@Override
	public boolean popElement() {
		if (writer.popElement()) {
			return true;
		} else if (isSkipped) {
			isSkipped = false;
			return true;
		}
		return false;
	}

	@Override
	public void pushElement(DocElement element) {
		// a leading attribute-less div is treated as the root and not written
		if (!isSkipped && element.getTagName().equals("div")
				&& element.getAttributes().length <= 0) {
			isSkipped = true;
		} else {
			// The flag is also set here, so after any first push a later attribute-less div is
			// written normally.
			isSkipped = true;
			writer.pushElement(element);
		}
	}

}
