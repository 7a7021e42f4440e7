// Stand-in, torn: a set as a tree.
package torn.omea.gui.models;

import java.util.*;

public class SetBasedTreeModel implements ObjectTreeModel {
    private final ObjectSetModel set;
    private final ObjectFunctionModel parent,sort;
    private final Comparator comparator;

    public SetBasedTreeModel(ObjectSetModel set,ObjectFunctionModel parent,ObjectFunctionModel sort,Comparator comparator) {
        this.set=set;
        this.parent=parent;
        this.sort=sort;
        this.comparator=comparator;
    }

    public List children(Object of) {
        List list=new ArrayList();
        for (Object o : set.getObjects()) if (Objects.equals(of,ObjectFunctionModel.value(parent,o))) list.add(o);
        return ObjectSetModel.sorted(list,sort,comparator);
    }

    public void addListener(Runnable listener) {
        set.addListener(listener);
    }
}
