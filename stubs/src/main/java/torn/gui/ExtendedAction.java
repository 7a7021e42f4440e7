// Stand-in, torn: an action whose properties are action values.
package torn.gui;

import javax.swing.*;

import torn.util.*;

public abstract class ExtendedAction extends AbstractAction {
    public ExtendedAction(String name,Property... properties) {
        super(name);
        for (Property p : properties) putValue(p.name,p.value);
    }
}
