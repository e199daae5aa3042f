/*
 * TokenReader over the string's bytes in the platform default charset, with the pass-as-is
 * manipulator, the bytes '{', '}' and ';', and no replace mappings.
 */
package com.naver.epub.parser.css;

import com.naver.epub.parser.token.PassTokenAsIsManipulator;
import com.naver.epub.parser.token.ReplaceMapping;
import com.naver.epub.parser.token.TokenReader;

import java.io.ByteArrayInputStream;

public class TokenReaderForStyle extends TokenReader {
    public TokenReaderForStyle(String input) {
        super(new PassTokenAsIsManipulator(), new ByteArrayInputStream(input.getBytes()), new byte[]{'{', '}', ';'}, new ReplaceMapping[0]);
    }
}
