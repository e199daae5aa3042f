// Stand-in for the maker's Mobile Security Standards (MSS) SDK, which the registry does not serve: the
// listener the native side calls with the result of each check.
package com.navercloud.mss;

public interface MssCallback {
    void a(MssResult result);

    void b(MssResult result);

    void c(MssResult result);

    void d(MssResult result);

    void e(MssResult result);

    void f(MssResult result);

    void g(MssResult result);

    void h(MssResult result);
}
