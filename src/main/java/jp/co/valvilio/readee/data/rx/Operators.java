/*
 * Static factories that create a fresh error-mapping operator on each call, one for the Readee API
 * and one for the Twitter v2 client, for use with Observable.lift.
 */
package jp.co.valvilio.readee.data.rx;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.net.TwitterV2Client;

public final class Operators {
  private Operators() {}

  public static <T extends CommonEntity> ApiErrorOperator<T> apiError(ReadeeClient apiClient) {
    return new ApiErrorOperator<>(apiClient);
  }

  public static <T extends CommonEntity> TwitterErrorOperator<T> twitterApiError(
      TwitterV2Client apiClient) {
    return new TwitterErrorOperator<>(apiClient);
  }
}
