/*
 * AsyncTask base whose tasks share a JSON holder b_2, read through a() and written through
 * a(JSONObject). After finishing on the main thread, a task passes itself to an optional
 * completion listener, and c(pool) runs it on the given executor.
 */
package com.iab.omid.library.navercorp.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, String> {

	public interface b_2 {
		public JSONObject a();

		public void a(JSONObject json);
	}

	public interface a_2 {
		public void a(b task);
	}

	protected final b_2 b;
	private a_2 a;

	public b(b_2 jsonHolder) {
		this.b = jsonHolder;
	}

	public void a(a_2 completionListener) {
		this.a = completionListener;
	}

	@Override
	protected void onPostExecute(String result) {
		if (a != null) {
			a.a(this);
		}
	}

	public void c(ThreadPoolExecutor pool) {
		executeOnExecutor(pool);
	}
}
