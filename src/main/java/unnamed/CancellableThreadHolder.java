/*
 * Lets an abort reach a waiting InterruptibleThread even if it comes before the thread registers:
 * both fields are volatile, and each method writes its own field before reading the other's.
 */
package unnamed;

@Deprecated
public class CancellableThreadHolder {

    private volatile boolean aborted;
    private volatile InterruptibleThread thread;

    public void abort() {
        this.aborted = true;
        InterruptibleThread thread = this.thread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void setWaitingThread(InterruptibleThread thread) {
        this.thread = thread;
        if (this.aborted) {
            thread.interrupt();
        }
    }
}
