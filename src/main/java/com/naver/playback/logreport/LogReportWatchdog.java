/*
 * Tracks log report agents against playback progress and sends each agent's log once the agent
 * reports it is ready. Task changes, agent updates and dao writes happen in runnables and messages
 * handled on one HandlerThread. The public notify methods only queue messages to that thread, and
 * a poll message asks the observable for a fresh snapshot about once a second while tasks remain.
 * Uploads run on a single-thread executor, and each result is posted back to the handler thread,
 * which either removes the task and deletes its agent or returns the task to the updating state
 * and persists it. startScheduling must run before any enqueue, notify or stop call, since those
 * use the handler it creates.
 */
package com.naver.playback.logreport;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.naver.playback.Playback;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.logging.PlaybackLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class LogReportWatchdog {

    private static final String logTag = LogReportWatchdog.class.getSimpleName();

    /**
     * Source of the snapshot read by the poll message; a null result skips that tick's dispatch,
     * but the poll is still re-armed.
     */
    public interface PlaybackObservable {
        PlaybackSnapshot getPlaybackStateSnapshot();
    }

    private LogReportDao dao;
    private HandlerThread workerThread;
    private Handler handler;
    /**
     * Copy-on-write, so dumpState can read it from any thread and loops over it work on a snapshot
     * while tasks are added or removed.
     */
    private List<LogReportTask> tasks = new CopyOnWriteArrayList<>();
    private PlaybackObservable observable;
    /**
     * Single worker for sendLog calls, so at most one upload runs at a time; startScheduling
     * replaces it once it has been shut down.
     */
    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    /**
     * When false, nothing is loaded from the dao at start, but enqueueLogReportAgents still
     * inserts agents into it.
     */
    private boolean restoreEnabled;
    /**
     * Elapsed-realtime deadline for the next overdue sweep in dispatchUpdate: ten minutes after
     * construction, then pushed ten minutes ahead after each sweep.
     */
    private long nextCheckTime;

    /**
     * @param restoreEnabled restore option to work with or without persistence store.
     */
    public LogReportWatchdog(LogReportDao dao, PlaybackObservable observable, boolean restoreEnabled) {
        this.dao = dao;
        this.observable = observable;
        this.restoreEnabled = restoreEnabled;
        this.nextCheckTime = SystemClock.elapsedRealtime() + 600000L;
    }

    public LogReportDao getLogReportDao() {
        return this.dao;
    }

    /**
     * Creates the worker thread and the handler, then queues restoration and the first poll.
     */
    public void startScheduling() {
        // After stopScheduling the executor is shut down and would reject new work, so a restart
        // needs a fresh one.
        if (executor.isShutdown()) {
            executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        }
        workerThread = new HandlerThread("log-report-watchdog");
        workerThread.start();

        initHandler();
        restoreAndSchedule();
    }

    public void stopScheduling() {
        // Discards every queued message and posted runnable, including pending enqueue, retry and
        // remove work, before the shutdown runnable is queued.
        handler.removeCallbacksAndMessages(null);
        // Shut down on the worker thread, after a message being handled there, so a send that
        // message starts is not rejected.
        final ThreadPoolExecutor stoppedExecutor = executor;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stoppedExecutor.shutdown();
            }
        });

        // quitSafely, available from API 18, still runs messages that are already due, such as the
        // shutdown post above, before the looper ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            workerThread.quitSafely();
        } else {
            workerThread.quit();
        }
    }

    public void enqueueLogReportAgents(final List<LogReportAgent> agents) {
        // make sure all executed in same thread.
        // DO NOT use executor here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackLogger.i(logTag, "enqueueLogReportAgents() : " + agents);
                // The agents are persisted first and only then wrapped as state-0 tasks; if
                // insertAgents throws, none of them become tasks.
                try {
                    dao.insertAgents(agents);

                    List<LogReportTask> tasks = wrapAgents(agents);
                    LogReportWatchdog.this.tasks.addAll(tasks);

                } catch (IOException e) {
                    PlaybackLogger.e(Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Handled as message 2 and dispatched to agents as action type 1.
     */
    public void notifyPlaybackStateChanged(PlaybackSnapshot snapshot) {
        Message msg = handler.obtainMessage(2, snapshot);
        handler.sendMessage(msg);
    }

    /**
     * Both positions travel in the message bundle and reach agents as the extras of action type 2.
     */
    public void notifySeek(PlaybackSnapshot snapshot, long prevPos, long seekToPos) {
        Message msg = handler.obtainMessage(3, snapshot);
        Bundle extras = new Bundle();
        extras.putLong("SEEK_PREV_POS", prevPos);
        extras.putLong("SEEK_TO_POS", seekToPos);
        msg.setData(extras);
        handler.sendMessage(msg);
    }

    /**
     * The id is boxed to a Long as the message object and unboxed by message 4.
     */
    public void notifyOnFinished(long finishedPlaybackId) {
        Message msg = handler.obtainMessage(4, finishedPlaybackId);
        handler.sendMessage(msg);
    }

    private void initHandler() {
        // Maps message codes to agent action types: 1 is the poll (action 0), 2 a state change
        // (action 1), 3 a seek (action 2), and 4 a finished playback, which only disposes tasks.
        handler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        PlaybackSnapshot snapshot = observable.getPlaybackStateSnapshot();
                        if (snapshot != null) {
                            dispatchUpdate(0, snapshot, null);
                        }
                    }
                    break;

                    case 2: {
                        PlaybackSnapshot snapshot = (PlaybackSnapshot) msg.obj;
                        if (snapshot != null) {
                            dispatchUpdate(1, snapshot, null);
                        }
                        break;
                    }

                    case 3: {
                        PlaybackSnapshot snapshot = (PlaybackSnapshot) msg.obj;
                        Bundle extras = msg.getData();

                        if (snapshot != null) {
                            dispatchUpdate(2, snapshot, extras);
                        }
                        break;
                    }
                    case 4: { // handle onFinished()
                        final long finishedPlaybackId = (long) msg.obj;
                        disposeTasksForPlayback(finishedPlaybackId);
                        break;
                    }
                }

                // Whatever message arrived, any queued poll is cancelled and re-armed one second
                // out while tasks remain. Each notification therefore restarts the one-second
                // timer, and polling stops once the list is empty until another message arrives.
                handler.removeMessages(1);
                if (tasks.size() > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(1), 1000L);
                }
            }
        };
    }

    /**
     * The restore runnable is queued ahead of the first poll message, so restored tasks exist
     * before the first dispatch, and overdue ones are handled at once instead of waiting for the
     * ten-minute sweep.
     */
    private void restoreAndSchedule() {
        if (restoreEnabled) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    List<LogReportAgent> restoredAgents = dao.restoreAgents();
                    if (restoredAgents != null) {
                        PlaybackLogger.i(logTag, "restoredAgents : " + restoredAgents.size());
                        List<LogReportTask> tasks = wrapAgents(restoredAgents);
                        LogReportWatchdog.this.tasks.addAll(tasks);

                        processOverdueTasks();
                    }
                }
            });
        }

        handler.sendMessage(handler.obtainMessage(1));
    }

    /**
     * Skips tasks already sending; an overdue agent is sent if it still validates and is otherwise
     * dropped from the list and the dao. Tasks that are not overdue are left alone.
     */
    private void processOverdueTasks() {
        for (final LogReportTask task : tasks) {
            LogReportAgent agent = task.getAgent();
            if (task.getState() == 2) {
                continue;
            }

            if (agent.isOverdue()) {
                if (agent.validateBeforeSendingLog()) {
                    sendTask(task);
                } else {
                    PlaybackLogger.w(logTag, "ReportAgent is outdated and invalid : " + task.getAgent());
                    removeTask(task);
                }
            }
        }
    }

    private List<LogReportTask> wrapAgents(List<LogReportAgent> agents) {
        List<LogReportTask> tasks = new ArrayList<>();
        for (LogReportAgent agent : agents) {
            tasks.add(new LogReportTask(agent));
        }
        return tasks;
    }

    /**
     * A task matches when its agent targets the snapshot's playback id. The exception is a sending
     * task whose request type is 0, which matches nothing; sending tasks of other request types
     * still match.
     */
    private boolean matchesPlayback(final LogReportTask task, Playback playback) {
        final LogReportAgent agent = task.getAgent();

        // ignore playback state change during sending request
        if (task.getState() == 2
            && agent.getRequestType() == 0) {
            return false;
        }

        return playback.getId() == task.getAgent().getTargetPlaybackId();
    }

    /**
     * Tasks already sending are kept even when their agent asks to be disposed; removeTask or
     * retryTask settles them once the send finishes.
     */
    private void disposeTasksForPlayback(final long stoppedPlaybackId) {
        for (final LogReportTask task : tasks) {
            final LogReportAgent agent = task.getAgent();
            if (agent.getTargetPlaybackId() == stoppedPlaybackId) {
                if (task.getState() != 2) {
                    if (agent.shouldDisposeOnPlaybackStop()) {
                        removeTask(task);
                    }
                }
            }
        }
    }

    private void dispatchUpdate(int actionType, PlaybackSnapshot snapshot, Bundle extras) {
        // The sweep is checked only when an update arrives. For example, a sweep at elapsed
        // 1,000,000 ms sets the next one for 1,600,000 ms.
        if (nextCheckTime < SystemClock.elapsedRealtime()) {
            processOverdueTasks();
            nextCheckTime = SystemClock.elapsedRealtime() + 600000L;
        }

        for (final LogReportTask task : tasks) {
            if (matchesPlayback(task, snapshot.getPlayback())) {
                boolean updated = false;
                final LogReportAgent agent = task.getAgent();

                if (agent.onUpdateAgent(actionType, snapshot, extras)) {
                    PlaybackLogger.v(logTag, "### onUpdateAgent() completed [" + snapshot.getPlayback().getState() + "] : " + agent);

                    // A failed write is only logged; the in-memory agent keeps the update and the
                    // task still advances.
                    try {
                        dao.updateAgent(agent);
                    } catch (IOException e) {
                        PlaybackLogger.e(Log.getStackTraceString(e));
                    }

                    // State 0 means the agent has never accepted an update; the first accepted
                    // update moves the task to 1, and shouldSend requires a state other than 0.
                    if (task.getState() == 0) {
                        task.setState(1);
                    }

                    updated = true;
                }

                if (shouldSend(actionType, task, snapshot)) {

                    PlaybackLogger.v(logTag, "### isReadyToSendLog() == true : " + task);
                    // should update final state before reporting
                    if (!updated) {
                        agent.onUpdateAgent(actionType, snapshot, extras);
                    }

                    if (task.getAgent().validateBeforeSendingLog()) {
                        sendTask(task);
                    } else {
                        PlaybackLogger.w(logTag, "ReportAgent is invalid : " + task.getAgent());
                        removeTask(task);
                    }
                }
            }
        }
    }

    /**
     * A state-0 task never sends; for states 1 and 2 the agent decides.
     */
    private boolean shouldSend(int actionType, LogReportTask task, PlaybackSnapshot snapshot) {
        return task.getState() != 0
            && task.getAgent().isReadyToSend(actionType, snapshot);
    }

    /**
     * The task is marked as sending on the handler thread before sendLog is handed to the
     * executor, so matchesPlayback and the overdue sweep see state 2 at once. The result comes
     * back through removeTask or retryTask, and both post to the handler.
     */
    private void sendTask(final LogReportTask task) {
        PlaybackLogger.i(logTag, "Sending log info : " + task.getAgent());

        task.setState(2);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (task.getAgent().sendLog()) {
                    removeTask(task);
                } else { // retry later
                    retryTask(task);
                }
            }
        });
    }

    /**
     * Back on the handler thread the task returns to state 1, so a later ready update or overdue
     * sweep sends it again, and the agent is rewritten to the dao.
     */
    private void retryTask(final LogReportTask task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    PlaybackLogger.v(logTag, "updateAndContinueLogReportTask() : " + task);

                    task.setState(1);
                    dao.updateAgent(task.getAgent());
                } catch (Exception e) {
                    PlaybackLogger.e(Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Runs on the handler thread; the task leaves the list before its agent is deleted, and a
     * failed delete is only logged.
     */
    private void removeTask(final LogReportTask task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackLogger.i(logTag, "removeLogReportTask() : " + task);

                try {
                    LogReportWatchdog.this.tasks.remove(task);
                    LogReportWatchdog.this.dao.deleteAgent(task.getAgent());
                } catch (IOException e) {
                    PlaybackLogger.e(Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Builds a count header followed by each task's own dump, with blank lines between them.
     */
    public String dumpState() {
        if (tasks == null || tasks.size() == 0) {
            return "## Total Log Report Agent : empty";
        }

        StringBuilder builder = new StringBuilder();

        builder.append("## Count of Total Log Report Agent : ");
        builder.append(tasks.size());
        builder.append("\n");
        builder.append("-------------------------");
        builder.append("\n");

        for (LogReportTask task : tasks) {
            builder.append(task.dumpState());
            builder.append("\n\n");
        }

        return builder.toString();
    }

}
