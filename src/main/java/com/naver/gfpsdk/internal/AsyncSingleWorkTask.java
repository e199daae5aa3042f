package com.naver.gfpsdk.internal;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * AsyncSingleWorkTask는 {@link #execute(Object)} 메서드가 호출될 때 그 파라미터를 Worker 쓰레드에서 처리하고, 그 결과를 UI 쓰레드로 전달합니다.<br>
 * Param 타입 파라미터는 {@link #execute(Object)} 메서드의 인자 타입입니다.<br>
 * Result 타입 파라미터는 {@link #doInBackground(Object)} 메서드의 반환값 타입입니다.<br>
 *
 * @param <Param> Parameter type
 * @param <Result> Expected result type
 * @see #doInBackground(Object)
 * @see #onCancelled()
 * @see #onPostExecute(Object)
 * @see #onPreExecute()
 */
@Keep
public abstract class AsyncSingleWorkTask<Param, Result> {

	/**
	 * doInBackground always runs on the shared IO work queue; a subclass cannot pick another
	 * queue.
	 */
	@VisibleForTesting
	final WorkQueue workQueue = WorkQueue.IO_WORK_QUEUE;
	@VisibleForTesting
	final CancellationTokenSource cancellationTokenSource;

	private final CancellationToken cancellationToken;
	private final WorkNodeItem workNodeItem;

	@VisibleForTesting
	int status;

	/**
	 * 인스턴스 초기화 중 기본 상태는 {@link AsyncSingleWorkTask.Status#IDLE}로 정의됩니다.
	 *
	 * @see Status
	 * @see #getStatus()
	 */
	protected AsyncSingleWorkTask() {
		cancellationTokenSource = new CancellationTokenSource();
		cancellationToken = cancellationTokenSource.getToken();
		// onCancelled is tied to the token once, before any work exists. While the task is running,
		// the node callbacks below call onCancelled instead when work ends after a cancel request.
		cancellationToken.register(() -> {
			if (status != Status.RUNNING) {
				onCancelled();
			}
		});
		// The work node shares this task's token, so the queued work and isCancelled() see the
		// same cancellation.
		workNodeItem = new WorkNodeItem(cancellationToken);
		status = Status.IDLE;
	}

	/**
	 * 실행 중인 작업 노드를 취소합니다. TIP) 이 메소드를 호출하면 WorkQueue에 등록된 일을 취소하고, 해당 일의 상태는 취소로 바뀝니다.
	 *
	 * @see #onCancelled()
	 * @see #isCancelled()
	 */
	public final void cancel() {
		// Status becomes CANCELLED in any state, even after FINISHED, so execute() on this
		// instance will always throw afterwards.
		cancellationTokenSource.cancel();
		status = Status.CANCELLED;
	}

	/**
	 * 이 함수는 반드시 UI thread에서 호출해야 합니다.
	 * {@link #execute(Object)}가 호출될 때 {@link #onPreExecute()}가 호출되며 {@link #doInBackground(Object)}를 수행하기 위해 {@link WorkQueue}에 작업 노드를 등록합니다.<br>
	 * 해당 task가 대기 상태가 아닐 때 {@link #execute(Object)}가 수행되면 예외가 발생됩니다.
	 *
	 * @param param 파라미터
	 * @see #doInBackground(Object)
	 * @throws IllegalStateException Cannot execute task.
	 */
	@UiThread
	public final AsyncSingleWorkTask<Param, Result> execute(Param param) throws Exception {
		// Only an IDLE task may run. Each instance executes at most once, and a task cancelled
		// before execute() can never run.
		if (status != Status.IDLE) {
			StringBuilder builder = new StringBuilder("Cannot execute task.");
			switch (status) {
				case Status.RUNNING:
					builder.append("The task is already running.");
					break;
				case Status.FINISHED:
					builder.append("The task has already been executed. A task can be executed only once.");
					break;
				case Status.CANCELLED:
					builder.append("the task has already been cancelled. A task can be executed only once.");
					break;
			}
			throw new IllegalStateException(builder.toString());
		}
		// RUNNING is set before onPreExecute, so a nested execute() from that hook throws instead
		// of queuing the work twice.
		status = Status.RUNNING;
		onPreExecute();
		workQueue.enqueue(new AsyncWorkNode(workQueue, workNodeItem, param));
		return this;
	}

	/**
	 * 해당 작업 노드의 상태를 반환합니다.
	 *
	 * @see Status
	 * @return 상태 Result
	 * <ul>
	 *     <li>{@link Status#IDLE}</li>
	 *     <li>{@link Status#RUNNING}</li>
	 *     <li>{@link Status#FINISHED}</li>
	 *     <li>{@link Status#CANCELLED}</li>
	 * </ul>
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 * 해당하는 작업 노드의 취소 요청 여부를 반환합니다.
	 *
	 * @return 취소 요청 여부 Result
	 * @see #cancel()
	 * @see #onCancelled()
	 */
	public final boolean isCancelled() {
		return cancellationToken.isCancellationRequested();
	}

	/**
	 * 작업이 worker 쓰레드에 등록되기 전 UI 쓰레드에서 실행됩니다.
	 *
	 * @see #doInBackground(Object)
	 * @see #execute(Object)
	 */
	@UiThread
	protected void onPreExecute() {
	}

	/**
	 * UI 쓰레드에서 worker 쓰레드 작업 후 실행되어 UI 쓰레드 관련 작업을 수행하게 되는 메서드입니다.<br>
	 * 결과값은 {@link #doInBackground(Object)}에서 반환된 값이며, 작업이 실패한 경우 null입니다.
	 *
	 * @see #doInBackground(Object)
	 * @see #onPreExecute()
	 */
	@UiThread
	protected void onPostExecute(Result result) {
	}

	/**
	 * worker 쓰레드에서 수행되는 메서드입니다.<br>
	 * {@link #execute(Object)}가 호출되면 worker 쓰레드에서 실행됩니다.
	 *
	 * @see #execute(Object)
	 * @see #onPreExecute()
	 * @see #onPostExecute(Object)
	 */
	@WorkerThread
	protected abstract Result doInBackground(Param param) throws Exception;

	/**
	 * UI 쓰레드에서 취소 작업 완료 후 실행되어 UI 쓰레드 관련 작업을 수행합니다.
	 *
	 * @see #cancel()
	 * @see #isCancelled()
	 */
	@UiThread
	protected void onCancelled() {
	}

	@VisibleForTesting
	final class AsyncWorkNode extends WorkQueue.BaseWorkNode<Result> {

		private final Param param;

		AsyncWorkNode(@NonNull WorkQueue workQueue, @NonNull WorkNodeItem owner, Param param) {
			super(workQueue, owner);
			this.param = param;
		}

		@NonNull
		@Override
		protected Result apply() throws Exception {
			// A null result is turned into a failure. onPostExecute(null) therefore always means
			// failure, never a real null result.
			Result result = doInBackground(param);
			if (result == null) {
				throw new NullPointerException("The return value of the doInBackground() method is null.");
			}
			return result;
		}

		@Override
		protected void onFailure(@NonNull Exception cause) {
			// Cancellation wins over failure: onPostExecute is skipped and status stays CANCELLED.
			if (cancellationToken.isCancellationRequested()) {
				onCancelled();
			} else {
				// FINISHED is set before the hook, so getStatus() inside onPostExecute already
				// reports FINISHED.
				status = Status.FINISHED;
				onPostExecute(null);
			}
		}

		@Override
		protected void onResponse(Result value) {
			// A result that arrives after a cancel request is dropped and never reaches
			// onPostExecute.
			if (cancellationToken.isCancellationRequested()) {
				onCancelled();
			} else {
				status = Status.FINISHED;
				onPostExecute(value);
			}
		}
	}

	/**
	 * CANCELLED is -1, so status values do not grow in lifecycle order; compare them for equality,
	 * never by size.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Status {
		/**
		 * 대기 상태를 의미합니다.
		 */
		int IDLE = 0;

		/**
		 * 실행 상태를 의미합니다.
		 */
		int RUNNING = 1;

		/**
		 * 종료 상태를 의미합니다.
		 * <p>
		 * 작업이 성공한 경우와 실패한 경우 모두 이 상태가 되며, 두 경우 모두 onPostExecute가 수행됩니다.
		 */
		int FINISHED = 2;

		/**
		 * 취소 상태를 의미합니다.
		 */
		int CANCELLED = -1;
	}

}
