/*
 * Exposes the nineteen views of the activity_barcode_reader layout as typed final fields: a camera
 * SurfaceView, a viewfinder overlay from the qrcodelib library, a continuity-scan switch,
 * bookshelf and read-status rows with their texts, and header and footer containers. The static
 * inflate overloads inflate that layout through ViewDataBinding's inflateInternal, and the bind
 * overloads wrap a view already inflated from it; every path uses the same layout id. The subclass
 * for the layout supplies each view through the protected constructor, after which callers reach
 * the views only through these fields.
 */
package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView;

import jp.co.valvilio.readee.R;

public abstract class ActivityBarcodeReaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoMessage;

  /**
   * A ViewfinderView from the qrcodelib package, distinct from the SurfaceView in preview.
   */
  @NonNull
  public final ViewfinderView barcodeView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout footer;

  /**
   * A LinearLayout here, unlike the RelativeLayout headers of the other bindings.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView iconReadStatus;

  @NonNull
  public final RelativeLayout layoutContinuityScanMode;

  @NonNull
  public final RelativeLayout layoutSelectBookshelf;

  @NonNull
  public final RelativeLayout layoutSelectReadStatus;

  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final Switch switchContinuityScanMode;

  @NonNull
  public final TextView textBookshelf;

  @NonNull
  public final TextView textBookshelfTitle;

  @NonNull
  public final TextView textReadStatus;

  @NonNull
  public final TextView textReadStatusTitle;

  /**
   * Separate from textReadStatus; both names are kept as they stand.
   */
  @NonNull
  public final TextView textReadStatuss;

  @NonNull
  public final TextView textView;

  /**
   * Takes the views in field order and stores each once; _localFieldCount is handed to the
   * superclass for observed-field tracking.
   */
  protected ActivityBarcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoMessage, ViewfinderView barcodeView, ImageView buttonClose,
      RelativeLayout contentView, RelativeLayout footer, LinearLayout header,
      ImageView iconReadStatus, RelativeLayout layoutContinuityScanMode,
      RelativeLayout layoutSelectBookshelf, RelativeLayout layoutSelectReadStatus,
      SurfaceView preview, View statusBarView, Switch switchContinuityScanMode,
      TextView textBookshelf, TextView textBookshelfTitle, TextView textReadStatus,
      TextView textReadStatusTitle, TextView textReadStatuss, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoMessage = autoMessage;
    this.barcodeView = barcodeView;
    this.buttonClose = buttonClose;
    this.contentView = contentView;
    this.footer = footer;
    this.header = header;
    this.iconReadStatus = iconReadStatus;
    this.layoutContinuityScanMode = layoutContinuityScanMode;
    this.layoutSelectBookshelf = layoutSelectBookshelf;
    this.layoutSelectReadStatus = layoutSelectReadStatus;
    this.preview = preview;
    this.statusBarView = statusBarView;
    this.switchContinuityScanMode = switchContinuityScanMode;
    this.textBookshelf = textBookshelf;
    this.textBookshelfTitle = textBookshelfTitle;
    this.textReadStatus = textReadStatus;
    this.textReadStatusTitle = textReadStatusTitle;
    this.textReadStatuss = textReadStatuss;
    this.textView = textView;
  }

  /**
   * Forwards with the default component; when attachToRoot is false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_barcode_reader and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeReaderBinding>inflateInternal(inflater, R.layout.activity_barcode_reader, root, attachToRoot, component);
  }

  /**
   * For inflation without a parent, forwarding with the default component.
   */
  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false give a detached root with no parent-derived layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeReaderBinding>inflateInternal(inflater, R.layout.activity_barcode_reader, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityBarcodeReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the layout id; the cast narrows it to this
    // type.
    return (ActivityBarcodeReaderBinding)bind(component, view, R.layout.activity_barcode_reader);
  }
}
