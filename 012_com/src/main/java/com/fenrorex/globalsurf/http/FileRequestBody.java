/*
 * Streams a file as an OkHttp request body and reports upload progress to an optional listener.
 * The total size is read once in the constructor. writeTo copies the file to the sink in chunks of
 * up to 1024 bytes, flushing each chunk and passing the running count to the listener. When no
 * media type is given, HttpApi.judgeType derives one from the file name.
 */
package com.fenrorex.globalsurf.http;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileRequestBody extends RequestBody {
    /**
     * contentBytes is fixed at construction; currentBytes counts what the current writeTo has
     * sent.
     */
    private long contentBytes, currentBytes;
    private File file;
    private ProgressListener listener;
    private MediaType contentType;


    public FileRequestBody(File file) {
        this(file, null);
    }

    public FileRequestBody(File file, ProgressListener listener) {
        this(MediaType.parse(HttpApi.judgeType(file.getName())), file, listener);
    }

    public FileRequestBody(MediaType contentType, File file, ProgressListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
        try {
            // File.length returns 0 for a file that does not exist, so contentBytes is 0 in that
            // case.
            this.contentBytes = this.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        int len = 0;
        currentBytes = 0;
        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(this.file));
            byte[] buf = new byte[1024];
            while ((len = source.read(buf)) > 0) {
                sink.write(buf, 0, len);
                sink.flush();
                // The count starts from zero on each writeTo call and adds up within it.
                currentBytes += len;

                // Reports only while the count has not passed the size taken at construction. For
                // a 2500-byte file the calls are (1024, 2500, false), (2048, 2500, false) and
                // (2500, 2500, true).
                if (null != listener && currentBytes <= contentBytes) {
                    listener.onProgress(currentBytes, contentBytes, currentBytes >= contentBytes);
                }
            }
        } finally {
            // Closes the file source even when a read or write throws; the sink belongs to OkHttp
            // and stays open.
            Util.closeQuietly(source);
        }
    }
}
