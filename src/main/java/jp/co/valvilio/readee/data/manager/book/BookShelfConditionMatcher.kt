/*
 * Decides whether one book belongs on a bookshelf whose filter conditions are grouped by Type.
 * match builds one Context from the two repositories. For each map entry it runs every
 * BookShelfCondition through a matcher chosen by its numeric type code, then folds the results
 * into one Boolean per entry, using AND or OR as set by the isAnd flag of the entry's first
 * condition. Conditions that have a value and a "99" yearRound or subValue are first bucketed by
 * value and reduced inside their bucket; the rest are reduced directly as one block. The per-entry
 * results are then ANDed, and getType maps the same numeric codes to Type values.
 */
package jp.co.valvilio.readee.data.manager.book

import dagger.Module
import jp.co.valvilio.readee.data.manager.book.conditions.AuthorMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.Context
import jp.co.valvilio.readee.data.manager.book.conditions.FinishReadMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.GenreMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.ImageMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.KeywordMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.KeywordMemoMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.MemoMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.NgWordMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.NopMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.PublisherMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.RatingMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.ReadStateMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.RegisterYearMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.ReleaseYearMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.ReviewMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.SellerMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.SeriesMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.SeriesNameNewMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.TagMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.WithoutAuthorMatcher
import jp.co.valvilio.readee.data.manager.book.conditions.WithoutTagMatcher
import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition
import jp.co.valvilio.readee.data.prefs.SpHelper
import jp.co.valvilio.readee.data.repository.BookImageRepository
import jp.co.valvilio.readee.data.repository.BookRepository

/**
 * Holds the repositories and SpHelper passed to the matchers, plus the condition map the shelf is
 * built from. match only reads these fields, so one instance can be checked against many books in
 * turn.
 */
@Module
class BookShelfConditionMatcher(
    private val bookRepository: BookRepository,
    private val bookImageRepository: BookImageRepository,
    private val conditions: Map<Type, List<BookShelfCondition>>,
    private val spHelper: SpHelper
) {

    /**
     * Ordinals follow the numeric codes only up to ReadState (16). From KeywordMemo on, each
     * ordinal is one lower than its code because code 17 is not used: KeywordMemo has ordinal 17
     * but code 18, and seriesNameNew has ordinal 21 but code 22. Convert stored codes with
     * getType, not by indexing values().
     */
    enum class Type {
        Genre,
        Tag,
        Author,
        WithoutAuthor,
        Keyword,
        RegisterYear,
        FinishRead,
        Rating,
        Memo,
        Review,
        Image,
        NgWord,
        Genre2,
        Genre3,
        Publisher,
        ReleaseYear,
        ReadState,
        KeywordMemo,
        seriesName,
        WithoutTag,
        seller,
        seriesNameNew,
        None
    }

    companion object{
        /**
         * Maps a stored type code to its Type. Code 17, negative numbers and anything above 22
         * give None. The same codes pick the matcher inside match, where 17 and unknown codes fall
         * through to NopMatcher.
         */
        fun getType(typeNum: Int): Type {
            return when(typeNum){
                0 -> Type.Genre
                1 -> Type.Tag
                2 -> Type.Author
                3 -> Type.WithoutAuthor
                4 -> Type.Keyword
                5 -> Type.RegisterYear
                6 -> Type.FinishRead
                7 -> Type.Rating
                8 -> Type.Memo
                9 -> Type.Review
                10 -> Type.Image
                11 -> Type.NgWord
                12 -> Type.Genre2
                13 -> Type.Genre3
                14 -> Type.Publisher
                15 -> Type.ReleaseYear
                16 -> Type.ReadState
                18 -> Type.KeywordMemo
                19 -> Type.seriesName
                20 -> Type.WithoutTag
                21 -> Type.seller
                22 -> Type.seriesNameNew
                else -> Type.None
            }
        }
    }


    /**
     * Returns true only when every entry in conditions evaluates to true for the book. An empty
     * map returns false, so a shelf with no conditions matches no book. Each entry is evaluated on
     * its own and the entries are combined with AND, so the iteration order of the map does not
     * change the result.
     */
    fun match(book: Book): Boolean {
        // A single Context is shared by every matcher called for this book during this call.
        val context = Context(bookRepository, bookImageRepository)
        // Only used to skip the work when the map is empty; part1List then stays empty and the
        // result is false.
        val conditionsSize = this.conditions.size
        // 本棚の判定結果な格納リスト
        var part1List = ArrayList<Boolean>()
        if (conditionsSize > 0) {
            // map is used only to visit each entry. Its returned list is discarded; each entry's
            // result goes into part1List.
            this.conditions
                .map {
                    // Receives at most two values per entry: the combined result of the value
                    // buckets and the combined result of the direct conditions.
                    var condList = ArrayList<Boolean>()
                    // Holds results of conditions without a value, or where neither yearRound nor
                    // subValue is "99". These are combined directly and bypass the grouping by value.
                    var part4List = ArrayList<Boolean>()
                    // and/orどちらの検索方法か(条件が空の場合はor)
                    val andOrDrawableId = it.value.size > 0 && it.value[0].isAnd!!
                    ////////////////////////////////////////////////////////////
                    // andの処理
                    ////////////////////////////////////////////////////////////
                    if (andOrDrawableId) {
                        // 全月のリスト
                        var part3List = ArrayList<Boolean>()
                        // Buckets keyed by value.toInt(). Each bucket collects, in list order, the
                        // results of every grouped condition that shares that value.
                        var mapPart2 = mutableMapOf<Int, MutableList<Boolean>>()
                        // One flag per bucket, taken from isNotIncluded of the first condition
                        // seen with that value. Later conditions with the same value do not change
                        // it. isNotIncluded must be non-null, because it is read with !!.
                        var mapPart2InclExFlag = mutableMapOf<Int, Boolean>()
                        // map is used here only to visit each condition in order; its returned
                        // list is ignored.
                        it.value.map { data ->
                            when {
                                // Because && binds tighter than ||, this reads as value == null ||
                                // (yearRound != "99" && subValue != "99"). A condition reaches the
                                // bucket branch only when it has a value and yearRound or subValue
                                // equals "99".
                                data.value == null || data.yearRound != "99" && data.subValue != "99"-> {
                                    // Codes 12 and 13 share GenreMatcher with code 0. Code 17 is
                                    // not listed, so it goes to NopMatcher like any other unknown
                                    // code. Only AuthorMatcher, KeywordMatcher and NgWordMatcher
                                    // receive spHelper. To add a matcher, change all four copies
                                    // of this dispatch.
                                    val ret = when (data.type) {
                                        0 -> {GenreMatcher().isMatch(context, book, data)}
                                        1 -> {TagMatcher().isMatch(context, book, data)}
                                        2 -> {AuthorMatcher(spHelper).isMatch(context, book, data)}
                                        3 -> {WithoutAuthorMatcher().isMatch(context, book, data)}
                                        4 -> {KeywordMatcher(spHelper).isMatch(context, book, data)}
                                        5 -> {RegisterYearMatcher().isMatch(context, book, data)}
                                        6 -> {FinishReadMatcher().isMatch(context, book, data)}
                                        7 -> {RatingMatcher().isMatch(context, book, data)}
                                        8 -> {MemoMatcher().isMatch(context, book, data)}
                                        9 -> {ReviewMatcher().isMatch(context, book, data)}
                                        10 -> {ImageMatcher().isMatch(context, book, data)}
                                        11 -> {NgWordMatcher(spHelper).isMatch(context, book, data)}
                                        12 -> {GenreMatcher().isMatch(context, book, data)}
                                        13 -> {GenreMatcher().isMatch(context, book, data)}
                                        14-> {PublisherMatcher().isMatch(context, book, data) }
                                        15-> {ReleaseYearMatcher().isMatch(context, book, data)}
                                        16-> {ReadStateMatcher().isMatch(context, book, data) }
                                        18-> {KeywordMemoMatcher().isMatch(context, book, data) }
                                        19-> {SeriesMatcher().isMatch(context, book, data)}
                                        20 -> {WithoutTagMatcher().isMatch(context, book, data)}
                                        21 -> {SellerMatcher().isMatch(context, book, data)}
                                        22 -> {SeriesNameNewMatcher().isMatch(context, book, data)}
                                        else -> NopMatcher().isMatch(context, book, data)
                                    }
                                    // Direct results are not split by value; below they are
                                    // reduced together as a single block.
                                    part4List.add(ret)
                                }
                                else -> {
                                    // Same dispatch as the direct branch. Only the place the
                                    // result is stored differs.
                                    val ret = when (data.type) {
                                        0 -> {GenreMatcher().isMatch(context, book, data)}
                                        1 -> {TagMatcher().isMatch(context, book, data)}
                                        2 -> {AuthorMatcher(spHelper).isMatch(context, book, data)}
                                        3 -> {WithoutAuthorMatcher().isMatch(context, book, data)}
                                        4 -> {KeywordMatcher(spHelper).isMatch(context, book, data)}
                                        5 -> {RegisterYearMatcher().isMatch(context, book, data)}
                                        6 -> {FinishReadMatcher().isMatch(context, book, data)}
                                        7 -> {RatingMatcher().isMatch(context, book, data)}
                                        8 -> {MemoMatcher().isMatch(context, book, data)}
                                        9 -> {ReviewMatcher().isMatch(context, book, data)}
                                        10 -> {ImageMatcher().isMatch(context, book, data)}
                                        11 -> {NgWordMatcher(spHelper).isMatch(context, book, data)}
                                        12 -> {GenreMatcher().isMatch(context, book, data)}
                                        13 -> {GenreMatcher().isMatch(context, book, data)}
                                        14-> {PublisherMatcher().isMatch(context, book, data) }
                                        15-> {ReleaseYearMatcher().isMatch(context, book, data)}
                                        16-> {ReadStateMatcher().isMatch(context, book, data) }
                                        18-> {KeywordMemoMatcher().isMatch(context, book, data) }
                                        19-> {SeriesMatcher().isMatch(context, book, data)}
                                        20 -> {WithoutTagMatcher().isMatch(context, book, data)}
                                        21 -> {SellerMatcher().isMatch(context, book, data)}
                                        22 -> {SeriesNameNewMatcher().isMatch(context, book, data)}
                                        else -> NopMatcher().isMatch(context, book, data)
                                    }
                                    // ex.(f1 OR f2) and (f1 OR f3)を考えたときにgroupByを使えば条件が増えるごとに大変になる。
                                    // (f1 OR f2) f1を含むから、(f1 OR f3) f1を含む。よって{1: [f1,f1]}の形で管理
                                    if (data.value != null && !mapPart2.containsKey(data.value!!.toInt())) {
                                        // The first condition seen with a value creates that
                                        // value's bucket and sets its flag.
                                        mapPart2[data.value!!.toInt()] = mutableListOf()
                                        // Inverted so that true marks an included group, which is
                                        // reduced with OR. An excluded group is reduced with AND.
                                        mapPart2InclExFlag[data.value!!.toInt()] = data.isNotIncluded!!.not()
                                    }
                                    // filter returns a new map, but its values are the same list
                                    // objects held in mapPart2. it.value.add therefore fills the
                                    // stored bucket, and the assignment puts back that same list.
                                    mapPart2.filter{key -> key.key == data.value!!.toInt()}
                                        .forEach{
                                            it.value.add(ret)
                                            mapPart2[data.value!!.toInt()] = it.value
                                        }
                                }
                            }
                        }
                        // 年以外のandをリストにいれる
                        mapPart2.keys.forEach {
                            // Keys come from mapPart2 itself, so list and flag are both present
                            // for every key visited here.
                            val list = mapPart2[it]
                            val flg = mapPart2InclExFlag[it]
                            if(list != null) {
                                // Example: value 3 included with results [true, false] gives true,
                                // because one hit is enough. Value 5 excluded with results [true,
                                // false] gives false, because every exclusion must hold.
                                if(flg != null && flg) {
                                    part3List.add(
                                        list.reduce { o, nx -> o || nx }
                                    )
                                } else {
                                    part3List.add(
                                        list.reduce { o, nx -> o && nx }
                                    )
                                }
                            }
                        }

                        // 年以外のandをcondListに入れる
                        if(part3List.size > 1) {
                            // Every bucket must be true. With the two buckets from the example
                            // above, [true, false] reduces to false.
                            condList.add(
                                part3List.reduce { o, nx -> o && nx } // and
                            )
                        } else {
                            // Zero or one bucket needs no reduce. An empty part3List adds nothing,
                            // so an entry made only of direct conditions is judged by part4List
                            // alone.
                            condList.addAll(part3List)
                        }
                        // 年・年度のandをcondListに入れる
                        if (part4List.size > 1) {
                            // All direct results must hold in AND mode. The same size guard keeps
                            // an empty block from adding a value.
                            condList.add(
                                part4List.reduce { o, nx -> o && nx } // and
                            )
                        } else {
                            condList.addAll(part4List)
                        }
                        // The entry's result is taken from this copy of condList.
                        val list = ArrayList<Boolean>()
                        list.addAll(condList)

                        // The entry result is the AND of its bucket result and its direct result.
                        // Example: buckets false and direct true give false for this entry.
                        part1List.add(
                            list.reduce { o, nx ->
                                o && nx // and
                            }
                        )
                    }
                    ////////////////////////////////////////////////////////////
                    // orの処理
                    ////////////////////////////////////////////////////////////
                    else {
                        // 全月のリスト
                        var part3List = ArrayList<Boolean>()
                        // Same bucket layout as the AND branch. Only the flag meaning and the
                        // reducers differ.
                        var mapPart2 = mutableMapOf<Int, MutableList<Boolean>>()
                        var mapPart2InclExFlag = mutableMapOf<Int, Boolean>()
                        // The per-condition routing and dispatch match the AND branch exactly.
                        it.value.map { data ->
                            when {
                                data.value == null || data.yearRound != "99" && data.subValue != "99"-> {
                                    val ret = when (data.type) {
                                        0 -> {GenreMatcher().isMatch(context, book, data)}
                                        1 -> {TagMatcher().isMatch(context, book, data)}
                                        2 -> {AuthorMatcher(spHelper).isMatch(context, book, data)}
                                        3 -> {WithoutAuthorMatcher().isMatch(context, book, data)}
                                        4 -> {KeywordMatcher(spHelper).isMatch(context, book, data)}
                                        5 -> {RegisterYearMatcher().isMatch(context, book, data)}
                                        6 -> {FinishReadMatcher().isMatch(context, book, data)}
                                        7 -> {RatingMatcher().isMatch(context, book, data)}
                                        8 -> {MemoMatcher().isMatch(context, book, data)}
                                        9 -> {ReviewMatcher().isMatch(context, book, data)}
                                        10 -> {ImageMatcher().isMatch(context, book, data)}
                                        11 -> {NgWordMatcher(spHelper).isMatch(context, book, data)}
                                        12 -> {GenreMatcher().isMatch(context, book, data)}
                                        13 -> {GenreMatcher().isMatch(context, book, data)}
                                        14-> {PublisherMatcher().isMatch(context, book, data) }
                                        15-> {ReleaseYearMatcher().isMatch(context, book, data)}
                                        16-> {ReadStateMatcher().isMatch(context, book, data) }
                                        18-> {KeywordMemoMatcher().isMatch(context, book, data) }
                                        19-> {SeriesMatcher().isMatch(context, book, data)}
                                        20 -> {WithoutTagMatcher().isMatch(context, book, data)}
                                        21 -> {SellerMatcher().isMatch(context, book, data)}
                                        22 -> {SeriesNameNewMatcher().isMatch(context, book, data)}
                                        else -> NopMatcher().isMatch(context, book, data)
                                    }
                                    // Direct results in OR mode are later reduced with OR as one
                                    // block.
                                    part4List.add(ret)
                                }
                                else -> {
                                    val ret = when (data.type) {
                                        0 -> {GenreMatcher().isMatch(context, book, data)}
                                        1 -> {TagMatcher().isMatch(context, book, data)}
                                        2 -> {AuthorMatcher(spHelper).isMatch(context, book, data)}
                                        3 -> {WithoutAuthorMatcher().isMatch(context, book, data)}
                                        4 -> {KeywordMatcher(spHelper).isMatch(context, book, data)}
                                        5 -> {RegisterYearMatcher().isMatch(context, book, data)}
                                        6 -> {FinishReadMatcher().isMatch(context, book, data)}
                                        7 -> {RatingMatcher().isMatch(context, book, data)}
                                        8 -> {MemoMatcher().isMatch(context, book, data)}
                                        9 -> {ReviewMatcher().isMatch(context, book, data)}
                                        10 -> {ImageMatcher().isMatch(context, book, data)}
                                        11 -> {NgWordMatcher(spHelper).isMatch(context, book, data)}
                                        12 -> {GenreMatcher().isMatch(context, book, data)}
                                        13 -> {GenreMatcher().isMatch(context, book, data)}
                                        14-> {PublisherMatcher().isMatch(context, book, data) }
                                        15-> {ReleaseYearMatcher().isMatch(context, book, data)}
                                        16-> {ReadStateMatcher().isMatch(context, book, data) }
                                        18-> {KeywordMemoMatcher().isMatch(context, book, data) }
                                        19-> {SeriesMatcher().isMatch(context, book, data)}
                                        20 -> {WithoutTagMatcher().isMatch(context, book, data)}
                                        21 -> {SellerMatcher().isMatch(context, book, data)}
                                        22 -> {SeriesNameNewMatcher().isMatch(context, book, data)}
                                        else -> NopMatcher().isMatch(context, book, data)
                                    }
                                    // As in the AND branch, the first condition with a value
                                    // creates the bucket and fixes its flag.
                                    if (data.value != null && !mapPart2.containsKey(data.value!!.toInt())) {
                                        mapPart2[data.value!!.toInt()] = mutableListOf()
                                        // Not inverted here: true marks an excluded group, which
                                        // is reduced with AND. So in both modes, included groups
                                        // use OR and excluded groups use AND.
                                        mapPart2InclExFlag[data.value!!.toInt()] = data.isNotIncluded!!
                                    }
                                    // Adds the result to the shared list object stored under this
                                    // value, as in the AND branch.
                                    mapPart2.filter{key -> key.key == data.value!!.toInt()}
                                        .forEach{
                                            it.value.add(ret)
                                            mapPart2[data.value!!.toInt()] = it.value
                                        }
                                }
                            }
                        }
                        // 年以外のorをリストにいれる
                        mapPart2.keys.forEach {
                            val list = mapPart2[it]
                            val flg = mapPart2InclExFlag[it]
                            if(list != null){
                                // Example: value 5 excluded with results [true, false] gives
                                // false. Value 3 included with [false, true] gives true.
                                if(flg != null && flg) {
                                    part3List.add(
                                        list.reduce { o, nx -> o && nx }
                                    )
                                } else {
                                    // An included bucket is true when any of its conditions
                                    // matched.
                                    part3List.add(
                                        list.reduce { o, nx -> o || nx }
                                    )
                                }
                            }
                        }

                        // In OR mode one true bucket is enough. With the buckets above, [false,
                        // true] gives true.
                        if (part3List.size > 1) {
                            condList.add(
                                part3List.reduce { o, nx -> o || nx } // or
                            )
                        } else {
                            condList.addAll(part3List)
                        }
                        // 年・年度のorをcondListに入れる
                        if (part4List.size > 1) {
                            // Direct results are ORed as well, so one direct hit makes the entry's
                            // direct part true.
                            condList.add(
                                part4List.reduce { o, nx -> o || nx } // or
                            )
                        } else {
                            condList.addAll(part4List)
                        }

                        val list = ArrayList<Boolean>()
                        list.addAll(condList)
                        // The entry result is the OR of its bucket result and its direct result.
                        // Example: buckets false and direct true give true.
                        part1List.add(
                            list.reduce { o, nx ->
                                o || nx // or
                            }
                        )
                    }
                }
        }
        // Holds one value per entry of conditions, in map iteration order.
        val size = part1List.size
        return when {
            // Entries are always joined with AND, even when each entry uses OR inside. Example: a
            // Genre entry true and a Tag entry false give false.
            size > 1 -> part1List.reduce { o, nx -> o && nx } // and
            size == 1 -> part1List[0]
            else -> false
        }
    }
}
