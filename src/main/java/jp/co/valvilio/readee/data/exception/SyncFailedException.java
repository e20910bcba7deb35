/*
 * Checked exception with no message or extra state.
 */
package jp.co.valvilio.readee.data.exception;

public class SyncFailedException extends Exception {}
