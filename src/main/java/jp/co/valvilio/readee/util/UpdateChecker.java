/*
 * Decides whether the installed app version is older than the latest one by comparing dotted
 * version strings numerically.
 */
package jp.co.valvilio.readee.util;

import java.util.List;

import rx.Observable;

public class UpdateChecker {
    /**
     * Each dot-separated part is parsed as an int, and a non-numeric or empty part makes parsing
     * fail with an exception. Returns true only when latestVersion is greater.
     */
    public static boolean needsUpdate(String latestVersion, String currentVersion) {
        List<Integer> numbers1 = Observable.from(latestVersion.split("\\."))
                .map(Integer::parseInt)
                .toList()
                .toBlocking()
                .single();
        List<Integer> numbers2 = Observable.from(currentVersion.split("\\."))
                .map(Integer::parseInt)
                .toList()
                .toBlocking()
                .single();
        int maxLength = Math.max(numbers1.size(), numbers2.size());
        for (int i = 0; i < maxLength; i++) {
            // Missing parts count as 0, so "2.0" and "2" are equal and give false.
            int number1 = i < numbers1.size() ? numbers1.get(i) : 0;
            int number2 = i < numbers2.size() ? numbers2.get(i) : 0;
            // The first differing part decides: "1.10" against "1.9" gives 10 > 9, so the result
            // is true.
            if (number2 == number1) continue;
            if (number2 < number1) return true;
            return false;
        }
        return false;
    }
}
