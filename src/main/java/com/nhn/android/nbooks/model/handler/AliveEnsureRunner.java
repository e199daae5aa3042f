package com.nhn.android.nbooks.model.handler;

import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * AppAliveChecker 가 alive 상태라고 판단할 때에만 Runnable 을 실행하는 Runner.
 * alive 상태가 아니면 실행하지 않고 로그만 남긴다.
 * 
 */
public class AliveEnsureRunner implements Runnable {

    private Runnable runner;
    private AppAliveChecker aliveChecker;

    public AliveEnsureRunner(Runnable runner, AppAliveChecker aliveChecker) {
        this.runner = runner;
        this.aliveChecker = aliveChecker;
    }

    @Override
    public void run() {
        // Checked at run time, so work queued before termination is dropped rather than run after
        // it.
        if (aliveChecker.isAlive()) {
            runner.run();
        } else {
            DebugLogger.e("AliveEnsureRunner", "ignore runner for terminating app: " + runner);
        }
    }
}
