package org.chasen.mecab;

/**
 * Stand-in for the MeCab morphological analyser's Java binding (native library), which the
 * registry does not serve. It analyses nothing: parse() returns only the end-of-sentence line, so
 * callers fall back to their untagged path.
 */
public class Tagger {
    private boolean deleted;

    public Tagger(String args) {
    }

    public String parse(String sentence) {
        if (deleted) throw new IllegalStateException("Tagger deleted");
        return "EOS\n";
    }

    public synchronized void delete() {
        deleted = true;
    }
}
