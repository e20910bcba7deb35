/*
 * Event carrying one BookShelfShowMode value in a public mutable field for subscribers.
 */
package jp.co.valvilio.readee.event;

import jp.co.valvilio.readee.model.BookShelfShowMode;

public class BookShelfChangeLayoutEvent {
    public BookShelfShowMode showMode;

    public BookShelfChangeLayoutEvent(BookShelfShowMode showMode) {
        this.showMode = showMode;
    }
}
