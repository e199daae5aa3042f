package com.naver.epub3.view.loader.injection;

/**
 * Replaces, rule after rule, every occurrence of the rule's from() by its to(). The search is
 * case-sensitive except for a tag written in upper case ("</HEAD>"), which is matched too.
 */
public class HtmlConverterImpl implements HtmlConverter {

    @Override
    public String convert(String html, HtmlAddingRule... rules) {
        for (HtmlAddingRule rule : rules) {
            String from = rule.from();
            if (html.contains(from)) {
                html = html.replace(from, rule.to());
            } else if (html.contains(from.toUpperCase())) {
                html = html.replace(from.toUpperCase(), rule.to());
            }
        }
        return html;
    }
}
