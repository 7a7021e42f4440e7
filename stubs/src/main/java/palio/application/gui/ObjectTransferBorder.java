// Stand-in, palio: a pane around a component.
package palio.application.gui;

import java.awt.*;
import javax.swing.*;

import torn.omea.gui.models.*;

public class ObjectTransferBorder extends JPanel {
    public ObjectTransferBorder(Component component,ObjectTransferModel transfers) {
        super(new BorderLayout());
        add(component);
    }
}
