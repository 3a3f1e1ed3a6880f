/*
 * Wraps the SettingsDao through which FilterWordsRepository reads filter_words; it adds no logic.
 */
package com.app.adTranquilityPro.settingsmain.domain;

import com.app.adTranquilityPro.settingsmain.db.SettingsDao;

public final class FilterWordsLocalSource {
    public final SettingsDao dao;

    public FilterWordsLocalSource(SettingsDao settingsDao) {
        this.dao = settingsDao;
    }
}
