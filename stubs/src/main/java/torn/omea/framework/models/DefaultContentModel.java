// Stand-in, torn: named slots of functions over objects.
package torn.omea.framework.models;

import java.util.*;
import java.util.function.*;

import torn.omea.gui.*;
import torn.omea.gui.functions.*;
import torn.omea.gui.models.*;

public class DefaultContentModel<T> implements ObjectContentModel {
    private final Map<String,ObjectFunctionModel> slots=new HashMap<String,ObjectFunctionModel>();
    public final List<Consumer<Object>> listeners=new ArrayList<Consumer<Object>>();

    public DefaultContentModel(ObjectSpace space) {
    }

    public void add(String slot,ObjectFunctionModel function) {
        slots.put(slot,function);
        if (function instanceof DynamicFunction) ((DynamicFunction<?,?>)function).listeners.add(o -> {
            for (Consumer<Object> l : listeners) l.accept(o);
        });
    }

    public ObjectFunctionModel extractSlot(String slot) {
        return slots.get(slot);
    }
}
