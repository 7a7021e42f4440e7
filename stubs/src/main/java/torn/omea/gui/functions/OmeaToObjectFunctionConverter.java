// Stand-in, torn: attribute functions.
package torn.omea.gui.functions;

import torn.omea.framework.core.*;
import torn.omea.framework.errors.*;
import torn.omea.gui.models.*;

public class OmeaToObjectFunctionConverter {
    private final OmeaContext context;

    OmeaToObjectFunctionConverter(OmeaContext context) {
        this.context=context;
    }

    public ObjectFunctionModel attribute(String name) {
        return convert(new String[]{name});
    }

    public ObjectFunctionModel reference(String name) {
        return attribute(name);
    }

    public ObjectFunctionModel<OmeaObjectId,Object> convert(String[] path) {
        return object -> {
            Object value=object;
            try {
                for (String a : path) if (value!=null) value=context.get((OmeaObjectId)value).getAttribute(a);
            }
            catch (OmeaException e) {
                throw new TemporaryUnavailableException();
            }
            return value;
        };
    }
}
