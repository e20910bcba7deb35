/*
 * Maps each top-level screen to its navigation menu id, title string resource, a name string and a
 * toolbar flag. Each constant builds its own fragment through createFragment. Callers resolve a
 * page from a selected menu item or from an existing fragment, then use createFragment or the
 * getters. Both lookups scan the constants in declaration order and return null when nothing
 * matches.
 */
package jp.co.valvilio.readee.model;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.TimeLineFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;

public enum Page {

    /**
     * 本棚ページ
     */
    MY_BOOK_SHELF(R.id.nav_my_book_shelf, R.string.page_my_book_shelf, "MyBookShelfFragment", false) {
        @Override
        public Fragment createFragment() {
            return MyBookShelfFragment.newInstance();
        }
    },

    /**
     * 新刊本棚ページ
     */
    NEW_BOOK_SHELF(R.id.nav_new_book_shelf, R.string.page_new_book_shelf, "NewBookShelfFragment", false) {
        @Override
        public Fragment createFragment() {
            return NewBookShelfFragment.newInstance();
        }
    },

    /**
     * タイムラインページ
     */
    TIME_LINE(R.id.timeLine, R.string.page_time_line, "TimeLineFragment", false) {
        @Override
        public Fragment createFragment() {
            return TimeLineFragment.newInstance();
        }
    };

    private final int menuId;
    private final int titleResId;
    private final String pageName;
    private final boolean shouldToggleToolbar;

    Page(int menuId, int titleResId, String pageName, boolean shouldToggleToolbar) {
        this.menuId = menuId;
        this.titleResId = titleResId;
        this.pageName = pageName;
        this.shouldToggleToolbar = shouldToggleToolbar;
    }

    public abstract Fragment createFragment();

    public static Page forMenuId(MenuItem item) {
        return forMenuId(item.getItemId());
    }

    /**
     * With duplicate ids the first declared constant wins. An id with no page yields null, so
     * callers must check the result.
     */
    public static Page forMenuId(int menuId) {
        for (Page page : values()) {
            if (page.menuId == menuId) {
                return page;
            }
        }

        return null;
    }

    /**
     * Compares the fragment's simple class name with pageName. A renamed fragment class stops
     * resolving unless its pageName string changes too. For example, a MyBookShelfFragment
     * instance gives MY_BOOK_SHELF, and any other fragment gives null.
     */
    public static Page forName(Fragment fragment) {
        String fragmentName = fragment.getClass().getSimpleName();
        for (Page page : values()) {
            if (page.pageName.equals(fragmentName)) {
                return page;
            }
        }

        return null;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getPageName() {
        return pageName;
    }

    public boolean shouldToggleToolbar() {
        return shouldToggleToolbar;
    }
}
