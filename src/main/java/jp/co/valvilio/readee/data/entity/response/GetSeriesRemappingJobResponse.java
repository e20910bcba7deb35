/*
 * Carries a single remapping status string in addition to the fields CommonEntity supplies.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class GetSeriesRemappingJobResponse extends CommonEntity {

    public String remappingStatus;
}
