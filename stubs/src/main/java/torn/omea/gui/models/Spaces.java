// Stand-in, torn: object spaces of a pool or a Java class.
package torn.omea.gui.models;

import torn.omea.framework.core.std.*;
import torn.omea.gui.*;

public class Spaces {
    public static ObjectSpace omeaPool(SimplePool pool) {
        return new ObjectSpace();
    }

    public static ObjectSpace javaClass(Class type) {
        return new ObjectSpace();
    }
}
