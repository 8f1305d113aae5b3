/*
 * Checks how BindingCommand dispatches. A command built from a no-argument action runs on
 * execute(), and one built from a consumer runs on execute(value). A Kotlin Function0 behaves as
 * an action. The calls are recorded in order to show which callbacks fired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;

/** What a bound view's click and value callbacks reach. */
public class BindingCommandTest {

    @Test
    public void clickRunsTheActionAndValueGoesToTheConsumer() {
        List<String> calls = new ArrayList<>();
        BindingCommand<Boolean> click = new BindingCommand<>(() -> calls.add("click"));
        BindingCommand<Boolean> checked = new BindingCommand<>(value -> calls.add("checked " + value));
        // what a Kotlin screen's BindingCommand<Any>({ finish() }) becomes
        Function0<Unit> back = () -> {
            calls.add("back");
            // Function0 must return Unit, so the lambda returns Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        };
        BindingCommand<Object> kotlinClick = new BindingCommand<>(back);

        click.execute();
        checked.execute(true);
        kotlinClick.execute();
        // each command ignores the call meant for the other kind
        click.execute(false);
        checked.execute();

        // The two mismatched calls add nothing, so the list holds exactly the three matching calls
        // in the order they were made.
        assertEquals(List.of("click", "checked true", "back"), calls);
    }
}
