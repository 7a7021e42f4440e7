// Stand-in, torn: a function whose results change.
package torn.omea.gui.functions;

import java.util.*;
import java.util.function.*;

import torn.omea.gui.*;
import torn.omea.gui.models.*;

public abstract class DynamicFunction<P,R> implements ObjectFunctionModel<P,R> {
    public final List<Consumer<Object>> listeners=new ArrayList<Consumer<Object>>();

    public abstract ObjectSpace getParameterSpace();

    public abstract ObjectSpace getResultSpace();

    public void objectChanged(P object) {
        for (Consumer<Object> l : listeners) l.accept(object);
    }
}
