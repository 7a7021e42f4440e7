// Stand-in, torn: no transfers to join.
package torn.omea.framework.models;

import torn.omea.gui.models.*;

public class OmeaModels {
    public static ObjectTransferModel compoundTransferModels(Object... models) {
        return new ObjectTransferModel() {
        };
    }
}
