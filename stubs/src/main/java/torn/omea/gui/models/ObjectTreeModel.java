// Stand-in, torn: objects as a tree.
package torn.omea.gui.models;

import java.util.*;

public interface ObjectTreeModel {
    List children(Object parent);

    void addListener(Runnable listener);
}
