// Stand-in, torn: objects in order.
package torn.omea.gui.models.lists;

import java.util.*;

public interface ObjectListModel {
    List getObjects();

    void addListener(Runnable listener);
}
