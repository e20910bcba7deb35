package jp.co.valvilio.readee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.readee.R;

/**
 * View references for the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final Button facebookLogin;
    public final TextView facebookLoginDefaultText;
    public final TextView facebookLoginText;
    public final TextView facebookMainAccount;
    public final Toolbar loginTitle;
    public final TextView myRakutenLogout;
    public final Button rakutenLogin;
    public final TextView rakutenLoginDefaultText;
    public final TextView rakutenLoginText;
    public final TextView rakutenMainAccount;
    public final CoordinatorLayout rootLayout;
    public final View statusBarView;
    public final Button twitterLogin;
    public final TextView twitterLoginDefaultText;
    public final TextView twitterLoginText;
    public final TextView twitterMainAccount;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button facebookLogin, TextView facebookLoginDefaultText, TextView facebookLoginText, TextView facebookMainAccount, Toolbar loginTitle, TextView myRakutenLogout, Button rakutenLogin, TextView rakutenLoginDefaultText, TextView rakutenLoginText, TextView rakutenMainAccount, CoordinatorLayout rootLayout, View statusBarView, Button twitterLogin, TextView twitterLoginDefaultText, TextView twitterLoginText, TextView twitterMainAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebookLogin = facebookLogin;
        this.facebookLoginDefaultText = facebookLoginDefaultText;
        this.facebookLoginText = facebookLoginText;
        this.facebookMainAccount = facebookMainAccount;
        this.loginTitle = loginTitle;
        this.myRakutenLogout = myRakutenLogout;
        this.rakutenLogin = rakutenLogin;
        this.rakutenLoginDefaultText = rakutenLoginDefaultText;
        this.rakutenLoginText = rakutenLoginText;
        this.rakutenMainAccount = rakutenMainAccount;
        this.rootLayout = rootLayout;
        this.statusBarView = statusBarView;
        this.twitterLogin = twitterLogin;
        this.twitterLoginDefaultText = twitterLoginDefaultText;
        this.twitterLoginText = twitterLoginText;
        this.twitterMainAccount = twitterMainAccount;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(View view, Object component) {
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }

}
