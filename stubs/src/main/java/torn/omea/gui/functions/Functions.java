// Stand-in, torn: makes converters.
package torn.omea.gui.functions;

import torn.omea.framework.core.*;
import torn.omea.framework.models.*;

public class Functions {
    public static OmeaToObjectFunctionConverter converter(OmeaObjectSetModel items,OmeaContext context) {
        return new OmeaToObjectFunctionConverter(context);
    }
}
