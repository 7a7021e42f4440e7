// Stand-in, torn: the objects a query selects.
package torn.omea.gui.models;

import java.util.*;

import torn.omea.framework.core.*;
import torn.omea.framework.core.std.*;
import torn.omea.framework.models.*;
import torn.omea.framework.queries.*;

public class SimpleSetModel extends ObjectSetModel implements OmeaObjectSetModel {
    private final OmeaContext context;
    private Queries.Query query;
    private List objects;

    public SimpleSetModel(OmeaContext context,Queries.Query query) {
        this.context=context;
        setFilter(query);
    }

    public List getObjects() {
        return objects;
    }

    public SimplePool getPool() {
        return query.pool;
    }

    public void setFilter(Queries.Query query) {
        this.query=query;
        refresh();
    }

    public void setEmptyFilter() {
        setFilter(Queries.none(query.pool));
    }

    public void refresh() {
        objects=context.select(query);
        changed();
    }
}
