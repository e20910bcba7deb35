/*
 * Callback with one method, for reacting when a drawer opens.
 */
package jp.co.valvilio.readee.util;

public interface DrawerOpenedListener {
    void myDrawerOpenedListener();
}
