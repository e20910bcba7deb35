/*
 * Immutable-looking holder that is in fact fully mutable: it carries one list of BookShelf
 * objects, set by the constructor and replaceable through both the public field and the setter.
 */
package jp.co.valvilio.readee.data.events;

import java.util.List;

import jp.co.valvilio.readee.data.model.BookShelf;

public class EditShelvesOrderEvent {
    /**
     * Public and also exposed by getter and setter, so any holder can swap the list; no copy is
     * made on the way in or out.
     */
    public List<BookShelf> editCodes;

    public EditShelvesOrderEvent(List<BookShelf> editCodes) {
        this.editCodes = editCodes;
    }

    public List<BookShelf> getEditCodes() {
        return editCodes;
    }

    public void setEditCodes(List<BookShelf> editCodes) {
        this.editCodes = editCodes;
    }
}
