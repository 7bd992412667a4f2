/*
 * Runs a Callable through run() and exposes the outcome as a Future that other threads poll. The
 * volatile flags started and running track progress, and isDone is true once run has started and
 * finished. Any Throwable is caught, logged as a warning block and stored, and both get methods
 * rethrow it wrapped in an ExecutionException. cancel always returns false, and isCancelled always
 * returns false.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

final class helicopters<E> implements Runnable, Future<E> {

    private final Callable<E> task;
    private final ILogger logger;

    private volatile E result;
    private volatile Throwable error;

    private volatile boolean started = false;
    private volatile boolean running = false;

    public helicopters(final ILogger logger, final Callable<E> task) {
        this.logger = logger;
        this.task = task;
    }

    @Override
    public void run() {
        // A call made after the first has started returns at once without running the task again.
        if (started) {
            return;
        }
        // running is set before started, so isDone cannot see started true with running false
        // before the task has ended.
        running = true;
        started = true;
        try {
            result = task.call();
        } catch (Throwable e) {
            error = e;
            logger.log(LogTypeId.WARNING, "===================================================");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "Something went wrong while executing a sync task!");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, e);
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "===================================================");
        }
        running = false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return started && !running;
    }

    @Override
    public E get() throws InterruptedException, ExecutionException {
        // Polls every 20 ms with no limit, so it keeps waiting for as long as run has not
        // finished.
        while (!isDone()) {
            Thread.sleep(20L);
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    @Override
    public E get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout becomes a count of 1 ms sleeps. With 2 ms it checks, sleeps, checks, sleeps,
        // then throws on the third check if still not done, and a timeout of 0 throws on the first
        // check. Each sleep may last longer than 1 ms, so the real wait can exceed the timeout.
        long value = unit.toMillis(timeout);
        while (!isDone()) {
            if (value-- == 0) {
                throw new TimeoutException("Task wasn't done in time!");
            }
            Thread.sleep(1);
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

}
