// Stand-in, torn: every pool's objects, in memory.
package torn.omea.framework.core;

import java.util.*;
import java.util.concurrent.*;

import torn.omea.framework.core.std.*;
import torn.omea.framework.errors.*;
import torn.omea.framework.queries.*;

public class OmeaContext {
    public static class Obj extends HashMap<String,Object> {
        public Object getAttribute(String name) {
            return get(name);
        }
    }

    private final Map<String,SimplePool> pools=new ConcurrentHashMap<String,SimplePool>();
    private final Map<OmeaObjectId,Obj> objects=new ConcurrentHashMap<OmeaObjectId,Obj>();

    public SimplePool pool(String name) {
        return pools.computeIfAbsent(name,SimplePool::new);
    }

    public Obj get(OmeaObjectId id) throws OmeaException {
        Obj o=objects.get(id);
        if (o==null) throw new OmeaException("no object "+id);
        return o;
    }

    public void put(OmeaObjectId id,Obj o) {
        objects.put(id,o);
    }

    public void remove(OmeaObjectId id) throws OmeaException {
        if (objects.remove(id)==null) throw new OmeaException("no object "+id);
    }

    public List<OmeaObjectId> select(Queries.Query query) {
        List<OmeaObjectId> ids=new ArrayList<OmeaObjectId>();
        for (Map.Entry<OmeaObjectId,Obj> e : objects.entrySet())
            if (((SimplePool.Id)e.getKey()).pool==query.pool&&query.test.test(e.getValue())) ids.add(e.getKey());
        return ids;
    }
}
