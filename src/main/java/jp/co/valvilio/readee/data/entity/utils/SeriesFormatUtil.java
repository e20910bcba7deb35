/*
 * Normalizes titles into a comparison form. Text made only of symbols and spaces keeps its symbols
 * and loses only its outer spaces. Other text has each symbol turned into a space, is trimmed and
 * lowercased, and gets full-width digits and letters converted to ASCII. Spaces are then dropped,
 * except single ones between two ASCII letters or two ASCII digits. Both space passes queue
 * deletion indices first and apply them afterwards, so each queued index is offset by the
 * deletions queued before it.
 */
package jp.co.valvilio.readee.data.entity.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeriesFormatUtil {

    /**
     * Character class of half- and full-width punctuation and assorted marks; each match becomes a
     * space in formatString.
     */
    private static String REGEX_STRING = "[！＂＃＄％＆＇（）＊＋，－．／：；＜＝＞？＠［＼］＾＿｀｛｜｝～＂＇＼～(!\"#$%&\\()*+,./:;<>=?@\\[\\\\\\]^_`{|}~\\)・【】、。×©★☆◆●『』〇◯○〈〉「」￥¥]";

    /**
     * Same class plus half- and full-width spaces; isSymbol uses it to find text with no other
     * characters.
     */
    private static String REGEX_STRING_SPACE = "[！＂＃＄％＆＇（）＊＋，－．／：；＜＝＞？＠［＼］＾＿｀｛｜｝～＂＇＼～(!\"#$%&\\()*+,./:;<>=?@\\[\\\\\\]^_`{|}~\\)・【】、。×©★☆◆●『』〇◯○〈〉「」￥¥ 　]";

    /**
     * Null and empty input come back unchanged. Example: "Vol.  2" becomes "vol   2", and the run
     * sits between a letter and a digit, so the result is "vol2"; "ONE  PIECE" becomes "one
     * piece".
     */
    public static String formatString(String str) {
        if (TextUtils.isEmpty(str)) return str;
        if (isSymbol(str)) return handleSpace(str);
        return handleString(fullWidthToHalfWidth(str.replaceAll(REGEX_STRING, " ").trim().toLowerCase()));
    }

    private static String handleSpace(String str) {
        StringBuilder strBuilder;
        int trinLength;
        String resultStr;
        resultStr = str.trim();
        trinLength = 0;
        if (!str.trim().isEmpty()) {
            str = str.trim();
            strBuilder = new StringBuilder(str);
            char[] characters = str.toCharArray();
            List<Integer> removedIndexList = new ArrayList<>();
            for (int i = 0; i < characters.length; i++) {
                if (isSpaces(characters[i])) {
                    removedIndexList.add(Math.abs(i - trinLength));
                    trinLength += 1;
                } else {
                    break;
                }
            }
            for (Integer integer : removedIndexList) {
                try {
                    strBuilder.replace(integer, integer + 1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            resultStr = strBuilder.toString();

            if (!resultStr.isEmpty()) {
                //trim end
                removedIndexList.clear();
                for (int i = characters.length - 1; i >= 0; i--) {
                    if (isSpaces(characters[i])) {
                        removedIndexList.add(Math.abs(i - trinLength));
                    } else {
                        break;
                    }
                }
                for (Integer integer : removedIndexList) {
                    try {
                        strBuilder.replace(integer, integer + 1, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resultStr = strBuilder.toString();
            } else {
                resultStr = "";
            }
        }
        return resultStr;
    }

    /**
     * For each run of spaces, checks the characters just before and after it. Between two ASCII
     * letters or two ASCII digits, all but one space is deleted; otherwise the whole run goes. A
     * run at either end makes the array lookup throw, which is swallowed, so that run stays.
     */
    private static String handleString(String str) {
        StringBuilder strBuilder = new StringBuilder(str);
        char[] characters = str.toCharArray();
        int length = str.length();
        List<Integer> removedIndexList = new ArrayList<>();
        int trinPreviousLength = 0;
        for (int i = 0; i < length; i++) {
            if (isSpaces(characters[i])) {
                try {
                    char previous = characters[i - 1];
                    char next = characters[i + 1];
                    boolean isLetterPrevious = isLetter(previous);
                    boolean isNumberPrevious = isNumber(previous);
                    int nextIndex = 0;
                    // i moves along the run of spaces so the outer loop skips it afterwards
                    while (isSpaces(next)) {
                        nextIndex++;
                        next = characters[i++ + 2];
                    }
                    boolean isLetterNext = isLetter(next);
                    boolean isNumberNext = isNumber(next);
                    if ((isLetterPrevious && isLetterNext) || (isNumberPrevious && isNumberNext)) {
                        while (nextIndex >= 1) {
                            // Example "a  b": the run is found at i=1, and i ends at 2 with
                            // nextIndex 1, so index 1 is queued and "a b" remains.
                            removedIndexList.add(Math.abs(i - nextIndex - trinPreviousLength));
                            nextIndex--;
                            trinPreviousLength += 1;
                        }
                    } else {
                        while (nextIndex >= 0) {
                            removedIndexList.add(Math.abs(i - nextIndex - trinPreviousLength));
                            nextIndex--;
                            trinPreviousLength += 1;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        for (Integer integer : removedIndexList) {
            try {
                strBuilder.replace(integer, integer + 1, "");
            } catch (Exception e) {
            }
        }
        str = strBuilder.toString();
        return str;
    }

    /**
     * ASCII-only check; full-width or accented letters count as neither letter nor digit.
     */
    private static boolean isLetter(char c) {
        String regex = "[a-zA-Z]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(String.valueOf(c));
        return m.find();
    }

    private static boolean isNumber(char c) {
        String regex = "[0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(String.valueOf(c));

        return m.find();
    }

    private static boolean isSymbol(String str) {
        String regex = REGEX_STRING_SPACE + "*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Shifts full-width digits and Latin letters down by 0xFEE0 to their ASCII forms, so '２'
     * (U+FF12) becomes '2', and turns the ideographic space into an ASCII space.
     */
    private static String fullWidthToHalfWidth(String text) {
        char[] data = text.toCharArray();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == '\u3000') {
                data[i] = ' ';
            } else if ((data[i] >= '０' && data[i] <= '９')
                    || (data[i] >= 'Ａ' && data[i] <= 'Ｚ')
                    || (data[i] >= 'ａ' && data[i] <= 'ｚ')
                    ) {
                data[i] -= 0xFEE0;
            }
        }
        return String.valueOf(data);
    }


    private static boolean isSpaces(char character) {
        return (character == ' ' || character == '　');
    }
}
