/*
 * Interface for one track's output: it takes a format, sample bytes read from a source or copied
 * from a buffer, and per-sample metadata with a timestamp.
 */
package unnamed;

public interface TrackOutput {
    int readSampleData(SampleDataSource source, int i, boolean z);

    void setFormat(androidx.media3.common.b bVar);

    void writeSampleData(SampleBuffer buffer, int i, int i2);

    void writeSampleMetadata(long j, int i, int i2, int i3, SampleInfo info);
}
