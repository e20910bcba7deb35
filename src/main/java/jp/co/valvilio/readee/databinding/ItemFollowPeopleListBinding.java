package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;

/**
 * View references for the item_follow_people_list layout.
 */
public abstract class ItemFollowPeopleListBinding extends ViewDataBinding {

    public final CircleImageView followImage;
    public final ImageView followStatus;
    public final TextView hasLoginedBookValue;
    public final TextView itemFollowMeValue;
    public final TextView itemFollowValue;
    public final TextView name;
    public final LinearLayout rightArea;

    protected ItemFollowPeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView followImage, ImageView followStatus, TextView hasLoginedBookValue, TextView itemFollowMeValue, TextView itemFollowValue, TextView name, LinearLayout rightArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followImage = followImage;
        this.followStatus = followStatus;
        this.hasLoginedBookValue = hasLoginedBookValue;
        this.itemFollowMeValue = itemFollowMeValue;
        this.itemFollowValue = itemFollowValue;
        this.name = name;
        this.rightArea = rightArea;
    }

    public static ItemFollowPeopleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowPeopleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemFollowPeopleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_people_list, root, attachToRoot, component);
    }

    public static ItemFollowPeopleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowPeopleListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemFollowPeopleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_people_list, null, false, component);
    }

    public static ItemFollowPeopleListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowPeopleListBinding bind(View view, Object component) {
        return (ItemFollowPeopleListBinding) ViewDataBinding.bind(component, view, R.layout.item_follow_people_list);
    }
}
