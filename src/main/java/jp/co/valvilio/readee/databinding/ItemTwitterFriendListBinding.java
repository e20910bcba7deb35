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
 * View references for the item_twitter_friend_list layout.
 */
public abstract class ItemTwitterFriendListBinding extends ViewDataBinding {

    public final CircleImageView followImage;
    public final ImageView followStatus;
    public final TextView hasLoginedBook;
    public final TextView hasLoginedBookValue;
    public final TextView itemFollowMeText;
    public final TextView itemFollowMeValue;
    public final TextView itemFollowText;
    public final TextView itemFollowValue;
    public final TextView name;
    public final LinearLayout rightArea;

    protected ItemTwitterFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView followImage, ImageView followStatus, TextView hasLoginedBook, TextView hasLoginedBookValue, TextView itemFollowMeText, TextView itemFollowMeValue, TextView itemFollowText, TextView itemFollowValue, TextView name, LinearLayout rightArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followImage = followImage;
        this.followStatus = followStatus;
        this.hasLoginedBook = hasLoginedBook;
        this.hasLoginedBookValue = hasLoginedBookValue;
        this.itemFollowMeText = itemFollowMeText;
        this.itemFollowMeValue = itemFollowMeValue;
        this.itemFollowText = itemFollowText;
        this.itemFollowValue = itemFollowValue;
        this.name = name;
        this.rightArea = rightArea;
    }

    public static ItemTwitterFriendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTwitterFriendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTwitterFriendListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_twitter_friend_list, root, attachToRoot, component);
    }

    public static ItemTwitterFriendListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTwitterFriendListBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemTwitterFriendListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_twitter_friend_list, null, false, component);
    }

    public static ItemTwitterFriendListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTwitterFriendListBinding bind(View view, Object component) {
        return (ItemTwitterFriendListBinding) ViewDataBinding.bind(component, view, R.layout.item_twitter_friend_list);
    }
}
