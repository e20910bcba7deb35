package jp.co.valvilio.readee.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the sort-edit pager adapter: one fragment per page, removed with its state saved when
 * the page leaves the pager and rebuilt from that state when it comes back. Subclasses give
 * getItem and getCount.
 */
@SuppressWarnings("deprecation")
public abstract class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public CustomFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
