/*
 * Thread factory that names its threads "RWG-<pool>-<n>" and puts them in a new ThreadGroup of
 * their own. That group sits under the security manager's group when one is installed, and
 * otherwise under the caller's group. Every thread is forced to be non-daemon and to run at normal
 * priority. The counter starts at 1 and belongs to each factory, so two pools with the same name
 * repeat numbers.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final ThreadGroup threadGroup;
    private final AtomicInteger counter = new AtomicInteger(1);
    private final String prefix;

    NamedThreadFactory(final String poolName) {
        @SuppressWarnings("removal")
        final SecurityManager securityManager = System.getSecurityManager();
        // An empty pool name gives the prefix "RWG-" and threads "RWG-1", "RWG-2"; the name "gen"
        // gives "RWG-gen-1".
        this.prefix = "RWG-" + (poolName.isEmpty() ? "" : poolName + "-");
        final ThreadGroup groupToUse = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // The group name drops the prefix's trailing dash, so it becomes "RWG-gen" or "RWG".
        this.threadGroup = new ThreadGroup(groupToUse, prefix.substring(0, prefix.length() - 1));
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        @SuppressWarnings("removal")
        final Thread result = AccessController.doPrivileged((PrivilegedAction<Thread>) () -> {
            final Thread thread = new Thread(threadGroup, runnable, prefix + counter.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset explicitly.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        });
        return result;
    }

}
