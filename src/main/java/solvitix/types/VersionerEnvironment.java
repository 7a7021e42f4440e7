package solvitix.types;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.std.SimplePool;

public interface VersionerEnvironment {
    OmeaContext context();

    SimplePool pool(String type);

    boolean isReadonly();

    Object getSession();
}
