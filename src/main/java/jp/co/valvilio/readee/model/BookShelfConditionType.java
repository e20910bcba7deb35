package jp.co.valvilio.readee.model;

import rx.Observable;

public enum BookShelfConditionType {
    GENRE(0), // 本棚の対象ジャンル指定
    TAG(1), // 本棚の対象タグ指定
    AUTHOR(2), // 本棚の対象著者指定
    WITHOUT_AUTHOR(3), // 本棚の対象外著者指定
    KEYWORD(4), // 本棚のキーワード指定
    REGISTER_YEAR(5), // 本棚の登録日指定
    FINISH_READ(6), // 本棚の読了日指定
    RATING(7), // 本棚の評価指定
    MEMO(8), // 本棚のメモ指定
    REVIEW(9), // 本棚のあらすじ指定
    IMAGE(10), // 本棚の画像あり指定
    NG_WORD(11), // 本棚の除外ワード指定
    GENRE2(12), // 本棚の対象大ジャンル指定
    GENRE3(13), // 本棚の対象小ジャンル指定
    PUBLISHER(14), // 本棚の出版社指定
    RELEASE_YEAR(15),
    READ_STATUS(16)
    ;

    private final int code;

    BookShelfConditionType(int code) {
        this.code = code;
    }

    /**
     * Constructs a {@link BookShelfConditionType} from the given code.
     *
     * @param code The type code to be converted.
     * @return A {@link BookShelfConditionType} which corresponds to the {@code code}.
     */
    public static BookShelfConditionType forCode(int code) {
        // Returns the first constant whose code matches, so codes must stay unique. An unknown
        // code throws NoSuchElementException instead of returning null.
        return Observable.from(BookShelfConditionType.values())
                .filter(type -> type.code == code)
                .toBlocking()
                .first();
    }
}
