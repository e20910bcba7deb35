/*
 * Declares an empty package-private class with no fields or methods.
 */
package jp.co.valvilio.readee.view.fragment.detail;

class ShowHeader {
}
