package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import lecho.lib.hellocharts.view.ColumnChartView;

import jp.co.valvilio.readee.R;

/**
 * View references for the layout_graph_page layout.
 */
public abstract class LayoutGraphPageBinding extends ViewDataBinding {

    public final ColumnChartView chartView;
    public final TextView countText;
    public final LinearLayout layoutGraph;
    public final LinearLayout layoutGraphEmpty;
    public final ImageView nextImage;
    public final ImageView previousImage;
    public final TextView titleText;

    protected LayoutGraphPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ColumnChartView chartView, TextView countText, LinearLayout layoutGraph, LinearLayout layoutGraphEmpty, ImageView nextImage, ImageView previousImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.countText = countText;
        this.layoutGraph = layoutGraph;
        this.layoutGraphEmpty = layoutGraphEmpty;
        this.nextImage = nextImage;
        this.previousImage = previousImage;
        this.titleText = titleText;
    }

    public static LayoutGraphPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGraphPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutGraphPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_graph_page, root, attachToRoot, component);
    }

    public static LayoutGraphPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGraphPageBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutGraphPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_graph_page, null, false, component);
    }

    public static LayoutGraphPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGraphPageBinding bind(View view, Object component) {
        return (LayoutGraphPageBinding) ViewDataBinding.bind(component, view, R.layout.layout_graph_page);
    }
}
