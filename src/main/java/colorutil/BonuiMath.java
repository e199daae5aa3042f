/*
 * Offers one static helper that offsets and scales an integer taken from Color.t.
 */
package colorutil;

import androidx.compose.ui.graphics.Color;

public abstract class BonuiMath {
    /**
     * 将颜色值经 Color.t 转换后加上偏移量，再乘以系数
     */
    public static int combine(long brightness, int vectorX, int factor0) {
        return (Color.t(brightness) + vectorX) * factor0;
    }
}
