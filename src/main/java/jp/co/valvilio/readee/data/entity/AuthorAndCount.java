/*
 * Pairs an Author with an int count in one Serializable value.
 */
package jp.co.valvilio.readee.data.entity;

import java.io.Serializable;

import jp.co.valvilio.readee.data.model.Author;

public class AuthorAndCount implements Serializable {
    public int count;
    public Author author;
}
