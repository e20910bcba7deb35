/*
 * Holds typed references to every view with an id in the nav_header layout: background views, two
 * circular image views, several grouping layouts, status and name text views and an image button.
 * The inflate overloads inflate the layout and bind it in one call, and bind wraps a view already
 * inflated from it. Each undeprecated overload looks up DataBindingUtil's default component and
 * hands it to the deprecated overload that takes the component explicitly. The seventeen fields
 * are final and set only by the constructor, which takes them in the same order as they are
 * declared. Showing, hiding or filling these views is left to whoever holds the binding.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;

public abstract class NavHeaderBinding extends ViewDataBinding {
  /**
   * Every field below is annotated NonNull because the layout defines each of these ids, so the
   * lookup during binding finds a view for each.
   */
  @NonNull
  public final RelativeLayout backColor;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout hasSet;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRakutenLoggedOut;

  @NonNull
  public final RelativeLayout layoutRakutenLoginTop;

  /**
   * loginHeader and noLoginHeader are CircleImageView instances, so code that reaches them through
   * the binding can use that class's methods without a cast.
   */
  @NonNull
  public final CircleImageView loginHeader;

  @NonNull
  public final ImageView loginLogout;

  @NonNull
  public final LinearLayout loginLogoutScope;

  @NonNull
  public final RelativeLayout mainArea;

  @NonNull
  public final CircleImageView noLoginHeader;

  @NonNull
  public final LinearLayout noSet;

  @NonNull
  public final TextView publicStatus;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNavigationStatus;

  @NonNull
  public final TextView textNavigationTitle;

  /**
   * The seventeen views are taken in field-name order, which differs from the order the subclass's
   * lookup finds them in; the subclass maps each slot to the right argument.
   */
  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backColor, ImageView backImage, RelativeLayout hasSet,
      RelativeLayout layoutHeader, LinearLayout layoutRakutenLoggedOut,
      RelativeLayout layoutRakutenLoginTop, CircleImageView loginHeader, ImageView loginLogout,
      LinearLayout loginLogoutScope, RelativeLayout mainArea, CircleImageView noLoginHeader,
      LinearLayout noSet, TextView publicStatus, TextView textId, TextView textName,
      TextView textNavigationStatus, TextView textNavigationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backColor = backColor;
    this.backImage = backImage;
    this.hasSet = hasSet;
    this.layoutHeader = layoutHeader;
    this.layoutRakutenLoggedOut = layoutRakutenLoggedOut;
    this.layoutRakutenLoginTop = layoutRakutenLoginTop;
    this.loginHeader = loginHeader;
    this.loginLogout = loginLogout;
    this.loginLogoutScope = loginLogoutScope;
    this.mainArea = mainArea;
    this.noLoginHeader = noLoginHeader;
    this.noSet = noSet;
    this.publicStatus = publicStatus;
    this.textId = textId;
    this.textName = textName;
    this.textNavigationStatus = textNavigationStatus;
    this.textNavigationTitle = textNavigationTitle;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the header is only given root's layout parameters, and the caller
    // must add it to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nav_header and returns the binding ViewDataBinding creates for it, already tied to
    // the new views.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, null, false, component);
  }

  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the resource id selects this binding class for the view.
    return (NavHeaderBinding)bind(component, view, R.layout.nav_header);
  }
}
