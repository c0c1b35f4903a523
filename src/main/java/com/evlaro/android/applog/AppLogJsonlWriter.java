/*
 * Buffers log events as JSON text in a bounded in-memory queue and appends them, one line each, to
 * log files on a single background thread. Callers on any thread call enqueue, which only
 * serializes and queues. The worker drains the queue, asks the file manager which file each line's
 * timestamp belongs to, and reopens the writer when that file changes. It flushes by time or by
 * line count. Call order is start, then enqueue, then close; events queued before start or after
 * close are dropped.
 */
package com.evlaro.android.applog;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Only the background task touches the writer, the current file and the flush clock; other threads
 * share only the queue and the two volatile flags.
 */
public class AppLogJsonlWriter implements Closeable {
    // 默认配置：flush 节奏
    private static final long DEFAULT_FLUSH_INTERVAL_MS = 1000;
    private static final int DEFAULT_FLUSH_BATCH_SIZE = 50;

    private final AppLogFileManager fileManager;
    /**
     * Bounded queue: when it is full, offer returns false and the event is discarded rather than
     * blocking the caller.
     */
    private final LinkedBlockingQueue<PendingLine> queue;
    private final long flushIntervalMs;
    private final int flushBatchSize;

    /**
     * Volatile because enqueue reads these flags on caller threads while start and close set them
     * under the object lock.
     */
    private volatile boolean started;
    private volatile boolean closed;

    private ExecutorService executor;

    private BufferedWriter currentWriter;
    private File currentFile;

    /**
     * Reset on each flush and on each file switch, so a new file starts a fresh interval.
     */
    private long lastFlushAtMillis;

    public AppLogJsonlWriter(AppLogFileManager fileManager) {
        this(fileManager, 10000, DEFAULT_FLUSH_INTERVAL_MS, DEFAULT_FLUSH_BATCH_SIZE);
    }

    public AppLogJsonlWriter(AppLogFileManager fileManager, int queueCapacity, long flushIntervalMs, int flushBatchSize) {
        this.fileManager = fileManager;
        // Inputs are clamped: a capacity or batch size of 0 becomes 1, and a negative interval
        // becomes 0, which turns off time-based flushing.
        this.queue = new LinkedBlockingQueue<>(Math.max(queueCapacity, 1));
        this.flushIntervalMs = Math.max(flushIntervalMs, 0);
        this.flushBatchSize = Math.max(flushBatchSize, 1);
    }

    public synchronized void start() {
        // 单线程后台写入
        if (started) {
            return;
        }
        // Setting the flag first makes a second start call return early, so only one executor and
        // one write loop ever exist per instance.
        started = true;
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loopWrite();
            }
        });
    }

    public void enqueue(AppLogEvent event) {
        // 只负责入队，不做 I/O
        if (!started || closed) {
            // Events are dropped silently before start and after close; no exception reaches the
            // caller.
            return;
        }
        if (event == null) {
            return;
        }

        // Serialization happens on the caller's thread, so the worker only does file I/O.
        String json = AppLogGson.get().toJson(event);
        // The event's own timestamp picks the target file; a value of 0 or less falls back to the
        // current time.
        long ts = event.getTsMillis() > 0 ? event.getTsMillis() : System.currentTimeMillis();
        PendingLine line = new PendingLine(ts, json);
        queue.offer(line);
    }

    private void loopWrite() {
        // 后台循环：批量 flush、按日志文件自动切换
        fileManager.cleanup(System.currentTimeMillis());
        // Cleanup runs once, when the loop starts, before any file is opened.
        lastFlushAtMillis = System.currentTimeMillis();

        // 自上次 flush 以来写入的行数
        int batchCount = 0;

        while (true) {
            // Once closed is set, the loop keeps running until the queue is empty, so lines queued
            // before close are still written.
            if (closed && queue.isEmpty()) {
                break;
            }

            try {
                // The 200 ms poll timeout lets the loop wake even when nothing is queued, so the
                // time check and the closed check run at least five times a second.
                PendingLine line = queue.poll(200, TimeUnit.MILLISECONDS);
                long now = System.currentTimeMillis();

                if (line != null) {
                    writeLine(line);
                    batchCount++;
                }

                // Example: with a 1000 ms interval, a last flush at t=5000 and now=6100, the
                // difference is 1100 and a flush is due.
                boolean timeToFlush = flushIntervalMs > 0 && (now - lastFlushAtMillis) >= flushIntervalMs;

                // When no writer is open yet, neither the count nor the clock resets, so the
                // condition stays true until the first line opens a file.
                if (timeToFlush || batchCount >= flushBatchSize) {
                    if (currentWriter != null) {
                        currentWriter.flush();
                        lastFlushAtMillis = now;
                        batchCount = 0;
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        // After the drain, a final flush and close release the file handle on the worker thread.
        try {
            if (currentWriter != null) {
                currentWriter.flush();
                currentWriter.close();
            }
        } catch (Throwable ignored) {
        }
    }

    private void writeLine(PendingLine pendingLine) throws Exception {
        // The file manager maps the timestamp to a file; a line whose timestamp maps to another
        // file closes the current writer and opens that file.
        File targetFile = fileManager.getLogFile(pendingLine.tsMillis);
        if (currentFile == null || !currentFile.equals(targetFile)) {
            rotateWriter(targetFile);
        }
        // If opening the file threw last time, currentFile already equals the target but the
        // writer is null; this check retries the open.
        if (currentWriter == null) {
            rotateWriter(targetFile);
        }
        currentWriter.write(pendingLine.jsonLine);
        currentWriter.newLine();
    }

    private void rotateWriter(File targetFile) throws Exception {
        // 切换当前写入文件
        if (currentWriter != null) {
            try {
                currentWriter.flush();
                currentWriter.close();
            } catch (Throwable ignored) {
            }
            currentWriter = null;
        }
        currentFile = targetFile;
        // The file is opened in append mode as UTF-8, so a restart or a return to an earlier file
        // adds to it rather than overwriting it.
        currentWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile, true), StandardCharsets.UTF_8));
        lastFlushAtMillis = System.currentTimeMillis();
    }

    @Override
    public synchronized void close() {
        // 只负责关闭执行器，避免重复 close
        if (closed) {
            return;
        }
        // The flag is set before shutdown so the loop starts draining and enqueue stops accepting
        // new events.
        closed = true;
        if (executor != null) {
            executor.shutdown();
            try {
                // Waits at most three seconds for the drain; the method then returns whether or
                // not the worker has finished.
                executor.awaitTermination(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            executor = null;
        }
    }

    // ====================== 内部结构 ======================

    private static final class PendingLine {
        /**
         * Kept with the JSON so the worker can choose the file without parsing the text again.
         */
        private final long tsMillis;
        private final String jsonLine;

        private PendingLine(long tsMillis, String jsonLine) {
            this.tsMillis = tsMillis;
            this.jsonLine = jsonLine;
        }
    }
}
