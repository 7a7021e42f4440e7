// Stand-in, torn: attribute paths.
package torn.omea.framework.functions;

import torn.omea.framework.core.std.*;

public class OmeaFunctions {
    public static String[] attribute(SimplePool pool,String name) {
        return new String[]{name};
    }

    public static String[] pathToAttribute(SimplePool pool,String path) {
        return path.split("\\.");
    }
}
