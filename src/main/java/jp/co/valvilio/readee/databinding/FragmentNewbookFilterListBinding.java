package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment;

/**
 * View references for the fragment_newbook_filter_list layout.
 */
public abstract class FragmentNewbookFilterListBinding extends ViewDataBinding {

    public final TextView clickableText;
    public final TextView conditionAuthor;
    public final TextView conditionGenre;
    public final TextView conditionGenre2;
    public final TextView conditionGenre3;
    public final ImageView conditionGenreAllow;
    public final ImageView conditionGenreAllow2;
    public final ImageView conditionGenreAllow3;
    public final TextView conditionKeyword;
    public final ImageView conditionKeywordAllow;
    public final TextView conditionNgKeyword;
    public final ImageView conditionNgKeywordAllow;
    public final LinearLayout editNewBookShelfEmpty;
    public final RelativeLayout layoutAuthor;
    public final RelativeLayout layoutGenre;
    public final RelativeLayout layoutGenre2;
    public final RelativeLayout layoutGenre3;
    public final RelativeLayout layoutKeyword;
    public final RelativeLayout layoutNgKeyword;
    public final TextView myAuthorMessage;

    @Bindable
    protected NewBookFilterListFragment mFragment;

    protected FragmentNewbookFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clickableText, TextView conditionAuthor, TextView conditionGenre, TextView conditionGenre2, TextView conditionGenre3, ImageView conditionGenreAllow, ImageView conditionGenreAllow2, ImageView conditionGenreAllow3, TextView conditionKeyword, ImageView conditionKeywordAllow, TextView conditionNgKeyword, ImageView conditionNgKeywordAllow, LinearLayout editNewBookShelfEmpty, RelativeLayout layoutAuthor, RelativeLayout layoutGenre, RelativeLayout layoutGenre2, RelativeLayout layoutGenre3, RelativeLayout layoutKeyword, RelativeLayout layoutNgKeyword, TextView myAuthorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableText = clickableText;
        this.conditionAuthor = conditionAuthor;
        this.conditionGenre = conditionGenre;
        this.conditionGenre2 = conditionGenre2;
        this.conditionGenre3 = conditionGenre3;
        this.conditionGenreAllow = conditionGenreAllow;
        this.conditionGenreAllow2 = conditionGenreAllow2;
        this.conditionGenreAllow3 = conditionGenreAllow3;
        this.conditionKeyword = conditionKeyword;
        this.conditionKeywordAllow = conditionKeywordAllow;
        this.conditionNgKeyword = conditionNgKeyword;
        this.conditionNgKeywordAllow = conditionNgKeywordAllow;
        this.editNewBookShelfEmpty = editNewBookShelfEmpty;
        this.layoutAuthor = layoutAuthor;
        this.layoutGenre = layoutGenre;
        this.layoutGenre2 = layoutGenre2;
        this.layoutGenre3 = layoutGenre3;
        this.layoutKeyword = layoutKeyword;
        this.layoutNgKeyword = layoutNgKeyword;
        this.myAuthorMessage = myAuthorMessage;
    }

    public abstract void setFragment(@Nullable NewBookFilterListFragment fragment);

    @Nullable
    public NewBookFilterListFragment getFragment() {
        return mFragment;
    }

    public static FragmentNewbookFilterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewbookFilterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentNewbookFilterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_newbook_filter_list, root, attachToRoot, component);
    }

    public static FragmentNewbookFilterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewbookFilterListBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentNewbookFilterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_newbook_filter_list, null, false, component);
    }

    public static FragmentNewbookFilterListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewbookFilterListBinding bind(View view, Object component) {
        return (FragmentNewbookFilterListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_newbook_filter_list);
    }
}
