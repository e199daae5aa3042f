/*
 * Generic storage contract for LogReportEntity subtypes: read all entities, or insert, update or
 * delete one.
 */
package com.naver.playback.logreport;

import java.util.List;

public interface LogReportDaoDelegator<T extends LogReportEntity> {

    List<T> getEntities();

    void insert(T entity);

    void update(T entity);

    void delete(T entity);
}
