/*
 * Creates UploadedMagazineCoversRepository objects for injection. get() takes an
 * UploadedMagazineCoversDao from the stored provider and builds a new repository on every call,
 * caching nothing. create() makes a factory around a provider, and newInstance() builds a
 * repository straight from a DAO.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao;

public final class UploadedMagazineCoversRepository_Factory implements Factory<UploadedMagazineCoversRepository> {
  private final Provider<UploadedMagazineCoversDao> daoProvider;

  public UploadedMagazineCoversRepository_Factory(
      Provider<UploadedMagazineCoversDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UploadedMagazineCoversRepository get() {
    return newInstance(daoProvider.get());
  }

  public static UploadedMagazineCoversRepository_Factory create(
      Provider<UploadedMagazineCoversDao> daoProvider) {
    return new UploadedMagazineCoversRepository_Factory(daoProvider);
  }

  public static UploadedMagazineCoversRepository newInstance(UploadedMagazineCoversDao dao) {
    return new UploadedMagazineCoversRepository(dao);
  }
}
