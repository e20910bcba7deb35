/*
 * Normalizes user-entered text. trimSpace strips leading and trailing half- and full-width spaces,
 * then maps full-width ASCII forms to half-width. It then runs handleStringSpace twice. The first
 * pass deletes every space run that lacks an ASCII letter on both sides. The second pass shrinks
 * the runs that remain between two letters to a single space. isSpaces and isLetter are the only
 * character tests both passes use, and isNullOrEmpty and isEmpty are the same null-or-empty check.
 */
package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Strings {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * trimSpace と同じ処理（半角変換 + trim + 不要スペース削除）を行う。
     *
     */
    public static String trimSpaceWithNormalization(String str){
        // Null or empty input yields "" rather than null; any other input gives exactly what
        // trimSpace returns.
        if(TextUtils.isEmpty(str)){
            return "";
        }
        String s =  trimSpace(str);

        return s;
    }
    public static String trimSpace(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        // Trimming happens before conversion, so the full-width space U+3000 is listed explicitly
        // next to \s.
        String s = str.replaceAll("^[\\s　]*|[\\s　]*$", "");
        s = fullWidthToHalfWidth(s);
        // Order matters: every space must already be a plain or full-width space, and the ends
        // must be trimmed. A space at index 0 or at the end would fail the neighbour lookup and be
        // skipped.
        s = handleLetterSpace(
                handleStringSpace(false,s));
        return s;
    }

    private static String handleLetterSpace(String s){
        return handleStringSpace(true,s);
    }
    /**
     * Records deletion positions first and applies them afterwards. Each stored index is already
     * reduced by delNumber, the count of earlier deletions, so it is still correct after the
     * builder has shrunk.
     */
    private static String handleStringSpace(Boolean letterOnly,String s){
        StringBuilder str = new StringBuilder(s);
        char[] carr;
        int len = 0;
        int delNumber = 0;
        int delItemNumber = 0;
        char prevChar = 0;
        char postChar = 0;
        boolean beforeIsLetter = false;
        boolean afterIsLetter = false;
        carr = s.toCharArray();
        len = s.length();
        List<Integer> dels = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            // A space at the first or last position makes carr[i - 1] or carr[i + 1] throw, and
            // the catch leaves that space untouched.
            if(isSpaces(carr[i])){
                try {
                    prevChar = carr[i - 1];
                    postChar = carr[i + 1];
                    beforeIsLetter = isLetter(prevChar);
                    delItemNumber = 0;
                    // 連続するスペースを読み飛ばし、i は最後のスペースを指す
                    while (isSpaces(postChar)) {
                        delItemNumber = delItemNumber + 1;
                        i++;
                        postChar = carr[i + 1];
                    }
                    afterIsLetter = isLetter(postChar);

                    if (letterOnly) {
                        if (beforeIsLetter && afterIsLetter) {
                            while (delItemNumber >= 1) {
                                // Removes delItemNumber spaces, which is the run length minus one,
                                // so one space stays. For "a  b": i ends at 2 with delItemNumber
                                // 1, so index |2-1-0| = 1 is removed, giving "a b".
                                dels.add(Math.abs(i - delItemNumber - delNumber));
                                delItemNumber--;
                                delNumber = delNumber + 1;
                            }
                        }
                    } else {
                        // Runs between two letters are kept whole here; the letterOnly pass
                        // shortens them later.
                        if (beforeIsLetter && afterIsLetter) {
                            continue;
                        }
                        // Removes the whole run, delItemNumber + 1 spaces. For "1  2": dels
                        // becomes [1, 1], and deleting index 1 twice gives "12".
                        while (delItemNumber >= 0) {
                            dels.add(Math.abs(i - delItemNumber - delNumber));
                            delItemNumber--;
                            delNumber = delNumber + 1;
                        }
                    }
                }catch (Exception e){
                    // 文字列の先頭・末尾は無視する
                }
            }
        }
        // Deletions are applied in recorded order, which the delNumber offsets rely on; reordering
        // them would remove the wrong characters.
        for(int d:dels){
            try {
                str.replace(d, d + 1, "");
            }catch (Exception e){
                // 异常不处理
            }
        }
        return str.toString();
    }

    /**
     * 判断字符是否为日文
     */
    private static boolean isJapanese(char c) {
        boolean isJap = false;
        Pattern pattern= Pattern.compile("[\\p{Han}\\p{Hiragana}\\p{Katakana}\\p{Unified_Ideograph}]" );

        isJap = pattern.matcher(String.valueOf(c)).find();

        return isJap;
    }
    private static boolean isLetter(char c) {
        boolean isJap = false;
        Pattern pattern= Pattern.compile("[a-zA-Z]" );
        isJap = pattern.matcher(String.valueOf(c)).find();

        return isJap;
    }
    /**
     * 全角 → 半角
     *
     * @param string 全角
     * @return String 半角
     */
    private static String fullWidthToHalfWidth(final String string) {
        final char[] chars = string.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                // U+FF01 to U+FF5E sit 65248 above ASCII '!' to '~', so for example 'Ａ' (U+FF21)
                // becomes 'A' (U+0041).
                chars[i] = (char) (chars[i] - 65248);
            }
        }

        return String.valueOf(chars);
    }

    private static boolean isSpaces(char c){
        return c == ' ' || c == '　';
    }
}
