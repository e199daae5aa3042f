/*
 * Single-consumer scheduler. post and enqueue wrap tasks in WebViewExecutionElement and put them
 * in a priority queue. run drains that queue on its own thread and hands each task to the
 * UIRunner. ONLINE tasks run as soon as they reach the head, while BATCH tasks are held back after
 * each ONLINE one.
 */
package com.naver.epub3.webview;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.UIRunner;
import com.naver.epub.tts.RunningControllable;

import java.util.concurrent.PriorityBlockingQueue;

public class WebViewExecutionControllerImpl implements WebViewExecutionController, Runnable, RunningControllable {
    private UIRunner uiRunner;
    private PriorityBlockingQueue queue;
    private volatile boolean running;

    public WebViewExecutionControllerImpl(UIRunner uiRunner) {
        this.uiRunner = uiRunner;
        this.queue = new PriorityBlockingQueue<WebViewExecutionElement>();
        this.running = false;
    }

    @Override
    public void post(Runnable runnable) {
        enqueue(WorkType.ONLINE, runnable);
    }

    @Override
    public synchronized void enqueue(WorkType type, Runnable runnable) {
        queue.put(new WebViewExecutionElement(type, runnable));
        notifyAll();
    }

    @Override
    public void stopRunning() {
        running = false;
    }

    @Override
    public void run() {
        // The flag is set on entry, so a stopRunning call made before run starts has no effect.
        running = true;

        // 온라인 작업 실행 후 3000ms 동안 배치 작업을 미루며, remainTime 은 음수값으로도 사용한다.
        int remainTime = 0;
        while (running) {
            WebViewExecutionElement entry = (WebViewExecutionElement) queue.peek();
            if (entry != null) {
                // 필요 시점이 온 온라인 작업은 즉시 실행
                EPubLogger.info("CAPTURE", "==========entry.type() : " + entry.getType() + ", queue.size=" + queue.size());
                if (entry.getType() == WorkType.ONLINE) {
                    entry = (WebViewExecutionElement) queue.poll();
                    remainTime = 3000;
                }

                // Example: an ONLINE task sets remainTime to 3000. Thirty later passes of 100
                // bring it to 0, and only then is a BATCH head polled and run.
                if (remainTime <= 0) {
                    entry = (WebViewExecutionElement) queue.poll();
                    remainTime = 0;
                }

                if (entry != null && (entry.getType() == WorkType.ONLINE || remainTime <= 0)) {
                    entry.execute(uiRunner);
                }
            }

            synchronized (this) {
                try {
                    wait(100); // pause for 100 ms;
                    // This counts as 100 ms even when notifyAll ends the wait sooner, and it is
                    // skipped when the wait is interrupted.
                    remainTime -= 100;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Tasks still queued when stopRunning ends the loop are dropped.
        queue.clear();
    }
}
