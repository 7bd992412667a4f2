/*
 * Counts outcomes of a batch of tasks: total is the expected count, and success, failed, skip and
 * cancel each record one outcome. An outcome counts only while the status is not done and fewer
 * than total outcomes are marked; otherwise these methods return false. The add overloads raise
 * total or merge another status's counts, and they are ignored after done. Every field is read and
 * written under one read/write lock.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

public final class ProgressStatus implements IStatus {

    /**
     * The write lock guards every change and the read lock every read, so readers can run together
     * while a writer runs alone.
     */
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock writeLock = rwLock.writeLock();
    private final Lock readLock = rwLock.readLock();

    /**
     * Ceiling for marked; set by the constructor and raised by add.
     */
    private long total = 0;
    /**
     * Outcomes recorded so far, of any kind.
     */
    private long marked = 0;

    private long success = 0;
    private long failed = 0;
    private long skipped = 0;
    private long cancelled = 0;

    /**
     * Once true, outcome calls return false and both add overloads return at once. Nothing sets it
     * back.
     */
    private boolean finished = false;

    public ProgressStatus(final long total) {
        this.total = total;
    }

    /**
     * Returns false once marked reaches total, so no more results are counted than expected. The
     * check and the increment run under the one write lock, so two threads cannot both pass the
     * check for the last item.
     */
    private boolean tryMark() {
        writeLock.lock();
        try {
            if (marked == total) {
                return false;
            }
            marked++;
        } finally {
            writeLock.unlock();
        }
        return true;
    }

    @Override
    public void done() {
        writeLock.lock();
        try {
            finished = true;
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public boolean isDone() {
        readLock.lock();
        try {
            return finished;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean success() {
        // Example with total 2: success() and failed() both return true. After that, skip()
        // returns false because marked equals total.
        if (!isDone() && tryMark()) {
            writeLock.lock();
            try {
                success++;
            } finally {
                writeLock.unlock();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean failed() {
        if (!isDone() && tryMark()) {
            writeLock.lock();
            try {
                failed++;
            } finally {
                writeLock.unlock();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean skip() {
        if (!isDone() && tryMark()) {
            writeLock.lock();
            try {
                skipped++;
            } finally {
                writeLock.unlock();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel() {
        if (!isDone() && tryMark()) {
            writeLock.lock();
            try {
                cancelled++;
            } finally {
                writeLock.unlock();
            }
            return true;
        }
        return false;
    }

    @Override
    public void add() {
        add(1);
    }

    @Override
    public void add(final long total) {
        // Raising total makes room for more outcomes; after done it has no effect.
        if (isDone()) {
            return;
        }
        writeLock.lock();
        try {
            this.total += total;
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void add(final IStatus status) {
        if (isDone()) {
            return;
        }
        writeLock.lock();
        try {
            total += status.getTotal();
            // Marked is merged along with the four counters, so the merged outcomes also count
            // against the ceiling.
            marked += status.getMarked();
            success += status.getSuccess();
            failed += status.getFailed();
            skipped += status.getSkipped();
            cancelled += status.getCancelled();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Each getter reads under the read lock. This makes writes done under the write lock visible
     * and keeps the 64-bit read whole.
     */
    @Override
    public long getTotal() {
        readLock.lock();
        try {
            return total;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getMarked() {
        readLock.lock();
        try {
            return marked;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getFailed() {
        readLock.lock();
        try {
            return failed;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getSuccess() {
        readLock.lock();
        try {
            return success;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getSkipped() {
        readLock.lock();
        try {
            return skipped;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getCancelled() {
        readLock.lock();
        try {
            return cancelled;
        } finally {
            readLock.unlock();
        }
    }

}
