/*
 * Exposes the 28 views of the activity_my_page_setting layout as final fields and offers static
 * inflate and bind factories for a binding over them. The views include a CircleImageView, three
 * EditText inputs, two TextViews, four SettingSwitchRowView rows, a Button, a Toolbar, a nested
 * CoordinatorLayout, several layouts and plain divider-style Views. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The deprecated four-argument inflate and
 * two-argument bind pass R.layout.activity_my_page_setting to ViewDataBinding. A concrete subclass
 * locates every view and sets each field exactly once through the protected constructor.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

public abstract class ActivityMyPageSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraImage;

  @NonNull
  public final ImageView imgCam;

  @NonNull
  public final RelativeLayout llMyPageFacebook;

  @NonNull
  public final RelativeLayout llMyPageTwitter;

  /**
   * One of four SettingSwitchRowView rows; the others are myPagePublic, myPageTwitter and
   * timeLinePublicSet.
   */
  @NonNull
  public final SettingSwitchRowView myPageFacebook;

  @NonNull
  public final View myPageFacebookLine;

  @NonNull
  public final CircleImageView myPageImg;

  /**
   * An EditText here, whereas the field of the same name in ActivityMyPageIntroductionBinding is a
   * TextView. The two bindings wrap different layouts and their fields are not interchangeable.
   */
  @NonNull
  public final EditText myPageIntroduction;

  @NonNull
  public final View myPageIntroductionLine;

  @NonNull
  public final TextView myPageIntroductionText;

  @NonNull
  public final EditText myPageName;

  @NonNull
  public final View myPageNameLine;

  @NonNull
  public final TextView myPageNameText;

  @NonNull
  public final SettingSwitchRowView myPagePublic;

  @NonNull
  public final Button myPageSave;

  @NonNull
  public final LinearLayout myPageStaff;

  @NonNull
  public final Toolbar myPageToolbar;

  @NonNull
  public final SettingSwitchRowView myPageTwitter;

  @NonNull
  public final View myPageTwitterLine;

  /**
   * Not the tree's root view: the concrete subclass takes this from slot 28, while the root
   * occupies slot 0.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText staffInfo;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SettingSwitchRowView timeLinePublicSet;

  @NonNull
  public final View timeLinePublicSetLine;

  @NonNull
  public final View view;

  @NonNull
  public final View viewFacebook;

  @NonNull
  public final View viewTwitter;

  /**
   * Stores each of the 28 views unchanged. A subclass must pass them in exactly this order. Many
   * parameters share a type (eight are plain View, three are EditText), so swapping two of them
   * compiles but wires a field to the wrong view.
   */
  protected ActivityMyPageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameraImage, ImageView imgCam, RelativeLayout llMyPageFacebook,
      RelativeLayout llMyPageTwitter, SettingSwitchRowView myPageFacebook,
      View myPageFacebookLine, CircleImageView myPageImg, EditText myPageIntroduction,
      View myPageIntroductionLine, TextView myPageIntroductionText, EditText myPageName,
      View myPageNameLine, TextView myPageNameText, SettingSwitchRowView myPagePublic,
      Button myPageSave, LinearLayout myPageStaff, Toolbar myPageToolbar,
      SettingSwitchRowView myPageTwitter, View myPageTwitterLine, CoordinatorLayout rootLayout,
      EditText staffInfo, LinearLayout statusBarLayout, View statusBarView,
      SettingSwitchRowView timeLinePublicSet, View timeLinePublicSetLine, View view,
      View viewFacebook, View viewTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImage = cameraImage;
    this.imgCam = imgCam;
    this.llMyPageFacebook = llMyPageFacebook;
    this.llMyPageTwitter = llMyPageTwitter;
    this.myPageFacebook = myPageFacebook;
    this.myPageFacebookLine = myPageFacebookLine;
    this.myPageImg = myPageImg;
    this.myPageIntroduction = myPageIntroduction;
    this.myPageIntroductionLine = myPageIntroductionLine;
    this.myPageIntroductionText = myPageIntroductionText;
    this.myPageName = myPageName;
    this.myPageNameLine = myPageNameLine;
    this.myPageNameText = myPageNameText;
    this.myPagePublic = myPagePublic;
    this.myPageSave = myPageSave;
    this.myPageStaff = myPageStaff;
    this.myPageToolbar = myPageToolbar;
    this.myPageTwitter = myPageTwitter;
    this.myPageTwitterLine = myPageTwitterLine;
    this.rootLayout = rootLayout;
    this.staffInfo = staffInfo;
    this.statusBarLayout = statusBarLayout;
    this.statusBarView = statusBarView;
    this.timeLinePublicSet = timeLinePublicSet;
    this.timeLinePublicSetLine = timeLinePublicSetLine;
    this.view = view;
    this.viewFacebook = viewFacebook;
    this.viewTwitter = viewTwitter;
  }

  @NonNull
  public static ActivityMyPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_page_setting. root may be null, and attachToRoot decides
    // whether the new tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ActivityMyPageSettingBinding>inflateInternal(inflater, R.layout.activity_my_page_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The root element's layout parameters are not
    // resolved against a container, and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityMyPageSettingBinding>inflateInternal(inflater, R.layout.activity_my_page_setting, null, false, component);
  }

  public static ActivityMyPageSettingBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking the binding component as an untyped Object.
   */
  @Deprecated
  public static ActivityMyPageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind. The cast holds only when view is the root of a
    // tree inflated from activity_my_page_setting.
    return (ActivityMyPageSettingBinding)bind(component, view, R.layout.activity_my_page_setting);
  }
}
