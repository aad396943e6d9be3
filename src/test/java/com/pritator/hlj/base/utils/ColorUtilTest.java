/*
 * Checks that ColorUtil splits a hex colour into red, green and blue and joins them back, padding
 * each part to two hex digits, so 10 gives 0a.
 */
package com.pritator.hlj.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilTest {
    @Test
    public void hexAndRgbConvertBothWaysWithPadding() {
        assertArrayEquals(new int[]{255, 136, 0}, ColorUtil.INSTANCE.toRGB("#ff8800"));
        assertEquals("#0a0008", ColorUtil.INSTANCE.toHex(10, 0, 8));
    }
}
