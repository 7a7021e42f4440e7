// Stand-in, torn: named slots of functions over objects.
package torn.omea.gui.models;

public interface ObjectContentModel {
    ObjectFunctionModel extractSlot(String slot);
}
