package jp.co.valvilio.readee.view.setting;

import android.content.res.Resources;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

/**
 * Static validators for the new-book shelf settings form. Each returns a localized error message,
 * or null when the input passes.
 */
public class NewBookSettingProperty {
    /**
     * Validate bookshelf name
     *
     * @param name bookshelf name
     * @return String error message
     */
    public static String validateName(String name) {
        Resources resources = ReadeeApplication.getInstance().getResources();
        // An empty name is rejected before its length is checked, so the limit check only ever
        // sees a non-empty name.
        if (StringUtil.isEmpty(name)) {
            return resources.getString(R.string.newbook_message_shelf_error);
        } else {
            int limit = resources.getInteger(R.integer.bookshelf_name_limit);
            // The limit is inclusive. With a limit of 20, a 20-character name passes and a
            // 21-character one fails. The length is counted in UTF-16 chars.
            if (limit < name.length()) {
                return String.format(
                        resources.getString(R.string.new_book_setting_name_limit_error), limit);
            }
        }
        return null;
    }

    /**
     * Validate ngword
     * When ngword is set, bookshelf name is required too
     *
     * @param name   bookshelf name
     * @param ngword ngword of bookshelf
     * @return String error message
     */
    public static String validateNgWord(String name, String ngword) {
        // The ngword check is one-way. A shelf with no ngword needs no name, but an ngword without
        // a name is an error.
        if (StringUtil.isEmpty(ngword)) {
            return null;
        }

        if (StringUtil.isEmpty(name)) {
            Resources resources = ReadeeApplication.getInstance().getResources();
            return resources.getString(R.string.new_bookshelf_ngword_error);
        }
        return null;
    }

    /**
     * Validate keyword and author
     *
     * @param keyword keyword of bookshelf
     * @param authors list author of bookshelf
     * @return String error message
     */
    public static String validateKeywordAndAuthor(String keyword, List<Author> authors) {
        // The keyword and all author names share one character budget. For a 5-character keyword
        // and authors of 3 and 4 characters, count is 12. An empty keyword, empty author list or
        // empty author name adds 0.
        int count = 0;

        if (StringUtil.isNotEmpty(keyword)) {
            count += keyword.length();
        }

        if (CollectionUtil.isNotEmpty(authors)) {
            for (Author author : authors) {
                if (StringUtil.isNotEmpty(author.name)) {
                    count += author.name.length();
                }
            }
        }

        Resources resources = ReadeeApplication.getInstance().getResources();
        int limit = resources.getInteger(R.integer.keyword_and_author_limit);
        // This limit is inclusive too: a count equal to the limit passes.
        if (limit < count) {
            return String.format(
                    resources.getString(R.string.new_book_keyword_and_author_limit_error), limit);
        }
        return null;
    }
}
