package jp.co.valvilio.readee;

/**
 * Binding property ids, as the data-binding compiler would generate them. The numbers match the
 * InnerBrLookup table of DataBinderMapperImpl.
 */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int fragment = 2;

    public static final int shouldDisplaySeries = 3;

    public static final int shouldShowBookEmptyView = 4;

    public static final int shouldShowBookShelfEmptyView = 5;

    public static final int shouldShowBookstoreHistory = 6;

    public static final int shouldShowForeignBookInSearchResult = 7;

    public static final int shouldShowKoboInSearchResult = 8;

    public static final int shouldShowMagazineInSearchResult = 9;

    public static final int shouldShowShelfCreateButton = 10;

    public static final int shouldSyncRakutenFavorites = 11;

    public static final int shouldSyncRakutenHistory = 12;

    public static final int shouldVibrateOnBookAdded = 13;

    public static final int viewModel = 14;
}
