// Stand-in, torn: Swing models and renderers of content slots.
package torn.omea.gui.swing;

import java.awt.*;
import java.util.*;
import javax.swing.*;
import javax.swing.tree.*;

import torn.omea.framework.models.*;
import torn.omea.gui.models.*;
import torn.omea.gui.models.lists.*;

public class SwingModels {
    private static Object value(ObjectContentModel content,String slot,Object object) {
        return ObjectFunctionModel.value(content.extractSlot(slot),object);
    }

    private static DefaultMutableTreeNode node(ObjectTreeModel tree,Object object) {
        DefaultMutableTreeNode node=new DefaultMutableTreeNode(object);
        for (Object child : tree.children(object)) node.add(node(tree,child));
        return node;
    }

    public static TreeModel createTree(ObjectTreeModel tree,DefaultContentModel<?> content) {
        DefaultTreeModel model=new DefaultTreeModel(node(tree,null));
        tree.addListener(() -> model.setRoot(node(tree,null)));
        content.listeners.add(o -> {
            for (Enumeration e=((DefaultMutableTreeNode)model.getRoot()).breadthFirstEnumeration();e.hasMoreElements();) {
                DefaultMutableTreeNode node=(DefaultMutableTreeNode)e.nextElement();
                if (o.equals(node.getUserObject())) model.nodeChanged(node);
            }
        });
        return model;
    }

    public static TreeCellRenderer createTreeRenderer(ObjectContentModel[] contents) {
        return new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree,Object value,boolean selected,boolean expanded,boolean leaf,int row,boolean focus) {
                super.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,focus);
                Object o=((DefaultMutableTreeNode)value).getUserObject();
                setText(String.valueOf(value(contents[0],"title",o)));
                setToolTipText((String)value(contents[0],"hint",o));
                Icon icon=(Icon)value(contents[0],"icon",o),flag=(Icon)value(contents[0],"flag",o);
                setIcon(flag==null||icon==null?icon:new Icon() {
                    public int getIconWidth() {
                        return icon.getIconWidth()+flag.getIconWidth();
                    }

                    public int getIconHeight() {
                        return Math.max(icon.getIconHeight(),flag.getIconHeight());
                    }

                    public void paintIcon(Component c,Graphics g,int x,int y) {
                        icon.paintIcon(c,g,x,y);
                        flag.paintIcon(c,g,x+icon.getIconWidth(),y);
                    }
                });
                return this;
            }
        };
    }

    public static ListModel createList(ObjectListModel list,ObjectContentModel content) {
        DefaultListModel model=new DefaultListModel();
        for (Object o : list.getObjects()) model.addElement(o);
        return model;
    }

    public static ListCellRenderer createListRenderer(ObjectContentModel[] contents) {
        return new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,Object value,int index,boolean selected,boolean focus) {
                super.getListCellRendererComponent(list,value,index,selected,focus);
                setText(value==null?" ":String.valueOf(value(contents[0],"title",value)));
                return this;
            }
        };
    }
}
