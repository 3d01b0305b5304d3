/*
 * Loads a whole data source into memory. It reads 16384-byte chunks into a growing buffer until
 * end of input or cancellation, keeps a trimmed copy, and closes the source in every case.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayDataLoadTask extends BaseDataLoadTask {
    public byte[] buffer;
    /**
     * Volatile so that a cancelLoad call from another thread is seen between reads.
     */
    public volatile boolean canceled;
    public byte[] loadedData;

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws UnsupportedEncodingException, ParsingException, LoadException {
        try {
            this.dataSource.open(this.dataSpec);
            int i = 0;
            int length = 0;
            while (i != -1 && !this.canceled) {
                byte[] bArr = this.buffer;
                // Grows the buffer by 16384 bytes whenever fewer than that are free past length: a
                // 16384-byte buffer holding 16384 bytes becomes 32768 bytes before the next read.
                if (bArr.length < length + 16384) {
                    this.buffer = Arrays.copyOf(bArr, bArr.length + 16384);
                }
                i = this.dataSource.read(this.buffer, length, 16384);
                if (i != -1) {
                    length += i;
                }
            }
            // A cancelled load leaves loadedData unassigned rather than storing a partial copy.
            if (!this.canceled) {
                this.loadedData = Arrays.copyOf(this.buffer, length);
            }
        } finally {
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    public ByteArrayDataLoadTask(ByteSource source, SourceRequest request, int i, androidx.media3.common.b bVar, int i2, Object obj, long j, long j2) {
        super(source, request, i, bVar, i2, obj, j, j2);
    }
}
