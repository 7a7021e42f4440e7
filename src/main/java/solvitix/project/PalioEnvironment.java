/*
 * Gives client code one session's OMEA context, its pools by type name and the read-only flag, and
 * builds set models that query every object of a pool. Session builds it and passes itself, so
 * getSession leads back to the server calls.
 */
package solvitix.project;

import javax.swing.*;

import solvitix.types.*;

import torn.omea.framework.core.*;
import torn.omea.framework.core.std.*;
import torn.omea.framework.models.*;
import torn.omea.framework.queries.*;
import torn.omea.gui.models.*;
import torn.util.*;

public class PalioEnvironment implements VersionerEnvironment {
    // A patch with no endDate is open: the icons follow the keys of IsNullFeature(endDate).
    public static final Icon[] icon_types={ResourceManager.getIcon("small/patch-closed.gif"),ResourceManager.getIcon("small/patch-open.gif")};
    /**
     * Must stay in step with icon_types by index; PatchesTest expects icon_types[0] on the first
     * top-level patch and icon_types[1] on the second.
     */
    public static final Object[] icon_key={Boolean.FALSE,Boolean.TRUE};

    private final Session session;
    private final OmeaContext context;
    private final boolean readonly;

    PalioEnvironment(Session session,OmeaContext context,boolean readonly) {
        this.session=session;
        this.context=context;
        this.readonly=readonly;
    }

    public OmeaContext context() {
        return context;
    }

    public SimplePool pool(String type) {
        return context.pool(type);
    }

    /**
     * Every object of the pool, loaded now and on refresh.
     */
    public OmeaObjectSetModel all(String type) {
        // Each call makes a new model, so a caller that shares one set between views keeps the one
        // it gets.
        return new SimpleSetModel(context,Queries.all(pool(type)));
    }

    public boolean isReadonly() {
        return readonly;
    }

    /**
     * Narrows the interface's Object return type to Session.
     */
    public Session getSession() {
        return session;
    }
}
