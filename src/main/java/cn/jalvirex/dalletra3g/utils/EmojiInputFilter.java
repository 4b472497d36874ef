/*
 * Blocks an edit when its inserted text is exactly one code point from a fixed emoji table. The
 * static block fills emojiCodes once, when the class loads, with single-code-point strings from
 * the listed ranges and single codes. filter logs the input as UTF-16 hex units and byte counts.
 * It then returns an empty string to drop a match, or the source unchanged to keep it.
 */
package cn.jalvirex.dalletra3g.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

import org.xutils.common.util.LogUtil;

public class EmojiInputFilter implements InputFilter {
    // 表情符号对应的unicode集合
    private static Set<String> emojiCodes = null;

    private static Set<EmojiRange> emojiRanges = null;

    static {
        emojiCodes = new HashSet<>();
        emojiRanges = new HashSet<>();
        // Some ranges overlap, such as 0x1F600–0x1F636 and 0x1F601–0x1F64F; the HashSet keeps one
        // copy of each.
        addRange(emojiCodes, 0x1F601, 0x1F64F);
        addRange(emojiCodes, 0x2702, 0x27B0);
        addRange(emojiCodes, 0x1F680, 0x1F6C0);
        addCode(emojiCodes, 0x24C2);
        addRange(emojiCodes, 0x1F170, 0x1F251);
        addRange(emojiCodes, 0x1F600, 0x1F636);
        addRange(emojiCodes, 0x1F681, 0x1F6C5);
        addRange(emojiCodes, 0x1F30D, 0x1F567);
        addCode(emojiCodes, 0x1F004);
        addCode(emojiCodes, 0x1F0CF);
        addRange(emojiCodes, 0x1F300, 0x1F30D);
        addRange(emojiCodes, 0x1F5FB, 0x1F5FF);
        addCode(emojiCodes, 0xA9);
        addCode(emojiCodes, 0xAE);
        addCode(emojiCodes, 0x203C);
        addCode(emojiCodes, 0x2049);
        addCode(emojiCodes, 0x20E3);
        addCode(emojiCodes, 0x2122);
        addCode(emojiCodes, 0x2139);
        addRange(emojiCodes, 0x2194, 0x2199);
        addRange(emojiCodes, 0x21A9, 0x21AA);
        addRange(emojiCodes, 0x231A, 0x231B);
        addRange(emojiCodes, 0x23E9, 0x23EC);
        addCode(emojiCodes, 0x23F0);
        addCode(emojiCodes, 0x23F3);
        addRange(emojiCodes, 0x25AA, 0x25AB);
        addRange(emojiCodes, 0x25FB, 0x25FE);
        addRange(emojiCodes, 0x2600, 0x26FE);
        addRange(emojiCodes, 0x2934, 0x2935);
        addRange(emojiCodes, 0x2B05, 0x2B07);
        addRange(emojiCodes, 0x2B1B, 0x2B1C);
        addCode(emojiCodes, 0x2B50);
        addCode(emojiCodes, 0x2B55);
        addCode(emojiCodes, 0x3030);
        addCode(emojiCodes, 0x303D);
        addCode(emojiCodes, 0x3297);
        addCode(emojiCodes, 0x3299);
    }

    private class EmojiRange {
        int start;
        int end;

        @Override
        public boolean equals(Object o) {
            if (o instanceof EmojiRange) {
                EmojiRange emoji = (EmojiRange) o;
                if (emoji.start == start && emoji.end == end) {
                    return true;
                }
            }
            return super.equals(o);
        }
    }

    /**
     * Adds each code point from start to end, inclusive, as its own string. Supplementary points
     * such as 0x1F601 become two-char surrogate pairs, the same UTF-16 form the text field
     * receives. Entries always go to emojiCodes, since the set argument is only null-checked.
     * start > end adds nothing.
     */
    private static void addRange(Set<String> set, int start, int end) {
        if (null == set || start > end) {
            return;
        }
        for (int i = start; i <= end; i++) {
            emojiCodes.add(new String(new int[]{i}, 0, 1));
        }
    }

    /**
     * Same as addRange for a single code point.
     */
    private static void addCode(Set<String> set, int code) {
        if (null == set) {
            return;
        }
        emojiCodes.add(new String(new int[]{code}, 0, 1));
    }

    /**
     * The lookup uses the whole source rather than the start..end slice. Only an insertion that is
     * exactly one listed code point is dropped. For example, a lone 0x1F60A is rejected, while "a"
     * followed by it, or two emoji pasted at once, passes.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Logs each UTF-16 unit in hex, so one supplementary emoji such as 0x1F60A logs two
        // surrogate values, d83d and de0a.
        for (int i = 0; i < source.length(); i++) {
            String s0 = Integer.toHexString(source.charAt(i));
            LogUtil.d(s0);
        }

        // The byte length uses the platform default charset.
        LogUtil.d(source.toString() + " length： " + source.toString().length() + " ；bytes length： " + source.toString().getBytes().length);
        if (emojiCodes.contains(source.toString())) {
            return "";
        } else {
            return source;
        }
    }
}
