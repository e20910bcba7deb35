/*
 * Declares the app-wide Dagger graph built from AppModule, which fills injected fields of the
 * application object and four updater helpers, and creates activity-level subcomponents.
 */
package jp.co.valvilio.readee.di.component;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.di.module.ActivityModule;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.util.BookImageCommentUpdater;
import jp.co.valvilio.readee.util.BookPropertyUpdater;
import jp.co.valvilio.readee.util.BookReadNotesUpdater;
import jp.co.valvilio.readee.util.BookShelfPropertyUpdater;

/**
 * Singleton bindings are created once per instance of this component.
 */
@Singleton
@Component(
        modules = AppModule.class
)
public interface AppComponent {
    void inject(ReadeeApplication readeeApplication);

    void inject(BookImageCommentUpdater imageCommentUpdater);
    void inject(BookPropertyUpdater bookPropertyUpdater);
    void inject(BookReadNotesUpdater bookReadNotesUpdater);
    void inject(BookShelfPropertyUpdater bookShelfPropertyUpdater);

    /**
     * Each call builds a new ActivityComponent from the given module, which can also use this
     * graph's bindings.
     */
    ActivityComponent plus(ActivityModule module);
}
