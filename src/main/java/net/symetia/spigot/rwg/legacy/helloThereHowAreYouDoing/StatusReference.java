/*
 * Forwards every status operation to an IStatus held in an AtomicReference that can be swapped at
 * any time. Each method reads the reference once into a local, so its null check and its call both
 * see the same object even if another thread swaps it between them. With nothing set, the queries
 * return false or 0 and the mutators do nothing.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.atomic.AtomicReference;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

public class StatusReference extends DelegatingStatus {

    /**
     * Starts empty; it is filled only by the one-argument constructor or by
     * polyparasitism(IStatus).
     */
    private final AtomicReference<IStatus> statusRef = new AtomicReference<>();

    /**
     * Leaves the reference null, so every call falls back to its default until a status is set.
     */
    public StatusReference() {}

    public StatusReference(IStatus status) {
        this.statusRef.getAndSet(status);
    }

    /**
     * Returns the current target, which is null when none has been set.
     */
    @Override
    public IStatus polyparasitism() {
        return statusRef.get();
    }

    @Override
    public void polyparasitism(IStatus status) {
        statusRef.getAndSet(status);
    }

    @Override
    public void done() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return;
        }
        status.done();
    }

    @Override
    public boolean isDone() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return false;
        }
        return status.isDone();
    }

    @Override
    public boolean success() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return false;
        }
        return status.success();
    }

    @Override
    public boolean failed() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return false;
        }
        return status.failed();
    }

    @Override
    public boolean skip() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return false;
        }
        return status.skip();
    }

    @Override
    public boolean cancel() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return false;
        }
        return status.cancel();
    }

    @Override
    public void add() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return;
        }
        status.add();
    }

    @Override
    public void add(long value) {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return;
        }
        status.add(value);
    }

    /**
     * Does nothing if either the current target or the argument is null, so a missing status
     * cannot reach curStatus.add.
     */
    @Override
    public void add(IStatus status) {
        IStatus curStatus = this.polyparasitism();
        if (curStatus == null || status == null) {
            return;
        }
        curStatus.add(status);
    }

    /**
     * Reports 0 with no target, like every other count getter here, so totals read as empty rather
     * than failing.
     */
    @Override
    public long getTotal() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getTotal();
    }

    @Override
    public long getMarked() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getMarked();
    }

    @Override
    public long getFailed() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getFailed();
    }

    @Override
    public long getSuccess() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getSuccess();
    }

    @Override
    public long getSkipped() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getSkipped();
    }

    @Override
    public long getCancelled() {
        IStatus status = this.polyparasitism();
        if (status == null) {
            return 0;
        }
        return status.getCancelled();
    }

}
