/*
 * Request wrapping NewShelfBackup entries; the shelves list is null until assigned.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.List;

public class NewShelvesBackup extends CommonRequestEntity {
    public List<NewShelfBackup> shelves;
}
