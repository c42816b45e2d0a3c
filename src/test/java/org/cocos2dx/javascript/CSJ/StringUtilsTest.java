/*
 * Checks bytesToHuman: 1536 gives 1.5 KB, exactly 1024 × 1024 gives 1 MB with no decimals, and
 * zero or negative sizes give 0 B.
 */
package org.cocos2dx.javascript.CSJ;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void bytesToHuman() {
        assertEquals("1.5 KB", StringUtils.bytesToHuman(1536));
        assertEquals("1 MB", StringUtils.bytesToHuman(1024 * 1024));
        assertEquals("0 B", StringUtils.bytesToHuman(0));
        assertEquals("0 B", StringUtils.bytesToHuman(-5));
    }
}
