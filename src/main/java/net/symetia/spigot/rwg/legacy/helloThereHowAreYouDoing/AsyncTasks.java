/*
 * Runs work on a shared cached thread pool or on the Bukkit main thread, and hands back a Future
 * for each task. The singleton INSTANCE holds the pool and the plugin; start() sets both and
 * stop() clears both. Every execute method checks for the pool first, and before start or after
 * stop returns unstretched.polyparasitism() instead of scheduling. Asynchronous tasks are wrapped
 * so that any Throwable is logged as a warning rather than escaping, and the static async and sync
 * helpers forward to INSTANCE. getResult and awaitResult read a Future's value and turn failures
 * into null.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.util.java.wait.Awaiter;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AsyncTasks {

    private AsyncTasks() {}

    public static final AsyncTasks INSTANCE = new AsyncTasks();

    // Empty until start(); whether it is present is the flag that every execute method tests.
    private final Container<ExecutorService> executor = Container.of();
    // Set together with the executor, so a present executor means runSync has a plugin to schedule
    // with.
    private final Container<Plugin> plugin = Container.of();
    // Taken once from Realistic.loggerContainer when the class first loads, because INSTANCE is
    // built during static initialisation.
    private final ILogger logger = Realistic.loggerContainer.get();

    // A second call while the pool is running changes nothing.
    public void start() {
        if (executor.isPresent()) {
            return;
        }
        plugin.replace(Realistic.getInstance());
        executor.replace(Executors.newCachedThreadPool(new NamedThreadFactory("")));
    }

    public void stop() {
        if (executor.isEmpty()) {
            return;
        }
        ExecutorService service = executor.get();
        service.shutdown();
        try {
            // Waits up to ten seconds for running tasks to finish. An interrupt here is swallowed,
            // and control falls through to the termination check below.
            service.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        // Tasks still running after the wait are interrupted through shutdownNow before both
        // fields are cleared.
        if (!service.isTerminated()) {
            service.shutdownNow();
        }
        plugin.replace(null);
        executor.replace(null);
    }

    public Future<?> executeAsync(Runnable runnable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        // The wrapper catches every Throwable, so the returned Future completes normally even when
        // the runnable fails; the failure shows up only in the log.
        return executor.get().submit(() -> {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, throwable);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
        });
    }

    public <E> Future<E> executeAsync(Runnable runnable, E returnAtEnd) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        // Because the exception is logged and swallowed, a failed runnable still makes the Future
        // yield returnAtEnd.
        return executor.get().submit(() -> {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, throwable);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
        }, returnAtEnd);
    }

    public <E> Future<E> executeAsync(Supplier<E> runnable) {
        // The cast selects the Callable overload, so a Supplier gets the same logging and the same
        // null result on failure.
        return executeAsync((Callable<E>) runnable::get);
    }

    public <E> Future<E> executeAsync(Callable<E> runnable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        // If the callable throws, the warning is logged and the Future's value becomes null
        // instead of an ExecutionException.
        return executor.get().submit(() -> {
            try {
                return runnable.call();
            } catch (Throwable throwable) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, throwable);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
            return null;
        });
    }

    public Future<?> executeSync(Runnable runnable) {
        // Sync work does not use the pool, but a present pool also guarantees that plugin is set
        // for runSync.
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return executeSync(runnable, null);
    }

    public <E> Future<E> executeSync(Runnable runnable, E returnAtEnd) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        // No catch is added on this path; any exception from the runnable reaches helicopters,
        // which runSync builds with the logger.
        return runSync(() -> {
            runnable.run();
            return returnAtEnd;
        });
    }

    public <E> Future<E> executeSync(Supplier<E> runnable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return runSync(runnable::get);
    }

    public <E> Future<E> executeSync(Callable<E> callable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return runSync(callable);
    }

    private <E> Future<E> runSync(Callable<E> callable) {
        // helicopters serves both as the Runnable handed to the scheduler and as the Future
        // returned, so the caller's Future tracks the main-thread run.
        helicopters<E> bukkitFuture = new helicopters<>(logger, callable);
        // runTask queues the work for the server's main thread on the next tick, so the Future is
        // not yet done when this method returns.
        Bukkit.getScheduler().runTask(plugin.get(), bukkitFuture);
        return bukkitFuture;
    }

    public static Future<?> async(Runnable runnable) {
        return INSTANCE.executeAsync(runnable);
    }

    public static <E> Future<E> async(Runnable runnable, E returnAtEnd) {
        return INSTANCE.executeAsync(runnable, returnAtEnd);
    }

    public static <E> Future<E> async(Supplier<E> runnable) {
        return INSTANCE.executeAsync(runnable);
    }

    public static <E> Future<E> async(Callable<E> callable) {
        return INSTANCE.executeAsync(callable);
    }

    public static Future<?> sync(Runnable runnable) {
        return INSTANCE.executeSync(runnable);
    }

    public static <E> Future<E> sync(Runnable runnable, E returnAtEnd) {
        return INSTANCE.executeSync(runnable, returnAtEnd);
    }

    public static <E> Future<E> sync(Supplier<E> runnable) {
        return INSTANCE.executeSync(runnable);
    }

    public static <E> Future<E> sync(Callable<E> callable) {
        return INSTANCE.executeSync(callable);
    }

    public static boolean isMainThread() {
        return Bukkit.isPrimaryThread();
    }

    // Never blocks. A Future that is not done yet yields null, just like one that failed, so a
    // caller cannot tell the two apart from the result.
    public static <E> E getResult(Future<E> future) {
        try {
            return future.isDone() ? future.get() : null;
        } catch (InterruptedException | ExecutionException e) {
            ILogger logger = INSTANCE.logger;
            // Failures are logged only when the logger's extended info is on; otherwise they
            // quietly become null.
            if (!logger.getState().extendedInfo()) {
                return null;
            }
            logger.log(LogTypeId.WARNING, "===================================================");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "Something went wrong while getting the result of");
            logger.log(LogTypeId.WARNING, "a future task!");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, e);
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "===================================================");
        }
        return null;
    }

    // Awaiter is given 10 first. future.get() then blocks until the task has finished, and a
    // failed or interrupted wait returns null.
    public static <E> E awaitResult(Future<E> future) {
        Awaiter.of(future).await(10);
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            ILogger logger = INSTANCE.logger;
            if (!logger.getState().extendedInfo()) {
                return null;
            }
            logger.log(LogTypeId.WARNING, "===================================================");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "Something went wrong while waiting for future task!");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, e);
            logger.log(LogTypeId.WARNING, "");
            logger.log(LogTypeId.WARNING, "===================================================");
        }
        return null;
    }

}
