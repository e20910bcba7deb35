/*
 * Scales every occurrence of fixed marker substrings by wrapping it in a RelativeSizeSpan.
 * setItemSpan scales "(含む)" and "(含まない)" to 0.8, setShelfSpan scales the same markers to 0.92, and
 * setOrAndSpan scales " OR " and " AND " to 1.3. Each public method runs one scan per marker over
 * the same SpannableString and returns it.
 */
package jp.co.valvilio.readee.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {
    public static SpannableString setItemSpan(String srcString) {
        SpannableString spannableString = new SpannableString(srcString);
        setSubSpan(spannableString, srcString, "(含む)");
        setSubSpan(spannableString, srcString, "(含まない)");
        return spannableString;
    }

    public static SpannableString setShelfSpan(String srcString) {
        SpannableString spannableString = new SpannableString(srcString);
        setShelfSubSpan(spannableString, srcString, "(含む)");
        setShelfSubSpan(spannableString, srcString, "(含まない)");
        return spannableString;
    }

    public static SpannableString setOrAndSpan(String srcString) {
        SpannableString spannableString = new SpannableString(srcString);
        setSizeSpan(spannableString, srcString, " OR ");
        setSizeSpan(spannableString, srcString, " AND ");
        return spannableString;
    }

    /**
     * Finds each match from start, spans it from its first char up to but not including the char
     * after it, then resumes after the match, so matches never overlap. In "a (含む)" the span
     * covers chars 2 to 6. A string without the marker gets no span.
     */
    private static void setSubSpan(SpannableString spannableString, String str, String subStr) {
        int start = 0;
        while (start < str.length()) {
            int index = str.indexOf(subStr, start);
            if (index < 0) {
                break;
            }
            index = index + subStr.length();
            spannableString.setSpan(new RelativeSizeSpan(0.8F), index - subStr.length(),
                    index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = index;
        }
    }

    /**
     * Same scan as setSubSpan, with a 0.92 factor.
     */
    private static void setShelfSubSpan(SpannableString spannableString, String str, String subStr) {
        int start = 0;
        while (start < str.length()) {
            int index = str.indexOf(subStr, start);
            if (index < 0) {
                break;
            }
            index = index + subStr.length();
            spannableString.setSpan(new RelativeSizeSpan(0.92F), index - subStr.length(),
                    index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = index;
        }
    }

    /**
     * Same scan with a 1.3 factor; the spaces around " OR " and " AND " are enlarged as well.
     */
    private static void setSizeSpan(SpannableString spannableString, String str, String subStr) {
        int start = 0;
        while (start < str.length()) {
            int index = str.indexOf(subStr, start);
            if (index < 0) {
                break;
            }
            index = index + subStr.length();
            spannableString.setSpan(new RelativeSizeSpan(1.3F), index - subStr.length(),
                    index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = index;
        }
    }
}
