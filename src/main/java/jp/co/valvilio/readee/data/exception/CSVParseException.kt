/*
 * Carries the line number and position where parsing failed, along with the message.
 */
package jp.co.valvilio.readee.data.exception

class CSVParseException(val lineNo: Int, val pos: Int, message: String): Exception(message)
