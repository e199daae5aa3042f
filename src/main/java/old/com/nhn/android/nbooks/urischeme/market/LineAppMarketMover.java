/*
 * MarketMover subclass whose getAppPackage hook always returns one fixed package identifier.
 */
package old.com.nhn.android.nbooks.urischeme.market;

import android.content.Context;

/**
* line 앱 마켓으로 이동 구현
*
*/
public class LineAppMarketMover extends MarketMover {

   public LineAppMarketMover(Context param) {
       super(param);
   }

   @Override
   protected String getAppPackage() {
       return "jp.naver.line.android";
   }
}
