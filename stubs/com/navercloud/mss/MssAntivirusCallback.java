// Stand-in for the maker's Mobile Security Standards (MSS) SDK, which the registry does not serve: the
// listener the native antivirus scan reports progress and detections to.
package com.navercloud.mss;

import java.util.List;

public interface MssAntivirusCallback {
    void a(int code, int first, int second, String message);

    void b(int code, List<DetectInfo> detectInfos, int first, int second);
}
