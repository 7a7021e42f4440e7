// Stand-in, torn: transfers of a model to the server.
package torn.omea.gui.models;

public interface ObjectTransferModel {
}
