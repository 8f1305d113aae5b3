/*
 * The callback that BindingCommand.execute(T) runs, receiving the view's value.
 */
package unnamed;

/**
 * A command's action that takes the value the view hands over (a checked state, a text).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
