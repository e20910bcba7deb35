/*
 * Declares an empty class with no fields or methods, so it holds no state or behaviour.
 */
package jp.co.valvilio.readee.viewmodel;

public class DropboxExportViewModel {
}
