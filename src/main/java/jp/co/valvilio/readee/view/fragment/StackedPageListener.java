/*
 * Declares a one-method callback, onTop, with no arguments and no result.
 */
package jp.co.valvilio.readee.view.fragment;

public interface StackedPageListener {
    void onTop();
}
