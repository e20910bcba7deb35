/*
 * Gives typed access to the rows, buttons and texts of the fragment_setting layout, and carries
 * one bindable SettingViewModel. As in the other binding classes, inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_setting, and bind overloads end in the
 * base bind with that id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Views are fixed at construction, while the view model can
 * be replaced later through setViewModel, which only a concrete subclass implements. getViewModel
 * reads the same field back.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.viewmodel.SettingViewModel;
import jp.co.valvilio.readee.widget.SettingRowView;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

/**
 * Every view field is final, so only mViewModel can change after construction.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingRowView bookExportRow;

  @NonNull
  public final SettingRowView bookImportRow;

  @NonNull
  public final SettingSwitchRowView foreignBookSettingRow;

  @NonNull
  public final ImageView ivBackPublic;

  @NonNull
  public final ImageView ivSettingSync;

  @NonNull
  public final SettingRowView kanaDownloadRow;

  @NonNull
  public final SettingSwitchRowView koboSettingRow;

  @NonNull
  public final LinearLayout llSettingSync;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView logoutRowSubText;

  @NonNull
  public final TextView logoutRowTitleText;

  @NonNull
  public final SettingSwitchRowView magazineSettingRow;

  @NonNull
  public final SettingRowView myBookShelfEditRow;

  @NonNull
  public final SettingRowView newBookShelfEditRow;

  @NonNull
  public final RelativeLayout publishedLayout;

  @NonNull
  public final SettingSwitchRowView rFavoritesSyncRow;

  @NonNull
  public final SettingSwitchRowView rHistorySyncRow;

  @NonNull
  public final SettingRowView rakutenLoginRow;

  @NonNull
  public final LinearLayout rakutenLogoutRow;

  @NonNull
  public final SettingSwitchRowView seriesDisplay;

  @NonNull
  public final SettingRowView tagEditRow;

  @NonNull
  public final TextView tvPublicSetting;

  @NonNull
  public final TextView tvSubSettingSync;

  @NonNull
  public final TextView tvTitleSettingSync;

  @NonNull
  public final SettingSwitchRowView vibrationSettingRow;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The parameter order must match the order in which the concrete subclass passes views. Many
   * parameters share a type, such as the SettingRowView and SettingSwitchRowView rows, so a
   * swapped pair would compile but bind the wrong rows.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingRowView bookExportRow, SettingRowView bookImportRow,
      SettingSwitchRowView foreignBookSettingRow, ImageView ivBackPublic, ImageView ivSettingSync,
      SettingRowView kanaDownloadRow, SettingSwitchRowView koboSettingRow,
      LinearLayout llSettingSync, Button logoutButton, TextView logoutRowSubText,
      TextView logoutRowTitleText, SettingSwitchRowView magazineSettingRow,
      SettingRowView myBookShelfEditRow, SettingRowView newBookShelfEditRow,
      RelativeLayout publishedLayout, SettingSwitchRowView rFavoritesSyncRow,
      SettingSwitchRowView rHistorySyncRow, SettingRowView rakutenLoginRow,
      LinearLayout rakutenLogoutRow, SettingSwitchRowView seriesDisplay, SettingRowView tagEditRow,
      TextView tvPublicSetting, TextView tvSubSettingSync, TextView tvTitleSettingSync,
      SettingSwitchRowView vibrationSettingRow) {
    // _localFieldCount is the number of observable fields the base class should track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookExportRow = bookExportRow;
    this.bookImportRow = bookImportRow;
    this.foreignBookSettingRow = foreignBookSettingRow;
    this.ivBackPublic = ivBackPublic;
    this.ivSettingSync = ivSettingSync;
    this.kanaDownloadRow = kanaDownloadRow;
    this.koboSettingRow = koboSettingRow;
    this.llSettingSync = llSettingSync;
    this.logoutButton = logoutButton;
    this.logoutRowSubText = logoutRowSubText;
    this.logoutRowTitleText = logoutRowTitleText;
    this.magazineSettingRow = magazineSettingRow;
    this.myBookShelfEditRow = myBookShelfEditRow;
    this.newBookShelfEditRow = newBookShelfEditRow;
    this.publishedLayout = publishedLayout;
    this.rFavoritesSyncRow = rFavoritesSyncRow;
    this.rHistorySyncRow = rHistorySyncRow;
    this.rakutenLoginRow = rakutenLoginRow;
    this.rakutenLogoutRow = rakutenLogoutRow;
    this.seriesDisplay = seriesDisplay;
    this.tagEditRow = tagEditRow;
    this.tvPublicSetting = tvPublicSetting;
    this.tvSubSettingSync = tvSubSettingSync;
    this.tvTitleSettingSync = tvTitleSettingSync;
    this.vibrationSettingRow = vibrationSettingRow;
  }

  /**
   * Abstract, so how the model is stored and whether views refresh depend entirely on the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns null if no model has been set yet. Callers must check for that before using it.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_setting through DataBindingUtil and casts the resulting
    // binding. When attachToRoot is false, root only lends layout params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument path with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be a root inflated from fragment_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. The view model is
    // not set by binding, so getViewModel stays null until setViewModel is called.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
