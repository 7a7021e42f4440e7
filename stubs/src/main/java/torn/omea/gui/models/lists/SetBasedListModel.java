// Stand-in, torn: a set sorted by a slot.
package torn.omea.gui.models.lists;

import java.util.*;

import torn.omea.gui.models.*;

public class SetBasedListModel extends ObjectSetModel implements ObjectListModel {
    private List objects;

    public SetBasedListModel(ObjectSetModel set,ObjectFunctionModel slot,Comparator comparator) {
        Runnable load=() -> {
            objects=sorted(set.getObjects(),slot,comparator);
            changed();
        };
        load.run();
        set.addListener(load);
    }

    public List getObjects() {
        return objects;
    }
}
