/*
 * Adapts a no-argument action to the one-argument form runOnUiThread takes. Any Exception it
 * throws is logged and printed instead of reaching the UI thread, while Errors still propagate.
 */
package app.util.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Runs the wrapped action, logging anything it throws
public final class RunOnUiAction extends Lambda implements Function1 {
    public final Function0 action;

    @Override
    public final Object invoke(Object o) {
        try {
            this.action.invoke();
        } catch (Exception e) {
            Logger.logError("runonui", e.toString());
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    public RunOnUiAction(Function0 action) {
        super(1);
        this.action = action;
    }
}
