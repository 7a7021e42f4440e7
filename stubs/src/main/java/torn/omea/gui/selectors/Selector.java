// Stand-in, torn: a pane with a selected object.
package torn.omea.gui.selectors;

import java.util.*;
import javax.swing.*;

public abstract class Selector {
    private final JComponent pane;
    private final List<SelectedObjectListener> listeners=new ArrayList<SelectedObjectListener>();
    private Object selected;

    public Selector(JComponent pane) {
        this.pane=pane;
    }

    public JComponent getPane() {
        return pane;
    }

    public Object getSelectedItem() {
        return selected;
    }

    public void addObjectSelectionListener(SelectedObjectListener listener) {
        listeners.add(listener);
    }

    protected void select(Object next) {
        Object previous=selected;
        if (Objects.equals(previous,next)) return;
        selected=next;
        for (SelectedObjectListener l : listeners) l.selectedObjectChanged(previous,next);
    }
}
