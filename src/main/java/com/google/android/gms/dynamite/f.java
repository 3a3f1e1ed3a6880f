/*
 * A thread whose run() work is fixed by which constructor built it. The thread-group constructor
 * makes a thread named "GmsDynamite" that drops to the lowest priority and parks until
 * interrupted. The runnable constructor just runs the given task. The no-argument constructor
 * makes a daemon that loops on kotlin.collections.d.d() under the okio.c class lock and calls k()
 * on each node. It stops when the node equals okio.c.j.
 */
package com.google.android.gms.dynamite;

import android.os.Process;

public final class f extends Thread {

    // Selects what run() does: 0 = dynamite loader thread, 1 = plain runnable, 2 = Okio watchdog.
    public final int a;

    public f(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
        a = 0;
    }

    public f(Runnable runnable, String name) {
        super(runnable, name);
        a = 1;
    }

    public f() {
        super("Okio Watchdog");
        a = 2;
        setDaemon(true);
    }

    @Override
    public final void run() {
        okio.c node;

        switch (this.a) {
            case 0:
                // Priority 19 is Android's lowest thread priority, so the parked thread does not
                // compete for CPU.
                Process.setThreadPriority(19);
                // Parks the thread until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            // The wait() sits in an endless loop so that notify or spurious
                            // wakeups re-park it; only an interrupt leaves the loop.
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 2:
                while (true) {
                    while (true) {
                        try {
                            synchronized (okio.c.class) {
                                node = (kotlin.collections.d.d());
                                // Checking and clearing okio.c.j happen under the same class lock,
                                // so the thread ends only once for that node.
                                if (node == okio.c.j) {
                                    okio.c.j = null;
                                    return;
                                }
                            }
                            // A null node just restarts the loop.
                            if (node != null) {
                                node.k();
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            default:
                // Mode 1 relies on Thread.run() to call the Runnable passed to the constructor.
                super.run();
        }
    }

}
