/*
 * Base for the queued tasks: it runs as an AsyncTask on a given executor and, once onPostExecute
 * is reached, tells its listener so the queue can move on.
 */
package com.iab.omid.library.zmaticoo.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class ListenableAsyncTask extends AsyncTask<Object, Void, String> {
    private TaskCompletionListener listener;
    protected final JsonSource source;

    public interface TaskCompletionListener {
        void onTaskCompleted(ListenableAsyncTask task);
    }

    public interface JsonSource {
        JSONObject getJson();

        void setJson(JSONObject json);
    }

    @Override
    public void onPostExecute(String result) {
        if (this.listener != null) {
            this.listener.onTaskCompleted(this);
        }
    }

    public void setListener(TaskCompletionListener listener) {
        this.listener = listener;
    }

    public void runOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor, new Object[0]);
    }

    public ListenableAsyncTask(JsonSource source) {
        this.source = source;
    }
}
