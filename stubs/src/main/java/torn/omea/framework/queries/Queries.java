// Stand-in, torn: queries over one pool's objects.
package torn.omea.framework.queries;

import java.util.function.*;

import torn.omea.framework.core.*;
import torn.omea.framework.core.std.*;

public class Queries {
    public static class Query {
        public final SimplePool pool;
        public final Predicate<OmeaContext.Obj> test;

        Query(SimplePool pool,Predicate<OmeaContext.Obj> test) {
            this.pool=pool;
            this.test=test;
        }
    }

    public static Query all(SimplePool pool) {
        return new Query(pool,o -> true);
    }

    public static Query none(SimplePool pool) {
        return new Query(pool,o -> false);
    }

    public static Query refAccess(SimplePool pool,String attribute,OmeaObjectId id) {
        return new Query(pool,o -> id.equals(o.getAttribute(attribute)));
    }
}
