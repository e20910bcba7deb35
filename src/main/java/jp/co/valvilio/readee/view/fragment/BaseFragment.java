package jp.co.valvilio.readee.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.view.activity.BaseActivity;

/**
 * Base of the screens' fragments: builds the injection component from its BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    private FragmentComponent fragmentComponent;

    /**
     * Built once and cached. Throws IllegalStateException when the host is not a BaseActivity,
     * including before attach while getActivity() is null.
     */
    public FragmentComponent getComponent() {
        if (fragmentComponent != null) {
            return fragmentComponent;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            fragmentComponent = ((BaseActivity) activity).getComponent().plus(new FragmentModule(this));
            return fragmentComponent;
        } else {
            throw new IllegalStateException("The activity of this fragment is not an instance of BaseActivity");
        }
    }
}
