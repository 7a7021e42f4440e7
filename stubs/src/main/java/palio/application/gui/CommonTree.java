// Stand-in, palio: a tree that shows its renderer's tool tips.
package palio.application.gui;

import javax.swing.*;
import javax.swing.tree.*;

public class CommonTree extends JTree {
    public CommonTree(TreeModel model) {
        super(model);
        ToolTipManager.sharedInstance().registerComponent(this);
    }
}
