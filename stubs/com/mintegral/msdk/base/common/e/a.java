package com.mintegral.msdk.base.common.e;

/** Stand-in for the Mintegral SDK's task: a task loader runs a(), its work, and tells a b its state. */
public abstract class a {
    public abstract void a();

    public abstract void b();

    /** Told the task's state. */
    public interface b {
        void a(int state);
    }

    /** The task states. */
    public static class a_2 {
        public static final int e = 5; // done
    }
}
