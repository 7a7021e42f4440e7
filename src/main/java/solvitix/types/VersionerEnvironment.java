/*
 * Gives access to an OMEA context, its pools by name, a read-only flag and the session, typed
 * Object.
 */
package solvitix.types;

import torn.omea.framework.core.*;
import torn.omea.framework.core.std.*;

public interface VersionerEnvironment {
    OmeaContext context();

    SimplePool pool(String type);

    boolean isReadonly();

    Object getSession();
}
