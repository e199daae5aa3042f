/*
 * Writes opening and closing tags into a StringBuilder and keeps a stack of the open entries, so
 * pops and flush emit matching close tags in reverse order. Text passed to appendText is pushed
 * onto the same stack.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.AttributeTextBuilder;

import java.util.Vector;

public class CascadingElementWriter implements CascadingElementStacker,
		CascadingTextContainer {

	/**
	 * Holds CascadingStyleText entries pushed by both pushElement and appendText; the last one
	 * added is popped first.
	 */
	Vector elements = new Vector();
	protected StringBuilder builder;

	public CascadingElementWriter(StringBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void appendText(CascadingStyleText text) {
		elements.add(text);
		builder.append(text.getText());
	}

	/**
	 * Replays every stacked entry, oldest first, into another container, including the opening
	 * tags pushed by pushElement.
	 */
	public void replayTo(CascadingTextContainer container) {
		for (Object object : elements) {
			CascadingStyleText _text = (CascadingStyleText) object;
			container.appendText(_text);
		}
	}

	@Override
	public void flush() {
		// Closes every entry still on the stack, innermost first.
		while (!elements.isEmpty())
			popElement();
	}

	@Override
	public boolean popElement() {
		if (!elements.isEmpty()) {
			// A popped text entry is closed with the tag name stored with it, just as an element
			// entry is.
			CascadingStyleText tag = (CascadingStyleText) elements
					.remove(elements.size() - 1);
			builder.append("</");
			builder.append(tag.getTagName());
			builder.append(">");
			return true;
		}
		return false;
	}

	@Override
	public void pushElement(DocElement element) {
		// Example: a p element with empty attribute text yields "<p>", which is stored with its
		// tag name for the later "</p>" and also appended to the builder.
		AttributeTextBuilder tb = new AttributeTextBuilder();
		StringBuilder b = new StringBuilder();
		b.append("<");
		b.append(element.getTagName());
		b.append(tb.buildAttributeText(element.getAttributes()));
		b.append(">");
		elements.add(new CascadingStyleText(element.getTagName(), b));
		builder.append(b);
	}

}
