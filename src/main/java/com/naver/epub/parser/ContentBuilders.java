/*
 * Two interchangeable build strategies, each pairing a Loader with a ContentExecutorFactory for
 * the same decompressor. JNI uses the native schema parser and passes the error listener to both
 * the parser and the factory. JAVA uses the Java SchemaParser and does not use the error listener
 * in either method.
 */
package com.naver.epub.parser;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.jni.EPubSchemaJniParser;
import com.naver.epub.loader.Loader;
import com.naver.epub.loader.SchemaParser;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.parser.factory.ContentExecutorFactory;
import com.naver.epub.parser.factory.JNIExecutorFactory;
import com.naver.epub.parser.factory.JavaExecutorFactory;

public enum ContentBuilders {
    JNI {
        @Override
        public Loader loader(Decompressor decompressor, ErrorListener errorListener) {
            return new Loader(decompressor, new EPubSchemaJniParser(errorListener));
        }

        @Override
        public ContentExecutorFactory factory(String contentsPath, Decompressor decompressor, ErrorListener errorListener) {
            return new JNIExecutorFactory(contentsPath, decompressor, errorListener);
        }
    },
    JAVA {
        @Override
        public Loader loader(Decompressor decompressor, ErrorListener errorListener) {
            return new Loader(decompressor, new SchemaParser());
        }

        @Override
        public ContentExecutorFactory factory(String contentsPath, Decompressor decompressor, ErrorListener errorListener) {
            return new JavaExecutorFactory(contentsPath, decompressor);
        }
    };

    public abstract Loader loader(Decompressor decompressor, ErrorListener errorListener);

    public abstract ContentExecutorFactory factory(String contentsPath, Decompressor decompressor, ErrorListener errorListener);
}
