// Stand-in, torn: a set of objects with load listeners.
package torn.omea.gui.models;

import java.util.*;

public abstract class ObjectSetModel {
    private final List<Runnable> listeners=new ArrayList<Runnable>();

    public abstract List getObjects();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    protected void changed() {
        for (Runnable l : listeners) l.run();
    }

    public void refresh() {
        changed();
    }

    public static List sorted(List objects,ObjectFunctionModel slot,Comparator comparator) {
        List list=new ArrayList(objects);
        Collections.sort(list,(a,b) -> comparator.compare(ObjectFunctionModel.value(slot,a),ObjectFunctionModel.value(slot,b)));
        return list;
    }
}
