/*
 * Plain serializable record of one reading note, with public mutable fields for its text, dates,
 * number, delete flag, owning book and id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class BookReadNotes implements Serializable{

	public String serverCode;

	public Timestamp readNoteDate;

	public String readNoteText;

	public String updateId;

	public Timestamp updateDate;

	public Timestamp registerDate;

	public int num;

	public boolean isDelete;

	public Book book;

	public long id;
}
