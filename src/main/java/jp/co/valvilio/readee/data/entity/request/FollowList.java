/*
 * Request pairing a list of user ids, which starts empty, with a single flag string.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class FollowList extends CommonRequestEntity {

    public List<String> ids = new ArrayList<>();
    public String flag;
}
