/*
 * Counts the outcomes of a known number of work units, using atomics so threads can report at
 * once. The total is set at construction and can grow through add. Each success, failed, skip or
 * cancel call first claims one unit through tryMark, then bumps its own counter, and the task
 * becomes done once marked reaches total. After that, outcome calls return false and add calls
 * change nothing.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

public final class TaskProgress implements IStatus {

    private final AtomicLong totalValue = new AtomicLong(0);
    private final AtomicLong markedValue = new AtomicLong(0);
    private final AtomicLong failedValue = new AtomicLong(0);
    private final AtomicLong successValue = new AtomicLong(0);
    private final AtomicLong skippedValue = new AtomicLong(0);
    private final AtomicLong cancelledValue = new AtomicLong(0);

    private final AtomicBoolean doneFlag = new AtomicBoolean();

    public TaskProgress(long total) {
        totalValue.set(total);
    }

    @Override
    public void done() {
        // Can be called directly to stop all further marking before the total is reached.
        doneFlag.getAndSet(true);
    }

    @Override
    public boolean isDone() {
        return doneFlag.get();
    }

    @Override
    public boolean success() {
        // Worked case: with a total of 2, success makes marked 1 and returns true, and failed
        // makes it 2 and sets done. A later skip then returns false at the isDone check.
        if (isDone() || !tryMark()) {
            return false;
        }
        successValue.incrementAndGet();
        return completeIfFinished();
    }

    @Override
    public boolean failed() {
        if (isDone() || !tryMark()) {
            return false;
        }
        failedValue.incrementAndGet();
        return completeIfFinished();
    }

    @Override
    public boolean skip() {
        if (isDone() || !tryMark()) {
            return false;
        }
        skippedValue.incrementAndGet();
        return completeIfFinished();
    }

    @Override
    public boolean cancel() {
        if (isDone() || !tryMark()) {
            return false;
        }
        cancelledValue.incrementAndGet();
        return completeIfFinished();
    }

    /**
     * Synchronized, so the read and the increment are one step and two threads racing cannot push
     * marked past total.
     */
    private synchronized boolean tryMark() {
        long currentMarked = markedValue.longValue();
        long totalMarked = totalValue.longValue();
        // With a total of 0 this is true at once, so every outcome call returns false and none of
        // them ever sets done.
        if (currentMarked == totalMarked) {
            return false;
        }
        markedValue.incrementAndGet();
        return true;
    }

    private boolean completeIfFinished() {
        long markedCount = markedValue.longValue();
        long totalCount = totalValue.longValue();
        if (markedCount == totalCount) {
            done();
        }
        // Returns true whether or not the task just finished, since the caller's unit has already
        // been counted.
        return true;
    }

    @Override
    public void add() {
        add(1);
    }

    @Override
    public void add(long value) {
        if (isDone()) {
            return;
        }
        totalValue.addAndGet(value);
    }

    @Override
    public void add(IStatus status) {
        if (isDone()) {
            return;
        }
        totalValue.addAndGet(status.getTotal());
        // Marked is merged along with total, so units the other status has already settled count
        // toward reaching the total here.
        markedValue.addAndGet(status.getMarked());
        failedValue.addAndGet(status.getFailed());
        successValue.addAndGet(status.getSuccess());
        skippedValue.addAndGet(status.getSkipped());
        cancelledValue.addAndGet(status.getCancelled());
    }

    @Override
    public long getTotal() {
        return totalValue.longValue();
    }

    @Override
    public long getMarked() {
        return markedValue.longValue();
    }

    @Override
    public long getFailed() {
        return failedValue.longValue();
    }

    @Override
    public long getSuccess() {
        return successValue.longValue();
    }

    @Override
    public long getSkipped() {
        return skippedValue.longValue();
    }

    @Override
    public long getCancelled() {
        return cancelledValue.longValue();
    }

}
