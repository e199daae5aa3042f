// Stand-in for the maker's Mobile Security Standards (MSS) SDK, which the registry does not serve: one
// detection the native scanner reports (four descriptive strings and a value).
package com.navercloud.mss;

public class DetectInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final long value;

    public DetectInfo(String first, String second, String third, String fourth, long value) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.value = value;
    }
}
