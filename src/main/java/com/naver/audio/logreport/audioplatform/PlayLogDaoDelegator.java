package com.naver.audio.logreport.audioplatform;

import com.naver.audio.logreport.LogReportRoomDatabase;
import com.naver.playback.logreport.LogReportDaoDelegator;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 로그 엔티티를 컨트롤하는 DAO Delegator
 */
public class PlayLogDaoDelegator implements LogReportDaoDelegator<PlayLogEntity> {

	private PlayLogDao dao;
	private Scheduler scheduler;

	public PlayLogDaoDelegator(LogReportRoomDatabase db) {
		this.dao = db.getPlayLogDao();
		// Writes run in order on one background thread instead of the caller's thread.
		this.scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
	}

	@Override
	public void insert(final PlayLogEntity entity) {
		// Returns at once and the write happens later. Errors occur on the background thread and never
		// reach the caller. Separate calls run one at a time on a single thread, in the order
		// they were made.
		scheduler.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				dao.insert(entity);
			}
		});
	}

	@Override
	public void update(final PlayLogEntity entity) {
		scheduler.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				dao.update(entity);
			}
		});
	}

	@Override
	public void delete(final PlayLogEntity entity) {
		scheduler.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				dao.delete(entity);
			}
		});
	}

	@Override
	public List<PlayLogEntity> getEntities() {
		// Unlike the write methods, this query runs on the calling thread.
		return dao.getEntities();
	}
}
