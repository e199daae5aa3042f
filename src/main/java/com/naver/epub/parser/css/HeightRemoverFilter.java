/*
 * Matches every height or line-height declaration whatever its value. It also matches a
 * declaration of any name whose lowercased value contains a listed substring: margin 10PX matches,
 * color red does not.
 */
package com.naver.epub.parser.css;

public class HeightRemoverFilter implements StyleFilter {
    @Override
    public boolean matches(String name, String value) {
        String[] filters = new String[]{"in", "cm", "mm", "pt", "pc", "px"};
        boolean matches = false;
        for (int k = 0; k < filters.length; k++) {
            String filter = filters[k];

            if (matches || (value.length() > 0 && value.toLowerCase().contains(filter))) {
                matches = true;
            } else {
                matches = false;
            }
        }

        return (matches || name.equalsIgnoreCase("line-height") || name.equalsIgnoreCase("height"));
    }
}
