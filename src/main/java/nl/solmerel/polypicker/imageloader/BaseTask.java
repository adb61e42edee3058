package nl.solmerel.polypicker.imageloader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Base of the image tasks; they run on defaultExecutor, so several images load at once.
 */
abstract class BaseTask extends AsyncTask<Object, Object, Object> {

    public static final Executor defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
}
