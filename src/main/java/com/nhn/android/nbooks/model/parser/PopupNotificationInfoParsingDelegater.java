/*
 * Applies the ends of popup notification elements to a builder the caller owns and reports whether
 * it used the tag. The title, body, button and expiry tags set builder fields, and tag 820 builds
 * the notification and hands it to the caller's setter. The class keeps no state, so the caller
 * must create the builder on the matching start tag. From a false result, the caller decides
 * whether to handle the tag itself.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.entry.PopupNotificationInfoSetter;

public class PopupNotificationInfoParsingDelegater {

    public PopupNotificationInfoParsingDelegater() { }

    // Without a builder, none of the tags counts as handled.
    public boolean onElementEnd(int tag, String xmlContent, String textContent,
    		PopupNotificationInfo.Builder popupNotificationInfoBuilder, PopupNotificationInfo popupNotificationInfo, PopupNotificationInfoSetter otherDelegaterSetter) {
    	// Starts true and is cleared on each path that does not use the tag, so true means the tag
    	// was applied.
    	boolean isOk = true;

        switch (tag) {
	        case 820:
	        	if(popupNotificationInfoBuilder != null) {
	        		// Building does not clear the passed builder; resetting it is left to the
	        		// caller.
	        		otherDelegaterSetter.setPopupNotificationInfo(popupNotificationInfoBuilder.build());
	        	} else {
	        		isOk = false;
	        	}
	        	break;
            case 4:
            	if(popupNotificationInfoBuilder != null) {
            		popupNotificationInfoBuilder.setTitle(xmlContent);
            	} else {
            		isOk = false;
            	}
                break;
            case 821:
            	if(popupNotificationInfoBuilder != null) {
            		popupNotificationInfoBuilder.setBodyMessage(xmlContent);
            	} else {
            		isOk = false;
            	}
                break;
            case 822:
            	if(popupNotificationInfoBuilder != null) {
            		popupNotificationInfoBuilder.setPositiveButtonName(xmlContent);
            	} else {
            		isOk = false;
            	}
                break;
            case 823:
            	if(popupNotificationInfoBuilder != null) {
            		popupNotificationInfoBuilder.setPositiveButtonMoveUrl(xmlContent);
            	} else {
            		isOk = false;
            	}
                break;
            case 824:
            	if(popupNotificationInfoBuilder != null) {
            		popupNotificationInfoBuilder.setDisplayExpireDate(xmlContent);
            	} else {
            		isOk = false;
            	}
                break;

            default:
            	isOk = false;
        }
        return isOk;
    }

}
