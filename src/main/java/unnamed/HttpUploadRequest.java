/*
 * Upload sink bound to one HttpURLConnection that reports failures from the body provider to an
 * UploadRequest callback. The executors and the provider go to UploadSinkBase. The output stream
 * and channel start null, and the cancel flag starts false.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpUploadRequest extends UploadSinkBase {
  public final HttpURLConnection connection;
  public final UploadRequest callback;
  public final AtomicBoolean cancelled = new AtomicBoolean(false);
  public OutputStream outputStream;
  public WritableByteChannel channel;

  public HttpUploadRequest(UploadRequest callback,
                    Executor executor,
                    UploadCallbackExecutor callbackExecutor,
                    HttpURLConnection connection,
                    UploadBodyProvider provider) {
    super(executor, callbackExecutor, provider);
    this.callback = callback;
    this.connection = connection;
  }

  @Override
  public final void onFailure(Exception e) {
    // The provider's exception becomes the cause, so the callback gets both this message and the
    // original failure.
    UploadFailureException exception = new UploadFailureException("Exception received from UploadDataProvider", e);
    callback.onUploadError(exception);
  }
}
