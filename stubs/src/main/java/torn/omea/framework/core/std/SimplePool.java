// Stand-in, torn: a named pool whose object ids are keys.
package torn.omea.framework.core.std;

import torn.omea.framework.core.*;

public class SimplePool {
    private final String id;

    public SimplePool(String id) {
        this.id=id;
    }

    public String getId() {
        return id;
    }

    public Id getObjectId(Object key) {
        return new Id(this,key);
    }

    public static class Id implements OmeaObjectId {
        public final SimplePool pool;
        private final Object key;

        Id(SimplePool pool,Object key) {
            this.pool=pool;
            this.key=key;
        }

        public Object getKey() {
            return key;
        }

        public boolean equals(Object o) {
            return o instanceof Id&&((Id)o).pool==pool&&((Id)o).key.equals(key);
        }

        public int hashCode() {
            return key.hashCode();
        }

        public String toString() {
            return pool.id+":"+key;
        }
    }
}
