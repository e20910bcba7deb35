/*
 * Groups small string helpers: joining with a divider, shortening text at word boundaries,
 * emptiness and pattern checks, ISBN-10 to ISBN-13 conversion, and pulling the host out of a URL
 * for the MagazineImageUtil key names.
 */
package jp.co.valvilio.readee.data.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static String join(List<String> parts, String divider) {
        return join(parts.toArray(new String[parts.size()]), divider);
    }

    /**
     * The divider goes between parts only, and a null divider acts as empty; null parts append as
     * the text null. Example: ["a", "b", "c"] with "," gives "a,b,c", and an empty array gives "".
     */
    public static String join(String[] parts, String divider) {
        StringBuilder sb = new StringBuilder();
        boolean firstLine = true;
        for (String part : parts) {
            if (firstLine) {
                firstLine = false;
            } else {
                if (divider == null) {
                    divider = "";
                }
                sb.append(divider);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    private static final String NON_THIN = "[^iIl1\\.,']";

    /**
     * Counts thin characters (i, I, l, 1, period, comma, apostrophe) as half width. The replace
     * keeps only the thin characters, and half their count, rounded down, is taken from the
     * length. Example: "Hill" has 3 thin characters, so its width is 4 - 1 = 3.
     */
    private static int textWidth(String str) {
        return str.length() - str.replaceAll(NON_THIN, "").length() / 2;
    }

    /**
     * Example: "the quick brown fox" with max 12 has width 19, so the cut starts at the space at
     * index 9. Adding "brown" would make the width 16, so the result is "the quick...". A max
     * below 3 makes substring throw.
     */
    public static String ellipsize(String text, int max) {

        if (textWidth(text) <= max)
            return text;

        // Start by chopping off at the word before max
        // This is an over-approximation due to thin-characters...
        int end = text.lastIndexOf(' ', max - 3);

        // Just one long word. Chop it off.
        if (end == -1)
            return text.substring(0, max - 3) + "...";

        // Step forward as long as textWidth allows.
        int newEnd = end;
        do {
            end = newEnd;
            newEnd = text.indexOf(' ', end + 1);

            // No more spaces.
            if (newEnd == -1)
                newEnd = text.length();

        } while (textWidth(text.substring(0, newEnd) + "...") < max);

        return text.substring(0, end) + "...";
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Converts a 10-digit ISBN to ISBN-13; other values are returned unchanged.
     */
    public static String checkISBNNumber(String isbn) {
        // Null or empty gives "", and a string of any length other than 10 comes back unchanged.
        if (isEmpty(isbn)) {
            return "";
        } else {
            if (isbn.length() == 10) {
                StringBuilder sb = new StringBuilder(isbn);
                // Drops the ISBN-10 check digit, prefixes 978, then weights the 12 digits 1, 3, 1,
                // 3 from the left. Example: 0306406152 becomes 978030640615, whose weighted sum is
                // 93, so the check digit is 10 - 3 = 7 and the result is 9780306406157. A
                // remainder of 0 would give 10, which is written as 0.
                sb.replace(isbn.length() - 1, isbn.length(), "");
                isbn = sb.toString();
                isbn = "978" + isbn;
                char[] isbn10ToCharArray = isbn.toCharArray();
                int SumNum = 0;
                for (int i = 1; i < (isbn.length() + 1); i++) {
                    int theIsbnCharNumber = Character.getNumericValue(isbn10ToCharArray[i - 1]);
                    if (i % 2 == 0) {
                        theIsbnCharNumber = theIsbnCharNumber * 3;
                    }
                    SumNum = SumNum + theIsbnCharNumber;
                }
                int isbnCheckFlag = 10 - (SumNum % 10);

                String isbnCheckSeq;
                if (isbnCheckFlag == 10) {
                    isbnCheckSeq = "0";
                } else {
                    isbnCheckSeq = String.valueOf(isbnCheckFlag);
                }
                isbn += isbnCheckSeq;
            }
            return isbn;
        }
    }

    private final static String regexNumber = "^[0-9]+$";


    private final static ArrayList<String> shelfSortAllowLevel = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5"));

    /**
     * Accepts only the exact strings 1 to 5, so " 1" or "01" is rejected.
     */
    public static boolean isShelfLevel(String level) {
        if (null == level) {
            return false;
        }
        return shelfSortAllowLevel.contains(level);
    }

    public static boolean isNumber(String str) {
        if (null == str) {
            return false;
        }

        // The pattern is anchored at both ends, so find() acts as a full match: one or more ASCII
        // digits. An empty string gives false.
        Pattern pattern = Pattern.compile(regexNumber);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public static String extractDomain(String url) {
        if (null == url) {
            return "";
        }

        Pattern p = Pattern.compile("https?://([^/]+)");
        Matcher m = p.matcher(url);
        while (m.find()) {
            return m.group(1);
        }
        return "";
    }
}
