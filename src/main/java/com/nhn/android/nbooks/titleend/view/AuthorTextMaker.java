/*
 * Builds the one-line credit text for a title from its list of authors, each tagged WRITER,
 * PAINTER or TRANSLATOR. The constructor does all the work: it records whether any translator
 * exists, collects the distinct author types, and picks a format by how many types there are. With
 * one type, every name of that type is listed with a role suffix. With two or three types, only
 * the first name of two chosen types is shown, plus a count of extra names. The result is cached
 * and afterwards only read through getAuthorText.
 */
package com.nhn.android.nbooks.titleend.view;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class AuthorTextMaker {

    private static final String TAG = AuthorTextMaker.class.getName();

    private final ArrayList<Author> mAuthorList;
    /**
     * Set once in the constructor. getWriterString reads it to choose the writer suffix when a
     * translator is also credited.
     */
    private boolean mHasTranslator;
    private String mAuthorText;
    /**
     * Number of distinct author types found; getTwoTypeAuthors reads it to single out the
     * three-type case.
     */
    private int mAuthorTypeCount;

    public AuthorTextMaker(ArrayList<Author> authorList) {
        mAuthorList = authorList;
        // Must run before makeAuthorText, because the writer string built there reads
        // mHasTranslator.
        mHasTranslator = hasTranslator();
        makeAuthorText();
    }

    public String getAuthorText() {

        DebugLogger.v(TAG, "Author Text is " + mAuthorText);
        return mAuthorText;
    }

    private void makeAuthorText() {
        // The type list is a slash-terminated string such as WRITER/PAINTER/, which splits into
        // one token per distinct type.
        StringTokenizer authorListToken = new StringTokenizer(getAuthorType().toString(), "/");
        mAuthorTypeCount = authorListToken.countTokens();
        switch (mAuthorTypeCount) {
        case 0:
            // An empty author list leaves the text null, so callers must cope with a null result.
            mAuthorText = null;
            break;
        case 1:

            String author = authorListToken.nextToken();

            // Example: two writers A and B give "A, B 저".
            if (author.contains("WRITER")) {
                mAuthorText = getWriterString(true);
            } else if (author.contains("PAINTER")) {
                mAuthorText = getPainterString(true);
            } else {
                mAuthorText = getTranslatorString(true);
            }
            break;

        // A count above three matches no case and leaves the text null.
        case 2:
        case 3:
            mAuthorText = getTwoTypeAuthors();
            break;
        }
    }

    private String getTwoTypeAuthors() {
        String firstAuthors;
        String secondAuthors;

        // With all three types, the painter is left out: writer first, then translator.
        if (mAuthorTypeCount == 3) {
            firstAuthors = getWriterString(false);
            secondAuthors = getTranslatorString(false);
        } else {
            // With two types, the pairs are writer and translator, writer and painter, or
            // translator and painter, always in that order.
            if (hasWriter()) {
                firstAuthors = getWriterString(false);
                if (hasTranslator()) {
                    secondAuthors = getTranslatorString(false);
                } else {
                    secondAuthors = getPainterString(false);
                }
            } else {
                firstAuthors = getTranslatorString(false);
                secondAuthors = getPainterString(false);
            }
        }

        // Example: writer A with two co-writers and painter P, no translator, gives "A 외 2명 글 / P
        // 그림".
        StringBuffer authors = new StringBuffer(firstAuthors)
        .append(" / ")
        .append(secondAuthors);

        return authors.toString();
    }

    /**
     * Stops at the first TRANSLATOR entry. Every author needs a non-null type here, since equals
     * is called on it.
     */
    private boolean hasTranslator() {
        boolean hasTranslator = false;

        for (Author author : mAuthorList) {
            if (author.authorType.equals("TRANSLATOR")) {
                hasTranslator = true;
                break;
            }
        }

        return hasTranslator;
    }

    private boolean hasWriter() {
        boolean hasWriter = false;

        for (Author author : mAuthorList) {
            if (author.authorType.equals("WRITER")) {
                hasWriter = true;
                break;
            }
        }

        return hasWriter;
    }

    /**
     * Adds each type once, in first-seen order. The duplicate check is a substring test on the
     * text built so far.
     */
    private StringBuffer getAuthorType() {
        StringBuffer authorTypeBuf = new StringBuffer();
        for (Author author : mAuthorList) {
            if (!authorTypeBuf.toString().contains(author.authorType)) {
                authorTypeBuf.append(author.authorType).append('/');
            }
        }

        return authorTypeBuf;
    }

    /**
     * When isOnlyWriter is true, all writer names are joined with commas. Otherwise only the first
     * name is kept and the rest are counted.
     */
    private String getWriterString(boolean isOnlyWriter) {
        StringBuffer writerBuf = new StringBuffer();

        if (isOnlyWriter) {
            for (Author author : mAuthorList) {
                if (author.authorType.equals("WRITER")) {
                    if (writerBuf.length() == 0) {
                        writerBuf.append(author.name);
                    } else {
                        writerBuf.append(", ").append(author.name);
                    }
                }
            }
            // The single-type form always ends with the "저" suffix.
            writerBuf.append(" 저");
        } else {
            int writerCount = 0;
            for (Author author : mAuthorList) {
                if (author.authorType.equals("WRITER")) {
                    if (writerBuf.length() == 0) {
                        writerBuf.append(author.name);
                    } else {
                        writerCount++;
                    }
                }
            }

            if (writerCount > 0) {
                writerBuf.append(" 외 ").append(writerCount).append('명');
            }

            // In the combined form the suffix depends on the translator flag: "저" when one is
            // credited, "글" when not.
            if(mHasTranslator) {
                writerBuf.append(" 저");
            } else {
                writerBuf.append(" 글");
            }
        }

        return writerBuf.toString();
    }

    /**
     * Same scheme for painters. In the combined form, "그림" is added only when no extra painters
     * were counted; with extras the text ends at the count, for example "P 외 1명".
     */
    private String getPainterString(boolean isOnlyPainter) {
        StringBuffer painterBuf = new StringBuffer();

        if (isOnlyPainter) {
            for (Author author : mAuthorList) {
                if (author.authorType.equals("PAINTER")) {
                    if (painterBuf.length() == 0) {
                        painterBuf.append(author.name);
                    } else {
                        painterBuf.append(", ").append(author.name);
                    }
                }
            }

            painterBuf.append(" 그림");
        } else {
            int writerCount = 0;
            for (Author author : mAuthorList) {
                if (author.authorType.equals("PAINTER")) {
                    if (painterBuf.length() == 0) {
                        painterBuf.append(author.name);
                    } else {
                        writerCount++;
                    }
                }
            }

            if (writerCount > 0) {
                painterBuf.append(" 외 ").append(writerCount).append('명');

            } else {
                painterBuf.append(" 그림");
            }
        }

        return painterBuf.toString();
    }

    /**
     * Follows the painter logic with the "역" suffix, which is again left out in the combined form
     * when extra translators are counted.
     */
    private String getTranslatorString(boolean isOnlyTranslator) {
        StringBuffer translatorBuf = new StringBuffer();

        if (isOnlyTranslator) {

            for (Author author : mAuthorList) {
                if (author.authorType.equals("TRANSLATOR")) {
                    if (translatorBuf.length() == 0) {
                        translatorBuf.append(author.name);
                    } else {
                        translatorBuf.append(", ").append(author.name);
                    }
                }
            }
            translatorBuf.append(" 역");
        } else {
            int writerCount = 0;
            for (Author author : mAuthorList) {
                if (author.authorType.equals("TRANSLATOR")) {
                    if (translatorBuf.length() == 0) {
                        translatorBuf.append(author.name);
                    } else {
                        writerCount++;
                    }
                }
            }

            if (writerCount > 0) {
                translatorBuf.append(" 외 ").append(writerCount).append('명');
            } else {
                translatorBuf.append(" 역");
            }
        }

        return translatorBuf.toString();
    }

}
