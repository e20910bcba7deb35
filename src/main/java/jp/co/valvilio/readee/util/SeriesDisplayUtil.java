/*
 * Builds a series key for a book from its display type and its normalized series, seller and
 * publisher names, then counts or filters other books that share that key. getSeriesDisplayBean
 * makes the key, isEqualForSeries tests one book against it, and getBookCount and getBookList run
 * that test over a list. formatString is the normalization used for those names: symbols become
 * spaces, text is lowercased, full-width letters and digits are folded to ASCII, and spaces are
 * removed or collapsed.
 */
package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.BookUtil;

public class SeriesDisplayUtil {
    /**
     * Character class of full-width and half-width punctuation, brackets and marks; formatString
     * replaces each match with a space. The variant below adds the ASCII and full-width spaces and
     * is used only by isSymbol.
     */
    private static String REGEX_STRING = "[！＂＃＄％＆＇（）＊＋，－．／：；＜＝＞？＠［＼］＾＿｀｛｜｝～＂＇＼～(!\"#$%&\\()*+,./:;<>=?@\\[\\\\\\]^_`{|}~\\)・【】、。×©★☆◆●『』〇◯○〈〉「」￥¥]";
    private static String REGEX_STRING_SPACE = "[！＂＃＄％＆＇（）＊＋，－．／：；＜＝＞？＠［＼］＾＿｀｛｜｝～＂＇＼～(!\"#$%&\\()*+,./:;<>=?@\\[\\\\\\]^_`{|}~\\)・【】、。×©★☆◆●『』〇◯○〈〉「」￥¥ 　]";

    /**
     * Returns null when the book is null, is not a series display book, or has an empty normalized
     * series name. Otherwise the key holds the type and normalized series name, with empty strings
     * standing in for a missing publisher, publisher name or raw seller.
     */
    public static SeriesDisplayBean getSeriesDisplayBean(Book book) {
        SeriesDisplayBean seriesDisplayBean = null;
        if (book != null) {
            String bookType = BookUtil.getBookTypeForSeriesDisplay(book);
            if (isSeriesDisplay(book)) {
                seriesDisplayBean = new SeriesDisplayBean();
                seriesDisplayBean.type = bookType;
                if (StringUtils.isEmpty(book.normalizeSeriesNameNew)) {
                    return null;
                } else {
                    seriesDisplayBean.seriesNameNew = book.normalizeSeriesNameNew;
                }

                if (book.publisher != null) {
                    if (StringUtils.isEmpty(book.publisher.normalizeName)) {
                        seriesDisplayBean.publisherName = "";
                    } else {
                        seriesDisplayBean.publisherName = book.publisher.normalizeName;
                    }
                } else {
                    seriesDisplayBean.publisherName = "";
                }
                if (StringUtils.isEmpty(book.seller)) {
                    seriesDisplayBean.seller = "";
                } else {
                    seriesDisplayBean.seller = book.normalizeSeller;
                }
            }
        }
        return seriesDisplayBean;
    }

    /**
     * A book matches only if it is itself a series display book of the same type and its
     * normalized series name and seller equal the key's. Comparisons go through isEqual, so null
     * and empty count as the same.
     */
    public static boolean isEqualForSeries(Book book, SeriesDisplayBean seriesDisplayBean) {
        if (seriesDisplayBean == null) {
            return false;
        }
        if (!isSeriesDisplay(book)) {
            return false;
        }
        String bookType = BookUtil.getBookTypeForSeriesDisplay(book);
        if (!bookType.equals(seriesDisplayBean.type)) {
            return false;
        }

        boolean matched = isEqual(book.normalizeSeriesNameNew, seriesDisplayBean.seriesNameNew) && isEqual(book.normalizeSeller, seriesDisplayBean.seller);
        if (matched) {
            // Publisher names are compared only when both sides have one. Otherwise it matches
            // only if the book has no publisher and the bean's name is null or empty.
            if (book.publisher != null && seriesDisplayBean.publisherName != null) {
                matched = isEqual(book.publisher.normalizeName, seriesDisplayBean.publisherName);
            } else matched = book.publisher == null && isEqual(null, seriesDisplayBean.publisherName);
        }

        return matched;
    }

    /**
     * Returns 0 for a null list or a target that yields no key; the target is counted too when it
     * is in the list.
     */
    public static int getBookCount(List<Book> bookList, Book targetBook) {
        int count = 0;
        if (bookList != null) {
            SeriesDisplayBean targetSeriesDisplayBean = getSeriesDisplayBean(targetBook);
            if (targetSeriesDisplayBean != null) {
                for (Book book : bookList) {
                    if (isEqualForSeries(book, targetSeriesDisplayBean)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Filters the caller's list in place to the books sharing the target's key and returns that
     * same list. A null list comes back null, and a target with no key leaves the list untouched.
     */
    public static List<Book> getBookList(List<Book> bookList, Book targetBook) {
        if (bookList != null) {
            SeriesDisplayBean targetSeriesDisplayBean = getSeriesDisplayBean(targetBook);
            if (targetSeriesDisplayBean != null) {
                List<Book> tempBookList = new ArrayList<>();
                for (Book book : bookList) {
                    if (isEqualForSeries(book, targetSeriesDisplayBean)) {
                        tempBookList.add(book);
                    }
                }
                // Matches are gathered first and copied back afterwards, because removing from the
                // list inside the for-each loop would throw ConcurrentModificationException.
                bookList.clear();
                bookList.addAll(tempBookList);
            }
        }
        return bookList;
    }

    /**
     * Only display types "1" and "4" can form a series, and both the raw and the normalized series
     * names must be non-empty. The type returned by BookUtil must be non-null, or the equals call
     * throws.
     */
    public static boolean isSeriesDisplay(Book book) {
        if (book == null) {
            return false;
        }

        String bookType = BookUtil.getBookTypeForSeriesDisplay(book);
        if (!bookType.equals("1") && !bookType.equals("4")) {
            return false;
        }

        return !StringUtils.isEmpty(book.seriesNameNew) && !StringUtils.isEmpty(book.normalizeSeriesNameNew);
    }

    /**
     * Null or empty input is returned unchanged. Example: "ＡＢＣ・１２" becomes "ＡＢＣ １２" after symbol
     * replacement, "ａｂｃ １２" after lowercasing and "abc 12" after width folding. handleString then
     * turns it into "abc12", because the space sits between a letter and a digit.
     */
    public static String formatString(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return inputString;
        } else {
            String resultString;
            // A string made only of symbols and spaces would be blanked out by the replacement
            // below, so it keeps its symbols and loses only its leading and trailing spaces.
            if (isSymbol(inputString)) {
                resultString = handleSpace(inputString);
            } else {
                resultString = inputString.replaceAll(REGEX_STRING, " ");
                resultString = resultString.trim();
                resultString = resultString.toLowerCase();
                // Width folding must run before handleString because isLetter and isNumber
                // recognize only ASCII letters and digits.
                resultString = fullWidthToHalfWidth(resultString);
                resultString = handleString(resultString);
            }
            return resultString;
        }
    }

    /**
     * trim drops ASCII whitespace but not the full-width space, so the loops below strip leading
     * and then trailing runs of either kind by index.
     */
    private static String handleSpace(String inputString) {
        String tempString = inputString.trim();
        if (tempString.length() > 0) {
            StringBuilder stringBuilder = new StringBuilder(tempString);
            char[] charArray = tempString.toCharArray();
            List<Integer> indexList = new ArrayList<>();
            int offset = 0;
            for (int i = 0; i < charArray.length; i++) {
                if (isSpaces(charArray[i])) {
                    indexList.add(Math.abs(i - offset));
                    offset++;
                } else {
                    break;
                }
            }
            for (int index : indexList) {
                try {
                    stringBuilder.replace(index, index + 1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (stringBuilder.length() > 0) {
                indexList.clear();
                for (int i = charArray.length - 1; i >= 0; i--) {
                    if (isSpaces(charArray[i])) {
                        indexList.add(Math.abs(i - offset));
                    } else {
                        break;
                    }
                }
                for (int index : indexList) {
                    try {
                        stringBuilder.replace(index, index + 1, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return stringBuilder.toString();
            } else {
                return "";
            }
        } else {
            return tempString;
        }


    }

    /**
     * Queues space positions for removal: inside a run between two ASCII letters or two ASCII
     * digits one space is kept, otherwise the whole run goes. A run touching the first or last
     * char indexes outside the array inside the try, so that run is left in place.
     */
    private static String handleString(String inputString) {
        StringBuilder stringBuilder = new StringBuilder(inputString);
        char[] charArray = inputString.toCharArray();
        int length = inputString.length();
        List<Integer> indexList = new ArrayList<>();
        int offset = 0;
        for (int index = 0; index < length; index++) {
            if (isSpaces(charArray[index])) {
                try {
                    char charBefore = charArray[index - 1];
                    char charAfter = charArray[index + 1];
                    boolean isLetterBefore = isLetter(charBefore);
                    boolean isNumberBefore = isNumber(charBefore);
                    int spaceCount = 0;
                    while (true) {
                        if (isSpaces(charAfter)) {
                            spaceCount++;
                            index++;
                            charAfter = charArray[index + 1];
                        } else {
                            boolean isLetterAfter = isLetter(charAfter);
                            boolean isNumberAfter = isNumber(charAfter);
                            // Example "ab  cd": the run at 2..3 lies between letters, so only
                            // index 2 is queued and the result is "ab cd".
                            if ((isLetterBefore && isLetterAfter) || (isNumberBefore && isNumberAfter)) {
                                while (spaceCount >= 1) {
                                    // Positions are lowered by offset, the number of removals
                                    // queued so far, because the queued replacements are applied
                                    // in order to a builder that shrinks by one each time.
                                    indexList.add(Math.abs(index - spaceCount - offset));
                                    spaceCount--;
                                    offset++;
                                }
                            } else {
                                while (spaceCount >= 0) {
                                    indexList.add(Math.abs(index - spaceCount - offset));
                                    spaceCount--;
                                    offset++;
                                }
                            }
                            break;
                        }
                    }
                } catch (Exception ignore) {
//            空白文字が最初または最後のアドレスにある場合
//            If the blank character is at the first or last address
                }
            }
        }
        for (int index : indexList) {
            try {
                stringBuilder.replace(index, index + 1, "");
            } catch (Exception e) {
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Is it an alphabet?
     */
    private static boolean isLetter(char character) {
        String regex = "[a-zA-Z]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(String.valueOf(character));
        return m.find();
    }

    /**
     * Is it a digit?
     */
    private static boolean isNumber(char character) {
        String regex = "[0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(String.valueOf(character));
        return m.find();
    }

    /**
     * Is it a string consisting of only symbols and blank spaces?
     */
    private static boolean isSymbol(String str) {
        // Appending * repeats the class, and matches() requires the whole string to consist of
        // those chars.
        String regEx = REGEX_STRING_SPACE;
        regEx += "*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Converts full-width spaces, digits and Latin letters to half-width characters
     */
    private static String fullWidthToHalfWidth(String s) {
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            // Per the method's doc, 12288 is the full-width space; it becomes an ASCII space.
            if (cArr[i] == 12288) {
                cArr[i] = ' ';
            } else if ((cArr[i] >= 65296 && cArr[i] <= 65305) || (cArr[i] >= 65313 && cArr[i] <= 65338) || (cArr[i] >= 65345 && cArr[i] <= 65370)) {
                // The fixed offset maps each full-width digit or Latin letter onto its ASCII form,
                // e.g. full-width 'Ａ' at 65313 becomes 65, 'A'.
                cArr[i] = (char) ((cArr[i] - 65248));
            }
        }
        return String.valueOf(cArr);
    }

    /**
     * True when the book has no raw series name, no seller, and either no publisher or a publisher
     * without a name.
     */
    public static boolean isNull(Book book) {
        return book.seriesNameNew == null && book.seller == null && (book.publisher == null || book.publisher.name == null);
    }

    /**
     * True when any raw name is present but its normalized counterpart is still null, meaning the
     * normalized fields have yet to be filled.
     */
    public static boolean notFormatYet(Book book) {
        return (book.seriesNameNew != null && book.normalizeSeriesNameNew == null) ||
                (book.seller != null && book.normalizeSeller == null) ||
                (book.publisher != null && book.publisher.name != null && book.publisher.normalizeName == null);
    }

    /**
     * Treats null and "" as equal, so a missing value on one side matches an empty one on the
     * other; otherwise plain Objects.equals.
     */
    private static boolean isEqual(String str1, String str2) {
        if (StringUtils.isEmpty(str1) && StringUtils.isEmpty(str2)) {
            return true;
        }
        return Objects.equals(str1, str2);
    }

    private static boolean isSpaces(char c) {
        return c == ' ' || c == '　';
    }

}
