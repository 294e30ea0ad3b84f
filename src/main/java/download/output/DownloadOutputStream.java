/*
 * Output contract for downloads with seek, length setting, write, flush and close, plus a factory
 * that builds one from a File or a Uri with a flush buffer size.
 */
package download.output;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface DownloadOutputStream {

    /**
     * Both create methods take a Context and a flush buffer size and may throw
     * FileNotFoundException.
     */
    interface OutputStreamFactory {

        DownloadOutputStream createForFile(Context context, File file,
                                           int flushBufferSize) throws FileNotFoundException;

        DownloadOutputStream createForUri(Context context, Uri uri,
                                          int flushBufferSize) throws FileNotFoundException;

        boolean supportsUri();
    }

    void seek(final long offset) throws IOException;

    void setLength(final long length) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
