/*
 * Declares the fragment-level Dagger subcomponent, built with the bindings of FragmentModule and
 * scoped to FragmentScope. Each inject method is a members-injection entry point: calling it with
 * an object fills that object's @Inject fields and methods from this component's bindings and from
 * those it inherits from its parent component. Any FragmentScope binding resolves to one shared
 * instance per component instance, so every object injected through the same component gets the
 * same scoped object. Dagger picks the overload by the argument's declared type, so each concrete
 * class to be injected needs its own method here.
 */
package jp.co.valvilio.readee.di.component;

import dagger.Subcomponent;

import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.di.scope.FragmentScope;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookImageFragment;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.fragment.ReadStatusEditDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment;
import jp.co.valvilio.readee.view.fragment.SettingFragment;
import jp.co.valvilio.readee.view.fragment.TimeLineFragment;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment;
import jp.co.valvilio.readee.widget.BookGridAdapter;
import jp.co.valvilio.readee.widget.BookListAdapter;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter;

/**
 * Dagger2 Fragment Component
 * Fragment-level component
 */
@Subcomponent(modules = {FragmentModule.class})
@FragmentScope
public interface FragmentComponent {

    // Dialog fragments for adding, opening and checking the state of books; each is injected
    // before it uses its @Inject members.
    void inject(BookAddDialogFragment dialogFragment);

    void inject(BookAlreadyAddedDialogFragment dialogFragment);

    void inject(BookAlreadyRegisteredDialogFragment dialogFragment);

    void inject(BookAlreadyRegisteredSearchDialogFragment dialogFragment);

    void inject(BookOpenDialogFragment dialogFragment);

    void inject(BookSearchAddBookResultDialogFragment dialogFragment);

    void inject(BookSearchAddBookResultSearchDialogFragment dialogFragment);

    void inject(ReadStatusEditDialogFragment dialogFragment);

    // Plain fragments for shelves, rankings, time lines and settings share the same scoped
    // bindings as the dialogs above.
    void inject(BookImageFragment fragment);

    void inject(FansRankFragment fragment);

    void inject(MyBookShelfFragment fragment);

    void inject(MyBookShelfPageFragment fragment);

    void inject(ReviewRankFragment fragment);

    void inject(SecondFragment fragment);

    void inject(SeriesDisplayFragment fragment);

    void inject(SettingFragment fragment);

    void inject(TimeLineFragment fragment);

    void inject(TimeLinePageFragment fragment);

    void inject(TwoPageFragment fragment);

    // Fragments from the detail package are injected exactly like the ones above; the separate
    // package changes nothing about binding.
    void inject(BookEditFragment fragment);

    void inject(DataEditFragment fragment);

    void inject(MyDataTabFragment fragment);

    void inject(MyPageWebFragment fragment);

    void inject(ReviewTabFragment fragment);

    void inject(ReviewTabFragmentWeb fragment);

    // New-book screens, with the dialog listed under the fragment parameter name.
    void inject(NewBookAddDialogFragment fragment);

    void inject(NewBookShelfFragment fragment);

    void inject(NewBookShelfPageFragment fragment);

    // BookFilterListFragment2 and BookFilterListFragment each get their own overload because
    // injection is matched by the declared type, and passing an object typed as another class
    // fills only that class's members.
    void inject(BookFilterListFragment2 fragment);

    void inject(BookFilterListFragment fragment);

    void inject(NewBookFilterListFragment fragment);

    // Adapters are not fragments but are injected the same way, so their @Inject members come from
    // whichever component instance they are passed to and share its FragmentScope objects.
    void inject(BookGridAdapter adapter);

    void inject(BookListAdapter adapter);

    void inject(RecommendTimeLineGridAdapter adapter);

    void inject(TimeLineGridAdapter adapter);

    void inject(NewBookGridAdapter adapter);

    void inject(NewBookListAdapter adapter);

    void inject(BookSortEditItemAdapter adapter);

    // Declared after the adapters but behaves like every other fragment overload.
    void inject(BookSortEditPageFragment fragment);
}
