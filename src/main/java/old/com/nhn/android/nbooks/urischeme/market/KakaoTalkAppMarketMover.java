/*
 * MarketMover subclass whose getAppPackage hook always returns one fixed package identifier.
 */
package old.com.nhn.android.nbooks.urischeme.market;

import android.content.Context;

public class KakaoTalkAppMarketMover extends MarketMover {

    public KakaoTalkAppMarketMover(Context param) {
        super(param);
    }

    @Override
    protected String getAppPackage() {
        return "com.kakao.talk";
    }
}
