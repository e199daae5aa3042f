/*
 * Builds the class and style attribute text for a rendered element. Only "class" and "style" are
 * kept. Class starts from the default class, and each non-empty value is appended separated by a
 * space. The merged style is reparsed through StyleParser with two filters and re-serialized. The
 * result is either an empty string or one or two attributes, each with a leading space.
 */
package com.naver.epub.parser;

import com.naver.epub.parser.attribute.DocElementAttribute;
import com.naver.epub.parser.css.CSSAttributeTextFormatter;
import com.naver.epub.parser.css.FontSizeRemoverFilter;
import com.naver.epub.parser.css.HeightRemoverFilter;
import com.naver.epub.parser.css.StyleFilter;
import com.naver.epub.parser.css.StyleParser;

import java.io.IOException;
import java.util.Hashtable;

public class AttributeTextBuilder {

    private String defaultClass;

    public AttributeTextBuilder() {
        this("");
    }

    public AttributeTextBuilder(String defaultClass) {
        this.defaultClass = defaultClass;
    }

    /**
     * Example with default "epu" and attributes class="a", class="b", id="x": class becomes "epu a
     * b", id is dropped, and an empty style gives the result ` class="epu a b"`.
     */
    public String buildAttributeText(DocElementAttribute[] attributes) {
        Hashtable hash = new Hashtable();

        String[] attributeNames = new String[]{"class", "style"};

        // Seeding both keys with "" makes them the only names that accept values, and keeps the
        // later length checks from seeing null.
        for (int i = 0; i < 2; i++) {
            hash.put(attributeNames[i], "");
        }

        hash.put("class", defaultClass);

        for (DocElementAttribute attribute : attributes) {
            String name = attribute.getName();
            String value = attribute.getValue();
            String existingValue = (String) hash.get(name);
            // Empty values are skipped, so no doubled or trailing spaces appear in the merged
            // value.
            if (existingValue != null && value.length() > 0) {
                hash.put(name, (existingValue.length() > 0 ? existingValue + " " : "") + value);
            }
        }

        String styleString = (String) hash.get("style");

        // The style is reparsed even when empty, through StyleParser with HeightRemoverFilter and
        // FontSizeRemoverFilter, then reformatted by CSSAttributeTextFormatter. On IOException the
        // raw merged style text stays in the table.
        try {
            StyleFilter[] filters = new StyleFilter[]{new HeightRemoverFilter(), new FontSizeRemoverFilter()};
            StyleParser styleParser = new StyleParser(filters);
            styleParser.parseStyle(styleString);

            DocElementAttribute[] styleAttributes = (DocElementAttribute[]) styleParser.getAttributes().toArray(new DocElementAttribute[0]);

            StringBuffer buff = new StringBuffer();
            buff = new CSSAttributeTextFormatter(styleAttributes).appendTo(buff);

            hash.put("style", buff.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        StringBuilder buffer = new StringBuilder();
        // Output order is fixed, class first and then style; an attribute whose value ended up
        // empty is left out entirely.
        for (int i = 0; i < 2; i++) {
            String name = attributeNames[i];
            if (((String) hash.get(name)).length() > 0) {
                buffer.append(" ")
                        .append(name)
                        .append("=\"")
                        .append(hash.get(name))
                        .append("\"");
            }
        }

        return buffer.toString();
    }
}
