/*
 * Edits a book's price as text. getValue() renders the model's price or the entity's itemPrice,
 * with "0" standing in for null. validate() accepts empty input or a base-10 integer no larger
 * than the book_price_limit resource. update() converts the text back to an int with
 * Integer.parseInt and does no checking of its own.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookPriceUpdater extends BookPropertyUpdater {

    public BookPriceUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookPriceUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookPriceUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getName() {
        return "金額";
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book.price != null ? String.valueOf(book.price) : "0";
        } else {
            return getEntity().itemPrice != null ? getEntity().itemPrice.toString() : "0";
        }
    }

    @Override
    public String getHint(){
        Resources res = ReadeeApplication.getInstance().getResources();
        return String.format(res.getString(R.string.format_price_hint), getName());
    }

    @Override
    public String validate(String value) {
        // An empty or null value leaves iValue at 0 and passes; text such as "12a", or a number
        // beyond int range, fails to parse and so fails the check.
        boolean isNumeric = true;
        int iValue = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                iValue = Integer.parseInt(value);
            }
        } catch (NumberFormatException nSkip) {
            isNumeric = false;
        }

        Resources res = ReadeeApplication.getInstance().getResources();
        boolean isNumeriNotGreaterMax = true;
        int limit = res.getInteger(R.integer.book_price_limit);
        // Parsing must succeed and the number must not exceed the limit; "-5" parses and is below
        // the limit, so it returns null.
        isNumeriNotGreaterMax = isNumeric && (limit >= iValue);

        if (!isNumeriNotGreaterMax) {
            // The limit is shown with commas from AppUtil.addCommaForMoney, next to the fixed
            // price label.
            return String.format(res.getString(R.string.format_price_limit_error),
                    getName(),
                    AppUtil.addCommaForMoney(limit));
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.price=Integer.parseInt(value);
        } else {
            getEntity().itemPrice=Integer.parseInt(value);
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            book.price=Integer.parseInt(value);
        } else {
            getEntity().itemPrice=Integer.parseInt(value);
        }
    }
}
