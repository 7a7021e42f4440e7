// Stand-in, torn: listens to a selector.
package torn.omea.gui.selectors;

public interface SelectedObjectListener {
    void selectedObjectChanged(Object previous,Object next);
}
