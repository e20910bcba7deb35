/*
 * Search sort orders, each sent as a request parameter string through toString.
 */
package jp.co.valvilio.readee.data.entity.utils;

public enum Sort {

    SORT_STANDARD,
    SORT_RELEASE_DATE_ASC,
    SORT_RELEASE_DATE_DESC,
    SORT_SALES,
    SORT_ITEM_PRICE_ASC,
    SORT_ITEM_PRICE_DESC,
    SORT_REVIEW_COUNT,
    SORT_REVIEW_AVERAGE,
    SORT_SERIES_NO;


    Sort() {
    }

    @Override
    public String toString(){
        // A leading '+' or '-' pairs with the ASC and DESC constants. SORT_SERIES_NO maps to
        // "-seriesNo", and SORT_STANDARD falls through to "standard".
        switch(this){
            case SORT_SALES:
                return "sales";
            case SORT_RELEASE_DATE_ASC:
                return "+releaseDate";
            case SORT_RELEASE_DATE_DESC:
                return "-releaseDate";
            case SORT_ITEM_PRICE_ASC:
                return "+itemPrice";
            case SORT_ITEM_PRICE_DESC:
                return "-itemPrice";
            case SORT_REVIEW_COUNT:
                return "reviewCount";
            case SORT_REVIEW_AVERAGE:
                return "reviewAverage";
            case SORT_SERIES_NO:
                return "-seriesNo";
        }
        return "standard";
    }
}
