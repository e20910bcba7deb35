/*
 * Package-private class with no members, visible only inside this package.
 */
package jp.co.valvilio.readee.view.fragment.detail;

class HideHeader {
}
