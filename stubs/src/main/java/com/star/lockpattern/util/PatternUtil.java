// Stand-in for the LockPattern library (com.star.lockpattern, not served): pattern to bytes (one byte per cell, row * 3 + column) and the check against stored bytes.
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.util.Arrays;
import java.util.List;

public class PatternUtil {
    public static byte[] patternToBytes(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return bytes;
    }

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] bytes) {
        return pattern != null && bytes != null && Arrays.equals(patternToBytes(pattern), bytes);
    }
}
