/*
 * Columns a list can be sorted by; getDefault returns RegisterDate as the starting column.
 */
package jp.co.valvilio.readee.data.entity.utils;

public enum SortColumn {
    RegisterDate,
    UpdateDate,
    FinishReadDate,
    ReleaseDate,
    Rating,
    TitleKana,
    AuthorsNameKana,
    ReviewCount,
    VolumeNumber,
    NameKana,
    Review,
    Evaluation,
    Seles,
    PurchaseDate,
    MySort;

    public static SortColumn getDefault() {
        return RegisterDate;
    }

}
