/*
 * Routes a log message to the NeloLog level that matches an android.util.Log priority constant.
 * sendLog looks up the enum constant whose stored priority equals the given int and calls its send
 * method. Values with no match fall back to NONE, which only writes a local verbose line through
 * DebugLogger and sends nothing.
 */
package old.com.nhn.android.nbooks.viewer;

import android.util.Log;

import com.nhncorp.nelo2.android.NeloLog;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class EpubNeloLogSender {

	private enum EpubNeloLogType {
		DEBUG(Log.DEBUG) {
			@Override
			public void send(Throwable throwable, String log) {
				NeloLog.debug(throwable, "", log);
			}
		},
		
		WRAN(Log.WARN) {
			@Override
			public void send(Throwable throwable, String log) {
				NeloLog.warn(throwable, "", log);
			}
		},
		
		INFO(Log.INFO) {
			@Override
			public void send(Throwable throwable, String log) {
				NeloLog.info(throwable, "", log);
			}
		},
		
		ERROR(Log.ERROR) {
			@Override
			public void send(Throwable throwable, String log) {
				NeloLog.error(throwable, "", log);
			}
		},

		NONE(0) {
			@Override
			public void send(Throwable throwable, String log) {
				DebugLogger.verbose("EpubNeloLogSender", "send EpubNeloLogType None");
			}
		};
		
		private int type;
		
		private EpubNeloLogType(int type) {
			this.type = type;
		}

		/**
		 * A linear scan over values(); for example, Log.VERBOSE (2) matches no constant and
		 * returns NONE.
		 */
		public static EpubNeloLogType getEpubNeloLogType(int type) {
			EpubNeloLogType logType = NONE;
			
			EpubNeloLogType[] epubLogArray = EpubNeloLogType.values();
			for(EpubNeloLogType log : epubLogArray) {
				if(log.type == type) {
					logType = log;
					break;
				}
			}
			
			return logType;
		}

		public abstract void send(Throwable throwable, String log);
		
	}
	
	public static void sendLog(int type, Throwable throwable, String log) {
		EpubNeloLogType epubType = EpubNeloLogType.getEpubNeloLogType(type);
		epubType.send(throwable, log);
	}
	

}
