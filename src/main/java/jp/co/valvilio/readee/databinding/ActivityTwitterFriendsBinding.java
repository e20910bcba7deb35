package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_twitter_friends layout.
 */
public abstract class ActivityTwitterFriendsBinding extends ViewDataBinding {

    public final Button followAll;
    public final RecyclerView friendRecycler;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout resultNoRecycler;
    public final View statusBarView;
    public final Button twitterFriendShare;
    public final TextView twitterFriendText;
    public final TextView twitterFriendText2;
    public final Toolbar twitterFriendToolbar;
    public final Button twitterLogin;
    public final LinearLayout twitterNoLoginLayout;

    protected ActivityTwitterFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button followAll, RecyclerView friendRecycler, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler, View statusBarView, Button twitterFriendShare, TextView twitterFriendText, TextView twitterFriendText2, Toolbar twitterFriendToolbar, Button twitterLogin, LinearLayout twitterNoLoginLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followAll = followAll;
        this.friendRecycler = friendRecycler;
        this.refresh = refresh;
        this.resultNoRecycler = resultNoRecycler;
        this.statusBarView = statusBarView;
        this.twitterFriendShare = twitterFriendShare;
        this.twitterFriendText = twitterFriendText;
        this.twitterFriendText2 = twitterFriendText2;
        this.twitterFriendToolbar = twitterFriendToolbar;
        this.twitterLogin = twitterLogin;
        this.twitterNoLoginLayout = twitterNoLoginLayout;
    }

    public static ActivityTwitterFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTwitterFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTwitterFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_twitter_friends, root, attachToRoot, component);
    }

    public static ActivityTwitterFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTwitterFriendsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTwitterFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_twitter_friends, null, false, component);
    }

    public static ActivityTwitterFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTwitterFriendsBinding bind(View view, Object component) {
        return (ActivityTwitterFriendsBinding) ViewDataBinding.bind(component, view, R.layout.activity_twitter_friends);
    }

}
