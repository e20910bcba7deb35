/*
 * Common base for the bottom-sheet dialogs here: it hands out a dependency-injection component
 * built from the host activity and shows the sheet through its own fragment transaction.
 * Subclasses call getComponent() to inject themselves, which requires the fragment to be attached
 * to a BaseActivity.
 */
package jp.co.valvilio.readee.view.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

import jp.co.valvilio.readee.di.component.FragmentComponent;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.view.activity.BaseActivity;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private FragmentComponent fragmentComponent;

    /**
     * Built once and cached, so repeat calls return the same component. A host that is not a
     * BaseActivity, including a null activity before attach, ends in IllegalStateException.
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

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any failure inside the reflection block is printed and swallowed, so the transaction
        // below runs either way.
        try {
            // リフレクションで DialogFragment の mDismissed / mShownByMe を設定する
            Class<?> dialogFragmentClz = Class.forName("androidx.fragment.app.DialogFragment");
            Object dialogFragment = dialogFragmentClz.getConstructor().newInstance();
            Field mDismissedField = dialogFragmentClz.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(dialogFragment, false);
            Field mShownByMeField = dialogFragmentClz.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(dialogFragment, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.add(this, tag);
        // commitAllowingStateLoss lets show() be called after the activity has saved its state
        // without throwing, at the cost that the add may not survive recreation.
        beginTransaction.commitAllowingStateLoss();
    }
}
