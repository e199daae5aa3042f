package com.naver.audio.logreport.audioplatform;

import java.util.List;

/**
 * Interface PlayLogDao
 *
 * <p>{@link PlayLogEntity} 타입을 컨트롤할 수 있는 DAO (Data Access Object) 인터페이스
 *
 * @see PlayLogEntity
 */
public interface PlayLogDao {

    void insert(PlayLogEntity entity);

    int update(PlayLogEntity entity);

    int delete(PlayLogEntity entity);

    /**
     * Runs synchronously. The delegator calls it on the caller's thread.
     */
    List<PlayLogEntity> getEntities();
}
