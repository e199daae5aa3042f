/*
 * Pairs an integer code and a boolean flag with a handler. matches needs both values to be exactly
 * equal, so a caller can look up the handler for a given code and flag.
 */
package com.naver.epub.selection.event;

public class EventHandlerMapping {
    private int code;
    private boolean flag;
    private EventHandler handler;
    
    public EventHandlerMapping(int code, boolean flag, EventHandler handler) {
        this.code = code;
        this.flag = flag;
        this.handler = handler;
    }

    public EventHandler getHandler() {
        return handler;
    }
    
    public boolean matches(int code, boolean flag) {
        return this.code == code && this.flag == flag;
    }
}
