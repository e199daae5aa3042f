package com.nhncorp.nstatlog.ace;

/** Values the statistics client keeps across runs. */
public interface ParamRepository {
	long getLastEventTime();

	void saveLastEventTime(long eventTime);
}
