/*
 * Puts a BufferedOutputStream over the target's FileChannel. Ordinary writes are buffered, while
 * seek and setLength act on the channel directly. Both of those flush first, so pending bytes land
 * at the old position before the channel moves or resizes. The Factory takes the channel from a
 * RandomAccessFile for files, or from a ParcelFileDescriptor stream for content URIs.
 */
package download.output;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;

/**
 * Writes a download into a file or a content URI through its channel, buffering up to
 * flushBufferSize bytes between flushes.
 */
public class DownloadFileOutputStream implements DownloadOutputStream {

    private final FileChannel channel;
    /**
     * The object that owns the channel. Closing it releases the file or descriptor.
     */
    private final Closeable target;
    private final BufferedOutputStream out;

    DownloadFileOutputStream(FileChannel channel, Closeable target, int flushBufferSize) {
        this.channel = channel;
        this.target = target;
        out = new BufferedOutputStream(Channels.newOutputStream(channel), flushBufferSize);
    }

    @Override
    public void seek(long offset) throws IOException {
        out.flush();
        channel.position(offset);
    }

    /** Cuts the target to length, or grows it by writing its last byte. */
    @Override
    public void setLength(long length) throws IOException {
        out.flush();
        // A shorter length truncates. A longer one writes one zero byte at length minus 1: length
        // 100 on a 40-byte file writes at offset 99 and leaves 100 bytes. An equal length does
        // nothing.
        if (length < channel.size()) {
            channel.truncate(length);
        } else if (length > channel.size()) {
            channel.write(ByteBuffer.allocate(1), length - 1);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // The buffer closes first, so its last bytes reach the channel before the target is
        // closed.
        out.close();
        target.close();
    }

    /** Opens files directly and content URIs through the ContentResolver. */
    public static class Factory implements OutputStreamFactory {

        @Override
        public DownloadOutputStream createForFile(Context context, File file, int flushBufferSize) throws FileNotFoundException {
            RandomAccessFile target = new RandomAccessFile(file, "rw");
            return new DownloadFileOutputStream(target.getChannel(), target, flushBufferSize);
        }

        @Override
        public DownloadOutputStream createForUri(Context context, Uri uri, int flushBufferSize) throws FileNotFoundException {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "rw");
            // openFileDescriptor may return null, and that case is reported as a missing file
            // named by the URI.
            if (descriptor == null) {
                throw new FileNotFoundException(uri.toString());
            }
            FileOutputStream target = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
            return new DownloadFileOutputStream(target.getChannel(), target, flushBufferSize);
        }

        @Override
        public boolean supportsUri() {
            return true;
        }
    }
}
