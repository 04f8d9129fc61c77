/*
 * Substring search in which a filter character from the initialConsonants table also matches any
 * Hangul syllable in value whose computed initial is that character. match moves two cursors:
 * matchStart through value and tempStart through filter. It advances both on a hit and, after a
 * partial hit fails, restarts one position past the previous start.
 */
package com.caltafen.android.ui.widget.indexablelistview;

public class StringMatcher {

    private static final char[] initialConsonants = new char[]{'\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141', '\u3142', '\u3143', '\u3145', '\u3146', '\u3147', '\u3148', '\u3149', '\u314a', '\u314b', '\u314c', '\u314d', '\u314e'};

    private static boolean isHangul(char c) {
        return c >= '\uac00' && c <= '\ud7a3';
    }

    private static boolean isInitialConsonant(char c) {

        char[] consonants = initialConsonants;
        int count = initialConsonants.length;

        for (int index = 0; index < count; ++index) {
            char initialConsonant = consonants[index];
            if (c == initialConsonant) {
                return true;
            }
        }

        return false;
    }

    // 由韩文音节计算其初声
    private static char getInitialConsonant(char c) {
        return initialConsonants[(c - 44032) / 588];
    }

    /**
     * 返回 filter 是否作为连续子串出现在 value 中，韩文音节也可用其初声匹配
     * @param value value
     * @param filter filter
     * @return boolean
     */
    public static boolean match(String value, String filter) {
        // An empty filter matches any value. Otherwise value must be non-empty, since the loop reads
        // the first character of each before any length test.
        if (value != null && filter != null) {
            if (filter.length() == 0) {
                return true;
            } else if (filter.length() > value.length()) {
                // A filter longer than value cannot fit, which also guarantees value is non-empty
                // below.
                return false;
            } else {
                int matchStart = 0;
                int tempStart = 0;
                boolean matched = false;

                while (true) {
                    do {
                        // The initial-consonant rule applies only when the filter character is in
                        // the table; otherwise the comparison is exact and case-sensitive.
                        if (isHangul(value.charAt(matchStart)) && isInitialConsonant(filter.charAt(tempStart))) {
                            if (filter.charAt(tempStart) == getInitialConsonant(value.charAt(matchStart))) {
                                ++matchStart;
                                ++tempStart;
                            } else if (tempStart > 0) {
                                // Once part of filter has matched, a mismatch restarts the search
                                // at the next start position.
                                matchStart = matchStart - tempStart + 1;
                                tempStart = 0;
                            } else {
                                ++matchStart;
                            }
                        } else if (filter.charAt(tempStart) == value.charAt(matchStart)) {
                            ++matchStart;
                            ++tempStart;
                        } else if (tempStart > 0) {
                            matchStart = matchStart - tempStart + 1;
                            tempStart = 0;
                        } else {
                            ++matchStart;
                        }
                    } while (matchStart < value.length() && tempStart < filter.length());

                    // E.g. value "aab", filter "ab": 'a' matches, then 'a' fails against 'b', so
                    // the search restarts at index 1, where "ab" matches and tempStart reaches 2.
                    if (tempStart == filter.length()) {
                        matched = true;
                    }

                    return matched;
                }
            }
        } else {
            return false;
        }
    }
}
