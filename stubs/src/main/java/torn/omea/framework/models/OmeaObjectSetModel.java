// Stand-in, torn: a set model of one pool's objects.
package torn.omea.framework.models;

import torn.omea.framework.core.std.*;

public interface OmeaObjectSetModel {
    SimplePool getPool();
}
