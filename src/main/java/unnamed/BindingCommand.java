/*
 * Holds at most one of two callbacks, chosen by whichever constructor ran, and a binding adapter
 * fires it through the matching execute overload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a bound view calls back: a click runs the action, a value (checked state, text) goes to
 * the consumer. A command built from one of the two ignores calls meant for the other.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * For Kotlin callers that pass a bare lambda: without it { ... } would fit both interfaces.
     */
    public BindingCommand(Function0<Unit> execute) {
        // The method reference adapts the Kotlin function to BindingAction and drops its Unit
        // result.
        this.execute = execute::invoke;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * A null parameter is passed to the consumer as is.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
