package com.ab.apiclient.database;

import app.storage.db.AppDao;

import d.v.p;

/**
 * AppDatabase_Impl supplies getDao, which returns one shared AppDao.
 */
public abstract  class AppDatabase extends p {
    abstract  public AppDao getDao();
}
