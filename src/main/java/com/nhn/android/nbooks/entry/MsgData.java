/*
 * Wraps a single message string in an immutable object, made only through Builder.setMsg and
 * build() because the constructor is private.
 */
package com.nhn.android.nbooks.entry;

public class MsgData {
    public final String msg;
 
    private MsgData(Builder builder) {
        this.msg = builder.msg;
    }
    
    public static class Builder {
        private String msg;

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public MsgData build() {
            MsgData data = new MsgData(this);
            return data;
        }
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("+++++++++++++ MsgData +++++++++++++\n");
        
        // No newline follows the value, unlike the header line; a null msg prints as "null".
        String dataStr = "[NAVERBOOKS] msg : " + msg;
        buffer.append(dataStr); 
        
        return buffer.toString();
    }
}
