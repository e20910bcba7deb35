package jp.co.valvilio.readee.data.importapp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Strings {

    /*
     * isNullOrEmpty  (null 、または空白の場合 true)
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Same test as isNullOrEmpty; the code-parsing methods in this package use it to guard
     * Integer.valueOf.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /*
    * 文字列の正規化とトリムを行う
    */
    public static String trimSpaceWithNormalization(String str) {
        // Null or empty gives ""; any other input gets exactly the same result as trimSpace.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return trimSpace(str);
    }
    /*
     * 文字列の左右スペースを削除
     */

    public static String trimSpace(String trimStr) {
        if (TextUtils.isEmpty(trimStr)) {
            return "";
        }
        // Removes leading and trailing runs of regex whitespace and ideographic spaces, so the
        // inner loop later never starts or ends on a space.
        String str = trimStr.replaceAll("^[\\s　]*|[\\s　]*$", "");
        // Converts before the space passes so that full-width letters count as ASCII letters in
        // isLetter.
        str = fullWidthToHalfWidth(str);
        // The order matters: the false pass keeps multi-space runs between letters intact, and
        // only then does the true pass shrink them to one.
        return  handleLetterSpace(handleStringSpace(false, str));
    }

    /*
    英字同士の間の連続したスペースを1つにまとめる
     */
    private static String handleLetterSpace(String trimStr) {
        // アルファベット(大文字小文字半角)同士間の余分なスペースを除去する
        return handleStringSpace(true, trimStr);
    }
    /*
    @booLeanFlg... true: 英字同士の間の連続スペースを1つ残して除去 / false: 英字同士の間以外のスペースを除去
     */

    private static String handleStringSpace(Boolean booLeanFlg, String str) {
        // Deletions are only recorded in indexes during the scan and applied to the builder
        // afterwards, so the scan always reads the unchanged charArray.
        StringBuilder sb = new StringBuilder(str);
        char[] charArray = str.toCharArray();
        int length = str.length();
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        for (int spaceIndex = 0; spaceIndex < length; spaceIndex++) {
            // Only U+0020 and the ideographic space count; tabs and newlines inside the text are
            // left alone.
            if (isSpaces(charArray[spaceIndex])) {
                int i = 0;
                try {
                    // スペースの前後の文字
                    char preStr = charArray[spaceIndex - 1];
                    char nextStr = charArray[spaceIndex + 1];

                    boolean before = isLetter(preStr);
                    // 連続するスペースを数え、spaceIndexを最後のスペースへ進める
                    while (isSpaces(nextStr)) {
                        i++;
                        nextStr = charArray[++spaceIndex + 1];
                    }
                    boolean after = isLetter(nextStr);

                    // The true pass removes i of the i+1 spaces, and only when a letter sits on
                    // both sides; every other run is left for the false pass to handle.
                    if (booLeanFlg) {
                        if (before && after) {
                            while (i >= 1) {
                                // Subtracting index, the number of deletions already queued, turns
                                // the original position into the position in the already-shortened
                                // builder; for "A  B" the run is at 1 to 2, i=1, so 1 is recorded
                                // and the result is "A B".
                                indexes.add(Math.abs(spaceIndex - i - index));
                                i--;
                                index++;
                            }
                        }
                        continue;
                    }
                    // In the false pass a run between two letters is kept whole, because
                    // collapsing it is left to the second pass.
                    if (before && after) {
                        continue;
                    }
                    // Removes the whole run of i+1 spaces; for "1  2" the recorded positions are
                    // |2-1-0|=1 and then |2-0-1|=1, so position 1 is deleted twice and the result
                    // is "12".
                    while (i >= 0) {
                        indexes.add(Math.abs(spaceIndex - i - index));
                        i--;
                        index++;
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        // Applies the deletions in the order recorded, which the index offsets above depend on.
        for (int tempIndex : indexes) {
            try {
                sb.replace(tempIndex, tempIndex + 1, "");
            } catch (Exception e) {
                // do nothing
            }
        }
        return sb.toString();
    }
    /*
    　@charType... 文字が日本語か判定
     */

    private static boolean isJapanese(char charType) {
        Pattern p = Pattern.compile("[\\p{Han}\\p{Hiragana}\\p{Katakana}\\p{Unified_Ideograph}]");
        Matcher m = p.matcher(String.valueOf(charType));
        return m.find();
    }


    private static boolean isLetter(char charType) {
        // Matches only ASCII A to Z and a to z, so kana, kanji, digits and punctuation all count
        // as non-letters for the space rules.
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(String.valueOf(charType));
        return m.find();
    }

    /*
    全角を半角に統一
     */
    private static String fullWidthToHalfWidth(String s) {
        // Maps the ideographic space to U+0020 and each char from U+FF01 to U+FF5E down by 0xFEE0,
        // for example 'Ａ' (U+FF21) to 'A' (U+0041); all other chars are kept.
        char[] cc = s.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            if (cc[i] == '　') {
                cc[i] = ' ';
            } else if (cc[i] > '\uff00' && cc[i] < '\uff5f') {
                cc[i] = (char)(cc[i] - 0xfee0);
            }
        }
        return String.valueOf(cc);
    }
    /*
      @charType... 文字がスペースか判定
     */
    private static boolean isSpaces(char charType) {
        // True only when the char is U+0020 or the ideographic space U+3000.
        int flsg = " ".contentEquals(String.valueOf(charType)) ? 1 : 0;
        flsg = "　".contentEquals(String.valueOf(charType)) ? 1 : flsg;
        return flsg == 1;
    }

}
