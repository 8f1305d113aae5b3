/*
 * The callback that BindingCommand.execute() runs for an event that carries no value.
 */
package unnamed;

/**
 * A command's action that takes no value (a click).
 */
public interface BindingAction {
    void call();
}
