package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the fragment_review_tab_web layout.
 */
public abstract class FragmentReviewTabWebBinding extends ViewDataBinding {

    public final Button btnNetwork;
    public final LinearLayout noNetwork;
    public final TextView tvTitleWeb;
    public final WebView webviewContentFl;
    public final ProgressBar webviewProgress;

    protected FragmentReviewTabWebBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNetwork, LinearLayout noNetwork, TextView tvTitleWeb, WebView webviewContentFl, ProgressBar webviewProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNetwork = btnNetwork;
        this.noNetwork = noNetwork;
        this.tvTitleWeb = tvTitleWeb;
        this.webviewContentFl = webviewContentFl;
        this.webviewProgress = webviewProgress;
    }

    public static FragmentReviewTabWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewTabWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentReviewTabWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_review_tab_web, root, attachToRoot, component);
    }

    public static FragmentReviewTabWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewTabWebBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentReviewTabWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_review_tab_web, null, false, component);
    }

    public static FragmentReviewTabWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewTabWebBinding bind(View view, Object component) {
        return (FragmentReviewTabWebBinding) ViewDataBinding.bind(component, view, R.layout.fragment_review_tab_web);
    }
}
