/*
 * Holds the state array of an around-advice closure and links itself to the ClosureJoinPoint kept
 * in that array's last slot, while subclasses supply run. With the no-argument constructor state
 * stays null, so linking throws a NullPointerException until state is assigned.
 */
package unnamed;

public abstract class JoinPointClosure {

    protected Object[] state;
    protected Object[] preInitializationState;

    protected int flags = 1048576;

    public JoinPointClosure(Object[] state) {
        this.state = state;
    }

    public abstract Object run(Object[] args) throws Throwable;

    public int getFlags() {
        return flags;
    }

    public Object[] getPreInitializationState() {
        return preInitializationState;
    }

    public Object[] getState() {
        return state;
    }

    // The join point is carried as the last element of the state array.
    public ClosureJoinPoint linkClosureAndJoinPoint() {
        ClosureJoinPoint jp = (ClosureJoinPoint) state[state.length - 1];
        jp.set$AroundClosure(this);
        return jp;
    }

    /**
     * Links like the no-argument form but also replaces flags, which getFlags then returns.
     */
    public ClosureJoinPoint linkClosureAndJoinPoint(int flags) {
        ClosureJoinPoint jp = (ClosureJoinPoint) state[state.length - 1];
        jp.set$AroundClosure(this);
        this.flags = flags;
        return jp;
    }

    public JoinPointClosure() {
    }
}
