// Stand-in, torn: a tree's selected object.
package torn.omea.gui.selectors;

import javax.swing.*;
import javax.swing.tree.*;

import torn.omea.gui.models.*;

public class TreeSelector extends Selector {
    public TreeSelector(JTree tree,JComponent pane,ObjectTreeModel model,ObjectSetModel set) {
        super(pane);
        tree.addTreeSelectionListener(e -> {
            TreePath path=tree.getSelectionPath();
            select(path==null?null:((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject());
        });
    }
}
