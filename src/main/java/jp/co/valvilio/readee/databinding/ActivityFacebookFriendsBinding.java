/*
 * Holds typed references to the views of the activity_facebook_friends layout, among them a
 * Toolbar, a SwipeRefreshLayout, a RecyclerView, several Buttons and several LinearLayouts. The
 * static inflate methods build the tree from that layout, and bind wraps a tree already inflated
 * from it. Each fills the final fields once through the protected constructor, and overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.valvilio.readee.R;

/**
 * Every field is a plain view reference, and nothing in this binding is observed.
 */
public abstract class ActivityFacebookFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button facebookFriendShare;

  @NonNull
  public final TextView facebookFriendText;

  @NonNull
  public final TextView facebookFriendText2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so setSupportActionBar on
   * an AppCompatActivity accepts it.
   */
  @NonNull
  public final Toolbar facebookFriendToolbar;

  @NonNull
  public final Button facebookLogin;

  @NonNull
  public final LinearLayout facebookNoLoginLayout;

  @NonNull
  public final Button followAll;

  @NonNull
  public final RelativeLayout followAllRela;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout resultNoRecycler;

  @NonNull
  public final LinearLayout resultRecycler;

  @NonNull
  public final LinearLayout statusBarLayout;

  /**
   * statusBarView and viewLine are typed only as View, so any view type in the layout fits them.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final View viewLine;

  /**
   * The parameters follow alphabetical field order and must stay in step with the subclass's
   * arguments. The subclass passes 0 for _localFieldCount.
   */
  protected ActivityFacebookFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button facebookFriendShare, TextView facebookFriendText,
      TextView facebookFriendText2, Toolbar facebookFriendToolbar, Button facebookLogin,
      LinearLayout facebookNoLoginLayout, Button followAll, RelativeLayout followAllRela,
      RecyclerView friendRecycler, SwipeRefreshLayout refresh, LinearLayout resultNoRecycler,
      LinearLayout resultRecycler, LinearLayout statusBarLayout, View statusBarView, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookFriendShare = facebookFriendShare;
    this.facebookFriendText = facebookFriendText;
    this.facebookFriendText2 = facebookFriendText2;
    this.facebookFriendToolbar = facebookFriendToolbar;
    this.facebookLogin = facebookLogin;
    this.facebookNoLoginLayout = facebookNoLoginLayout;
    this.followAll = followAll;
    this.followAllRela = followAllRela;
    this.friendRecycler = friendRecycler;
    this.refresh = refresh;
    this.resultNoRecycler = resultNoRecycler;
    this.resultRecycler = resultRecycler;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_facebook_friends and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<ActivityFacebookFriendsBinding>inflateInternal(inflater, R.layout.activity_facebook_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root's layout_ attributes are not resolved, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFacebookFriendsBinding>inflateInternal(inflater, R.layout.activity_facebook_friends, null, false, component);
  }

  public static ActivityFacebookFriendsBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, such as one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFacebookFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ActivityFacebookFriendsBinding)bind(component, view, R.layout.activity_facebook_friends);
  }
}
