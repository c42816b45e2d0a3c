/*
 * Turns a byte count into text with a binary unit (1 KB = 1024 B), dividing by the largest unit
 * the count reaches and keeping at most two decimals, for example 1536 becomes "1.5 KB".
 */
package org.cocos2dx.javascript.CSJ;

import java.text.DecimalFormat;

public class StringUtils {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(long value){
        final long[] values = {T,G,M,K,1};
        final String[] units = {"TB", "GB", "MB", "KB", "B"};
        if (value < 1)
            return "0 " + units[units.length-1];
        String result = null;
        for (int i = 0; i < values.length; i++) {
            long v = values[i];
            // Units are tried from TB down and the last one is 1, so any value of at least 1
            // matches and result is never null.
            if(value >= v){
                result = format(value, v, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(final long value, final long divider, final String unit) {
        final double result = divider > 1 ? (double) value / divider : value;
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

}
