package com.app.adTranquilityPro.app.db;

import com.app.adTranquilityPro.app.repository.AppRepository;

/**
 * Only pairs the repository with the AppDao; it adds no behaviour.
 */
public final class AppDataHolder {
    public final AppRepository appRepository;
    public final AppDao dataStore;

    public AppDataHolder(AppRepository appRepository, AppDao dataStore) {
        this.appRepository = appRepository;
        this.dataStore = dataStore;
    }

}
