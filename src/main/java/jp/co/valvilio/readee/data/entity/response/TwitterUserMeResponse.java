/*
 * Nests the user's name, id, image URL and username inside data. The inner class is non-static, so
 * creating it directly needs an outer instance.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class TwitterUserMeResponse extends CommonEntity {

    public TwitterUserMeResponseData data;
    public class TwitterUserMeResponseData {

        public String name;

        public String id;

        public String profile_image_url;

        public String username;
    }
}
