/*
 * Runs tasks either on a shared cached thread pool or on the server's main thread through the
 * Bukkit scheduler, using a single INSTANCE and static shortcuts that forward to it. start creates
 * the pool, passing Regen to NamedThreadFactory, and records the plugin; stop shuts the pool down
 * and empties both containers. While no pool is held, every submit and scheduleSync call returns
 * unstretched.polyparasitism() instead of running anything. Pool tasks are wrapped so a thrown
 * error is logged as a warning instead of reaching the Future.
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
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public final class AsyncExecutor {
    
    public static final AsyncExecutor INSTANCE = new AsyncExecutor();
    
    private AsyncExecutor() {}
    
    /**
     * start fills both containers and stop empties both. Every other method checks whether the
     * executor is present.
     */
    private final Container<ExecutorService> executor = Container.of();
    private final Container<Plugin> plugin = Container.of();
    
    /**
     * Read once, when INSTANCE is built during class initialization.
     */
    private final ILogger logger = Realistic.loggerContainer.get();
    
    /**
     * Calling start again while a pool exists does nothing, so the stored plugin is not replaced
     * either.
     */
    public void start() {
        if (executor.isPresent()) {
            return;
        }
        plugin.replace(Realistic.getInstance());
        executor.replace(Executors.newCachedThreadPool(new NamedThreadFactory("Regen")));
    }
    
    public void stop() {
        if (executor.isEmpty()) {
            return;
        }
        ExecutorService service = executor.get();
        // Stops accepting new tasks, waits up to five seconds for running ones, then interrupts
        // what is left. An InterruptedException during the wait is swallowed, and the isTerminated
        // check still follows.
        service.shutdown();
        try {
            service.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {}
        if (!service.isTerminated()) {
            service.shutdownNow();
        }
        plugin.replace(null);
        executor.replace(null);
    }
    
    /**
     * The wrapper catches every Throwable, so the returned Future completes normally with null
     * even when the task failed; the failure shows only in the log.
     */
    public Future<?> submit(Runnable runnable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return executor.get().submit(() -> {
            try {
                runnable.run();
            } catch (Throwable thr) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, thr);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
        });
    }
    
    /**
     * The Future yields value whether or not the runnable threw.
     */
    public <E> Future<E> submit(Runnable runnable, E value) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return executor.get().submit(() -> {
            try {
                runnable.run();
            } catch (Throwable thr) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, thr);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
        }, value);
    }
    
    public <E> Future<E> submit(Supplier<E> supplier) {
        // The cast selects the Callable overload; the lambda on its own would also fit
        // submit(Runnable).
        return submit((Callable<E>) () -> supplier.get());
    }
    
    /**
     * On failure the error is logged and null becomes the result, so a null from get can mean
     * either a null result or a thrown error.
     */
    public <E> Future<E> submit(Callable<E> task) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return executor.get().submit(() -> {
            try {
                return task.call();
            } catch (Throwable thr) {
                logger.log(LogTypeId.WARNING, "===================================================");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "Something went wrong while executing a async task!");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, thr);
                logger.log(LogTypeId.WARNING, "");
                logger.log(LogTypeId.WARNING, "===================================================");
            }
            return null;
        });
    }
    
    /**
     * Delegates with a null value, so the Future's result is null once the runnable has run.
     */
    public Future<?> scheduleSync(Runnable runnable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return scheduleSync(runnable, null);
    }
    
    public <E> Future<E> scheduleSync(Runnable runnable, E value) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return scheduleTask(() -> {
            runnable.run();
            return value;
        });
    }
    
    public <E> Future<E> scheduleSync(Supplier<E> supplier) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return scheduleTask(() -> supplier.get());
    }
    
    public <E> Future<E> scheduleSync(Callable<E> callable) {
        if (executor.isEmpty()) {
            return unstretched.polyparasitism();
        }
        return scheduleTask(callable);
    }
    
    /**
     * The same helicopters object goes to runTask, which runs it on the main thread on a later
     * tick, and back to the caller as the Future. This relies on plugin being set, which start
     * ensures whenever the executor is present.
     */
    private <E> Future<E> scheduleTask(Callable<E> callable) {
        helicopters task = new helicopters<>(logger, callable);
        Bukkit.getScheduler().runTask(plugin.get(), task);
        return task;
    }
    
    /**
     * Static shortcuts forward to INSTANCE and share its started or stopped state.
     */
    public static Future<?> submitAsync(Runnable runnable) {
        return INSTANCE.submit(runnable);
    }
    
    public static <E> Future<E> submitAsync(Runnable runnable, E value) {
        return INSTANCE.submit(runnable, value);
    }
    
    public static <E> Future<E> submitAsync(Supplier<E> supplier) {
        return INSTANCE.submit(supplier);
    }
    
    public static <E> Future<E> submitAsync(Callable<E> callable) {
        return INSTANCE.submit(callable);
    }
    
    public static Future<?> runSync(Runnable runnable) {
        return INSTANCE.scheduleSync(runnable);
    }
    
    public static <E> Future<E> runSync(Runnable runnable, E value) {
        return INSTANCE.scheduleSync(runnable, value);
    }
    
    public static <E> Future<E> runSync(Supplier<E> supplier) {
        return INSTANCE.scheduleSync(supplier);
    }
    
    public static <E> Future<E> runSync(Callable<E> callable) {
        return INSTANCE.scheduleSync(callable);
    }
    
    public static boolean isMainThread() {
        return Bukkit.isPrimaryThread();
    }
    
    /**
     * Never blocks. An unfinished future gives null, and so do an interruption and an
     * ExecutionException. A cancelled future counts as done, and the CancellationException thrown
     * by get is not caught here.
     */
    public static <E> E getIfDone(Future<E> future) {
        try {
            return future.isDone() ? future.get() : null;
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }
    
}
