// Stand-in, torn: a function whose results stay.
package torn.omea.gui.functions;

import torn.omea.gui.*;
import torn.omea.gui.models.*;

public abstract class StaticFunction<P,R> implements ObjectFunctionModel<P,R> {
    public StaticFunction(ObjectSpace parameters,ObjectSpace results) {
    }
}
