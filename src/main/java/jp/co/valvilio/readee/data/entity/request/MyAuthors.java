/*
 * Request carrying the user's MyAuthor entries in a list that starts empty.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.MyAuthor;

public class MyAuthors extends CommonRequestEntity {
    public List<MyAuthor> authors = new ArrayList<>();
}
