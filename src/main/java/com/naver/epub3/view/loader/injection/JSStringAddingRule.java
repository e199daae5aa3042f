package com.naver.epub3.view.loader.injection;

/**
 * Puts the given script block at the end of the page's head.
 */
public class JSStringAddingRule implements HtmlAddingRule {
    private final String script;

    public JSStringAddingRule(String script) {
        this.script = script;
    }

    @Override
    public String from() {
        return "</head>";
    }

    @Override
    public String to() {
        return script + "</head>";
    }
}
