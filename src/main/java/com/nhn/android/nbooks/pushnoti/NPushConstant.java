/*
 * Holds the push service name, the GCM sender project id, and the numeric and string codes for the
 * NNI and GCM push types.
 */
package com.nhn.android.nbooks.pushnoti;

public class NPushConstant {
    public static final String NNI_SERVICE_NAME = "naverbooks";
    public static final String GCM_PROJECT_ID = "YOUR_GCM_SENDER_ID";

    public static final int PUSH_TYPE_NNI = 16;
    public static final int PUSH_TYPE_GCM = 17;

    public static final String PUSH_TYPE_NNI_STRING = "NNI";
    public static final String PUSH_TYPE_GCM_STRING = "GCM";
}
