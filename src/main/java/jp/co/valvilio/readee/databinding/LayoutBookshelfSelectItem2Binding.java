package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_bookshelf_select_item2 layout.
 */
public abstract class LayoutBookshelfSelectItem2Binding extends ViewDataBinding {

    public final RelativeLayout four;
    public final ImageView ivLockRed;
    public final RelativeLayout one;
    public final LinearLayout rating3;
    public final LinearLayout rating4;
    public final TextView selfPubicText2;
    public final TextView selfPubicText3;
    public final TextView selfPubicText4;
    public final TextView selfText1;
    public final TextView selfText2;
    public final TextView selfText3;
    public final LinearLayout set;
    public final Spinner setCheck;
    public final TextView shelf1;
    public final TextView shelf1Public;
    public final TextView shelf2;
    public final TextView shelf3;
    public final TextView shelf4;
    public final RelativeLayout three;
    public final RelativeLayout two;

    protected LayoutBookshelfSelectItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout four, ImageView ivLockRed, RelativeLayout one, LinearLayout rating3, LinearLayout rating4, TextView selfPubicText2, TextView selfPubicText3, TextView selfPubicText4, TextView selfText1, TextView selfText2, TextView selfText3, LinearLayout set, Spinner setCheck, TextView shelf1, TextView shelf1Public, TextView shelf2, TextView shelf3, TextView shelf4, RelativeLayout three, RelativeLayout two) {
        super(_bindingComponent, _root, _localFieldCount);
        this.four = four;
        this.ivLockRed = ivLockRed;
        this.one = one;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.selfPubicText2 = selfPubicText2;
        this.selfPubicText3 = selfPubicText3;
        this.selfPubicText4 = selfPubicText4;
        this.selfText1 = selfText1;
        this.selfText2 = selfText2;
        this.selfText3 = selfText3;
        this.set = set;
        this.setCheck = setCheck;
        this.shelf1 = shelf1;
        this.shelf1Public = shelf1Public;
        this.shelf2 = shelf2;
        this.shelf3 = shelf3;
        this.shelf4 = shelf4;
        this.three = three;
        this.two = two;
    }

    public static LayoutBookshelfSelectItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfSelectItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBookshelfSelectItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bookshelf_select_item2, root, attachToRoot, component);
    }

    public static LayoutBookshelfSelectItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfSelectItem2Binding inflate(LayoutInflater inflater, Object component) {
        return (LayoutBookshelfSelectItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bookshelf_select_item2, null, false, component);
    }

    public static LayoutBookshelfSelectItem2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookshelfSelectItem2Binding bind(View view, Object component) {
        return (LayoutBookshelfSelectItem2Binding) ViewDataBinding.bind(component, view, R.layout.layout_bookshelf_select_item2);
    }
}
