/*
 * Wraps a single error message string read from a reply.
 */
package jp.co.valvilio.readee.data.entity;

public class ErrorMsg{
    public String errorMsg;
}
