/*
 * Fills an AuthorData builder from SAX callbacks keyed by integer element codes. A start of code
 * 1801 replaces the builder with a fresh one, and every other start goes to ContentXmlParser. On
 * an element end, the text of the listed codes is copied into the builder, with numeric fields
 * parsed as int. Each setter is skipped while no 1801 start has been seen.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AuthorData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/* Author Parser
 */
public class AuthorDataXmlParser extends ContentXmlParser {

    private static final String TAG = "AuthorDataXmlParser";
    protected AuthorData.Builder authorDataBuilder;
 
    /**
     * Returns a new ContentXmlHandler wrapping this parser on every call.
     */
    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }    

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int localName, Attributes atts, String uri) throws SAXException {
        switch (localName) {
            case 1801: {
                authorDataBuilder = new AuthorData.Builder();
                break;
            }
            default: {
                super.onElementStart(localName, atts, uri);
                break;
            }
        }
    }

    @Override
    public void onElementEnd(int localName, String content, String uri) throws SAXException {     
        // The flag returned by onElementEnd1 is ignored, and end codes outside its switch are not
        // passed on to ContentXmlParser, unlike starts.
        onElementEnd1(localName, content, uri);
    }    

    /**
     * Returns true when localName is one of the handled codes and false otherwise; codes 104 and
     * 2573 both set the content id.
     */
    private boolean onElementEnd1(int localName, String content, String uri) throws SAXException {

        boolean result = true;

        switch (localName) {      
            case 63: {
                // The builder exists only after a 1801 start, so text that ends before one is
                // dropped.
                if (authorDataBuilder != null) {
                    String value = content;
                    try {
                        // Non-numeric or null text, e.g. "12a", throws NumberFormatException; the
                        // id then keeps its previous value and only a log line is written.
                        int parsed = Integer.parseInt(value);
                        authorDataBuilder.setAuthorId(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_AUTHOR_ID : NumberFormatException");
                    }
                }
                break;         
            }   
            case 64: {
                if (authorDataBuilder != null) {
                    authorDataBuilder.setAuthorName(content);
                }
                break;
            }
            case 4: {
                if (authorDataBuilder != null) {
                    authorDataBuilder.setTitle(content);
                }
                break;
            }

            case 31: {
                if (authorDataBuilder != null) {
                    String value = content;
                    try {
                        int parsed = Integer.parseInt(value);
                        authorDataBuilder.setContentCount(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_CONTENT_COUNT : NumberFormatException");
                    }
                }
                break;
            }      
                
            case 104: 
            case 2573: {
                if (authorDataBuilder != null) {
                    String value = content;
                    try {
                        int parsed = Integer.parseInt(value);
                        authorDataBuilder.setContentId(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_CONTENT_ID : NumberFormatException");
                    }
                }
                break;
            }              
            default:
                result = false;
                break;
        }
        return result;        
    }    
    
}
