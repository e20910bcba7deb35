package jp.co.valvilio.readee.di.module;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that builds the activity component, and its inflater.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity activity() {
        return activity;
    }

    @Provides
    LayoutInflater layoutInflater() {
        return activity.getLayoutInflater();
    }
}
