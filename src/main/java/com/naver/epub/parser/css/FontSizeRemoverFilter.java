/*
 * Matches font-size, with the name compared case-insensitively, when the value contains any listed
 * substring, checked case-sensitively. For example, 12pt matches and 1.2em does not.
 */
package com.naver.epub.parser.css;

public class FontSizeRemoverFilter implements StyleFilter {
    @Override
    public boolean matches(String name, String value) {
        String[] filters = new String[]{"in", "cm", "mm", "pt", "pc", "px", "large"};
        boolean matches = false;
        for (int k = 0; k < filters.length; k++) {
            String filter = filters[k];

            // Once set, matches stays true for the remaining entries.
            if (matches || value.contains(filter)) {
                matches = true;
            } else {
                matches = false;
            }
        }

        return (matches && name.equalsIgnoreCase("font-size"));
    }
}
