/*
 * Parses and compares positions written as EPUB CFI strings, and slices the prefixed URI formats
 * that carry them. Bookmark URIs hold two comma-separated fields after their prefix, while
 * highlight and search-result URIs hold four. The getters rebuild strings of the form
 * index#epubcfi(steps) from those fields. parseCfi turns such a string into an int array of
 * document index, path steps and character offset, and compareCfi orders two strings by comparing
 * those arrays element by element.
 */
package com.naver.epub3.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CFIUtil{
    /**
     * Strings that don't parse sort first: both unparsable gives 0, only the first gives -1, only
     * the second gives 1.
     */
    public static int compareCfi(String cfi1, String cfi2){
        int[] array1 = parseCfi(cfi1);
        int[] array2 = parseCfi(cfi2);
        if (array1 == null && array2 == null)
            return 0;
        else if (array1 == null && array2 != null)
            return -1;
        else if (array1 == null || array2 != null){
            // Reached only with both arrays present; identical text short-circuits to 0.
            if (cfi1.equals(cfi2))
                return 0;
            int num1 = Math.min(array1.length, array2.length);
            // The first differing element decides, e.g. {3, 4, 2, 0} against {3, 4, 6, 0} returns
            // -1 at the third element; if one array is a prefix of the other, the shorter sorts
            // first.
            for (int i = 0; i < num1; ++i){
                int item1 = array1[i];
                int item2 = array2[i];
                if (item1 > item2)
                    return 1;
                else if (item1 < item2)
                    return -1;
            }
            if (array1.length < array2.length)
                return -1;
            return array1.length > array2.length ? 1 : 0;
        }
        return 1;
    }

    /**
     * Empty input yields {0}. A leading slash is dropped, the rest is split on '/', and bracketed
     * text inside a step is removed before parsing, so "/4/10[chap01]/3" becomes {4, 10, 3}; a
     * step that is still not a plain integer throws NumberFormatException.
     */
    private static int[] parseSteps(String uri){
        if ("".equals(uri))
            return new int[]{0};
        else{
            String[] steps;
            if (uri.startsWith("/"))
                steps = uri.substring(1).split("/");
            else steps = uri.split("/");
            int[] intSteps = new int[steps.length];
            for (int i = 0; i < steps.length; ++i)
                intSteps[i] = Integer.valueOf(removeMatches(steps[i], "\\[.*\\]"));
            return intSteps;
        }
    }

    public static String toEpubCfi(String uri){
        String str = stripUriPrefix(uri);
        String[] cfi = str.split(",");
        String htmlPath = cfi[0];
        String cfiSteps = cfi[1];
        return htmlPath + "#epubcfi(" + cfiSteps + ")";
    }

    public static String stripUriPrefix(String str){
        if (str.startsWith("NIMAGEBOOK://"))
            return str.substring(13);
        if (str.startsWith("FIXEDBOOK://"))
            return str.substring(12);
        return str.substring(12);
    }

    private static String stripHighlightPrefix(String str){
        return str.substring(8);
    }

    private static String stripSearchResultPrefix(String str){
        return str.substring(18);
    }

    public static String getHighlightEndCfi(String str){
        String highlightPath = stripHighlightPrefix(str);
        String[] epubCfi = highlightPath.split(",");
        return epubCfi[1] + "#epubcfi(" + epubCfi[3] + ")";
    }

    public static String getSearchEndCfi(String str){
        String highlightPath = stripSearchResultPrefix(str);
        String[] epubCfi = highlightPath.split(",");
        return epubCfi[0] + "#epubcfi(" + epubCfi[3] + ")";
    }

    /**
     * Null, or a path failing the check, yields {0}; otherwise the text before the first '#' is
     * split on '/' and at most two numbers are kept, e.g. "3/1/7#epubcfi(/4)" gives {3, 1}.
     */
    public static int[] parseIndexes(String path){
        String[] indexes;
        if (path != null && path.indexOf(35) > -1){
            indexes = path.split("#")[0].split("/");
            if (indexes.length > 1)
                return new int[]{Integer.valueOf(indexes[0]), Integer.valueOf(indexes[1])};
            return new int[]{Integer.valueOf(indexes[0])};
        }else return new int[]{0};
    }

    /**
     * Without '#' this returns an empty string; otherwise the epubcfi( wrapper and every ')' are
     * removed from the second part, so "3#epubcfi(/4/2)" gives "/4/2".
     */
    public static String extractCfi(String str){
        String[] parts = str.split("#");
        if (parts.length > 1)
            return parts[1].replace("epubcfi(", "").replace(")", "");
        return "";
    }

    public static String getHighlightStartCfi(String uri){
        String[] parts = stripHighlightPrefix(uri).split(",");
        return parts[1] + "#epubcfi(" + parts[2] + ")";
    }

    public static String getSearchStartCfi(String uri){
        String[] parts = stripSearchResultPrefix(uri).split(",");
        return parts[0] + "#epubcfi(" + parts[2] + ")";
    }

    private static boolean containsColon(String str){
        return str.indexOf(':') > -1;
    }

    public static boolean isImageBookUri(String uri){
        return (uri != null) && (uri.startsWith("NIMAGEBOOK://"));
    }

    public static boolean isBookmarkUri(String uri){
        if ((uri != null) && ((uri.startsWith("NBOOKMARK://")) || (uri.startsWith("NIMAGEBOOK://")) || (uri.startsWith("FIXEDBOOK://")))){
            String body = stripUriPrefix(uri);
            String separator = ",";
            int count = body.split(separator).length;
            if (count == 2)
                return true;
        }
        return false;
    }

    /**
     * Anchored only at the start: digits, possibly none, then "#epubcfi(" make a match whatever
     * follows.
     */
    public static boolean isCfi(String str){
        String regex = "^[0-9]*#epubcfi\\(";
        return matchesPattern(str, regex);
    }

    public static boolean isHighlightUri(String uri){
        boolean b = uri != null;
        if (b){
            String prefix = "HLURI://";
            b = uri.startsWith(prefix);
            if (b){
                String body = stripHighlightPrefix(uri);
                String separator = ",";
                int count = body.split(separator).length;
                int expected = 4;
                if (count == expected)
                    return true;
            }
        }
        return false;
    }

    public static boolean isSearchResultUri(String uri){
        boolean b = uri != null;
        if (b){
            String prefix = "SEARCHRESULTURI://";
            b = uri.startsWith(prefix);
            if (b){
                String body = stripSearchResultPrefix(uri);
                String separator = ",";
                int count = body.split(separator).length;
                int expected = 4;
                if (count == expected)
                    return true;
            }
        }
        return false;
    }

    /**
     * Compiles the pattern on every call and uses find, so the regex may match anywhere in the
     * input unless it is anchored.
     */
    private static boolean matchesPattern(String input, String regex){
        boolean b = input != null;
        if (b){
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            b = matcher.find();
            if (b)
                return true;
            return false;
        }
        return false;
    }

    /**
     * Returns the html index, the CFI steps and the character offset as one array.
     */
    public static int[] parseCfi(String cfi){
        int offset = 0;
        int htmlIndex = 0;
        String str;
        // Without the index#epubcfi( form only a string with a colon parses: the document index
        // stays 0 and the number after the first colon becomes the offset, e.g. "/4/2:5" gives {0,
        // 4, 2, 5}; anything else returns null.
        if (!isCfi(cfi)){
            if (containsColon(cfi)){
                String[] parts = cfi.split(":");
                str = parts[0];
                offset = Integer.valueOf(cfi.split(":")[1]);
            }else return null;
        }else{
            // Here the leading number is the document index and the offset stays 0, e.g.
            // "3#epubcfi(/4/2)" gives {3, 4, 2, 0}.
            String[] parts = cfi.split("#");
            htmlIndex = Integer.valueOf(cfi.split("#")[0]);
            str = parts[1].replace("epubcfi(", "").replace(")", "");
        }
        int[] array = parseSteps(str);

        // Two slots more than the steps: the index goes first and the offset last.
        int[] newArray = new int[array.length + 2];
        newArray[0] = htmlIndex;

        for (int i = 0; i < array.length; i += 1){
            newArray[i + 1] = array[i];
        }

        newArray[array.length + 1] = offset;
        return newArray;
    }

    /**
     * Copies the text between matches and drops each match, the same result as replaceAll(regex,
     * "").
     */
    private static String removeMatches(String input, String regex){
        StringBuffer buffer = new StringBuffer();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (true){
            boolean found = matcher.find();
            if (!found){
                matcher.appendTail(buffer);
                return buffer.toString();
            }
            matcher.appendReplacement(buffer, "");
        }
    }
}
