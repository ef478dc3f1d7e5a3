/*
 * Per-session holder of the two DAOs. Each is built from a cloned config with the requested
 * identity scope, then registered by entity class so the session's generic calls reach the right
 * DAO.
 */
package com.like.pocketkeeper.greendao;

import com.like.pocketkeeper.model.EssayModel;
import com.like.pocketkeeper.model.RecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final RecordModelDao recordModelDao;
    private final EssayModelDao essayModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the map shared by all sessions of one DaoMaster untouched, so each
        // session gets its own identity scope.
        DaoConfig recordModelDaoConfig = daoConfigMap.get(RecordModelDao.class).clone();
        recordModelDaoConfig.initIdentityScope(type);
        DaoConfig essayModelDaoConfig = daoConfigMap.get(EssayModelDao.class).clone();
        essayModelDaoConfig.initIdentityScope(type);

        recordModelDao = new RecordModelDao(recordModelDaoConfig, this);
        essayModelDao = new EssayModelDao(essayModelDaoConfig, this);

        // Maps the entity class to its DAO for AbstractDaoSession methods such as insert(entity).
        registerDao(RecordModel.class, recordModelDao);
        registerDao(EssayModel.class, essayModelDao);
    }

    public RecordModelDao getRecordModelDao() {
        return recordModelDao;
    }

    public EssayModelDao getEssayModelDao() {
        return essayModelDao;
    }
}
