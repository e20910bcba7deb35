package jp.co.valvilio.readee.di.module;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Provides the contexts and the child fragment manager of the fragment that builds the fragment
 * component.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity.
     */
    @Provides
    Context context() {
        return fragment.getActivity();
    }

    /**
     * The fragment's own context.
     */
    @Provides
    @Named("fragmentContext")
    Context mContext() {
        return fragment.getContext();
    }

    @Provides
    FragmentManager provideFragmentManager() {
        return fragment.getChildFragmentManager();
    }
}
