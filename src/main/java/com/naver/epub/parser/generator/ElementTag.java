/*
 * Describes how the parser treats one tag name: begin or end type, whether a same-named tag ends a
 * paragraph that has text, whether it is a container or block-text tag, which names an element
 * takes when opened, closed or nested, and which printer writes its text. Constructors chain down
 * to the full one, which sets the type to BEGIN; markAsEnd or the TagType constructor change it.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.ByteArrayOutputStreamGeneratable;

public class ElementTag {
	public static enum TagType {
		BEGIN, END, TEXT
	}

	private String openName;
	private String closeName;
	private String nestedName;

	private String name;
	private boolean mergeable;
	private boolean container;
	private TextEnclosurePrinter printer;
	private TagType type;
	private boolean blockText;

	/**
	 * An unnamed tag of the given type; closes returns false for it because its name is empty.
	 */
	public ElementTag(TagType type) {
		this("");
		this.type = type;
	}

	public ElementTag(String name) {
		this(name, false);
	}

	/**
	 * Keeps the defaults for everything but the three names; span and a use it to stay span when
	 * opened, closed or nested.
	 */
	public ElementTag(String name, String openName, String closeName,
			String nestedName) {
		this(name, false);
		this.openName = openName;
		this.closeName = closeName;
		this.nestedName = nestedName;
	}

	public ElementTag(String name, boolean mergeable) {
		this(name, mergeable, new TextEnclosurePrinter());
	}

	public ElementTag(String name, boolean mergeable, TextEnclosurePrinter printer) {
		this(name, mergeable, false, false, printer);
	}

	public ElementTag(String name, boolean mergeable, boolean container,
			boolean blockText, TextEnclosurePrinter printer) {
		// Defaults the open and close names to div and the nested name to empty, so the next
		// element after such a tag starts with no name.
		this(name, mergeable, container, blockText, printer, "div", "div", "");
	}

	public ElementTag(String name, boolean mergeable, boolean container,
			boolean blockText, TextEnclosurePrinter printer, String openName,
			String closeName, String nestedName) {
		this.name = name;
		this.mergeable = mergeable;
		this.container = container;
		this.printer = printer;
		this.type = TagType.BEGIN;
		this.blockText = blockText;
		this.openName = openName;
		this.closeName = closeName;
		this.nestedName = nestedName;
	}

	public String getCloseName() {
		return closeName;
	}

	public String getOpenName() {
		return openName;
	}

	public String getNestedName() {
		return nestedName;
	}

	/**
	 * True only for a mergeable tag meeting an element of the same name that already holds text,
	 * e.g. p against a p element with text.
	 */
	public boolean shouldMerge(DocElement element) {
		return mergeable && element.getTagName().equals(getName())
				&& element.getText().length() > 0;
	}

	public boolean isBlockText() {
		return blockText;
	}

	public boolean isContainer() {
		return container;
	}

	public boolean closes(String tagName) {
		// An empty name closes nothing.
		if (name.length() == 0) {
			return false;
		}
		// An end tag drops its leading slash before comparing, so "/ul" closes "ul"; a begin tag
		// compares its full name.
		if (getType() == TagType.END) {
			return name.substring(1).equals(tagName);
		} else {
			return name.equals(tagName);
		}
	}

	public void markAsEnd() {
		type = TagType.END;
	}

	public String getName() {
		return name;
	}

	/**
	 * The printer, which defaults to a new TextEnclosurePrinter, does the writing, and its int
	 * result is returned unchanged.
	 */
	public int printElement(String prefix, DocElement element, String postfix,
			ByteArrayOutputStreamGeneratable byteArrayOutputStream) {
		return printer.printToStream(prefix, element, postfix,
				byteArrayOutputStream);
	}

	public TagType getType() {
		return type;
	}

}
