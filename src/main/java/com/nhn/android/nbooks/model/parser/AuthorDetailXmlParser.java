/*
 * Builds an AuthorDetail from SAX callbacks keyed by integer element codes. A start of code 60
 * creates the builder, and other starts go to ContentXmlParser. Each end is offered first to
 * onElementEnd1 and, if it returns false, to onElementEnd2; between them they copy element text
 * into the builder as strings, ints or booleans. Every setter is guarded by a null check, so ends
 * before the first code-60 start change nothing. The builder is never built or cleared here.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/* 작가 상세 정보 Parser
 */
public class AuthorDetailXmlParser extends ContentXmlParser {

    private static final String TAG = "AuthorDetailXmlParser";
    
    protected AuthorDetail.Builder authorDetailBuilder;
    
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
            case 60: {

                // Replaces any earlier builder, so a second code-60 start discards the fields
                // gathered so far.
                authorDetailBuilder = new AuthorDetail.Builder();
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
        // The two switches split the codes between them; an end handled by neither is dropped and
        // never reaches ContentXmlParser.
        if (!onElementEnd1(localName, content, uri)) {
            onElementEnd2(localName, content, uri);
        }
    }    
    
    /**
     * Returns true whenever it owns localName, even if the builder is null or the number fails to
     * parse, which keeps such codes away from onElementEnd2.
     */
    private boolean onElementEnd1(int localName, String content, String uri) throws SAXException {
        
        boolean result = true;
        
        switch (localName) {
                
                
            case 61: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setServiceType(content);
                }
                break;
            }
            case 64: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setAuthorName(content);
                }
                break;
            }            
            case 63: {
                if (authorDetailBuilder != null) {
                    String value = content;
                    try {
                        int parsed = Integer.parseInt(value);
                        authorDetailBuilder.setAuthorId(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_AUTHOR_ID : NumberFormatException");
                    }
                }
                
                break;
            }
                
            case 4: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setTitle(content);
                }
                break;
            }
            case 65: {
                if (authorDetailBuilder != null) {
                    // Boolean.valueOf yields true only for the text "true" in any letter case;
                    // "Y", "1" or null all give false.
                    authorDetailBuilder.setFreeVolumeYn(Boolean.valueOf(content));
                }
                break;
            }
            case 62: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setUpdateDate(content);
                }
                break;
            }
            // Both codes fill the same content id field, so whichever one ends later wins.
            case 104:
            case 2573: {
                if (authorDetailBuilder != null) {
                    String value = content;
                    try {
                        int parsed = Integer.parseInt(value);
                        authorDetailBuilder.setContentId(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_CONTENT_ID : NumberFormatException");
                    }
                }
                break;
            }
            case 516: {
                if (authorDetailBuilder != null) {
                    String value = content;
                    try {
                        // Example: text "3" sets volume 3, while " 3" with a leading space throws
                        // NumberFormatException and leaves the volume as it was.
                        int parsed = Integer.parseInt(value);
                        authorDetailBuilder.setVolume(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_VOLUME : NumberFormatException");
                    }
                }
                break;
            }
            
            case 547:
            case 2576: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setVolumeName(content);
                }
                break;
            }
            // Parsed the same way as the numeric fields above: bad text leaves the age restriction
            // unchanged and is only logged.
            case 24: {
                if (authorDetailBuilder != null) {
                    String value = content;
                    try {
                        int parsed = Integer.parseInt(value);
                        authorDetailBuilder.setAgeRestrictionType(parsed);
                    } catch (NumberFormatException e) {
                        DebugLogger.e(TAG, "TAG_CONTENT_ID : NumberFormatException");
                    }
                }
                break;
            }
            // The default false tells onElementEnd to try onElementEnd2.
            default:
                result = false;
                break;
            }
            return result;
    }
    
    /**
     * Reached only for codes that onElementEnd1 rejected; its return value is ignored by the
     * caller.
     */
    private boolean onElementEnd2(int localName, String content, String uri) throws SAXException {
        
        boolean result = true;
        
        switch (localName) {                        
            // Each pair of codes maps to one flag, and every flag here uses the same
            // Boolean.valueOf rule, so a missing or unexpected value reads as false.
            case 531:
            case 5023: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setSerialYn(Boolean.valueOf(content));
                }
                break;
            }            
            case 35:
            case 5017: {
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setPcServiceYn(Boolean.valueOf(content));
                }
                break;
            } 
            case 27:
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setMobileServiceYn(Boolean.valueOf(content));
                }
                break;
            case 5871:
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setPushYn(Boolean.valueOf(content));
                }
                break;
            // Badge type is kept as raw text, with no parsing.
            case 5872:
                if (authorDetailBuilder != null) {
                    authorDetailBuilder.setBadgeType(content);
                }
                break;
            default:
                result = false;
                break;
        }
        return result;            
    }    
}
