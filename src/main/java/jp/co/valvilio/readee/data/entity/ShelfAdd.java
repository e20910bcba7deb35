/*
 * Reply wrapper whose shelf field holds the details of the created bookshelf.
 */
package jp.co.valvilio.readee.data.entity;

public class ShelfAdd extends CommonEntity {

    public ShelfAddInner shelf;

}
