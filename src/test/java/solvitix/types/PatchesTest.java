/*
 * Drives the patches tree in Swing against the server UiTest loads from stubs/data.txt. It builds
 * the selector's pane, finds its JTree and walks nodes by child indexes to check nesting, icons,
 * the create dialog's validation, and the close and active-patch actions. Helpers select a node by
 * path, read an object's attributes straight from the context, and render a node to read its icon.
 */
package solvitix.types;

import static org.junit.Assert.*;

import javax.swing.*;
import javax.swing.tree.*;

import org.junit.Test;

import palio.application.gui.StandardFormFrame;
import solvitix.project.PalioEnvironment;
import torn.omea.framework.core.OmeaObjectId;

public class PatchesTest extends UiTest {
    JTree tree;

    void create() {
        pane=new Patches(session).createSelector().getPane();
        // The first JTree found under the pane; the tests assume it is the patches tree.
        tree=find(pane,JTree.class,null);
    }

    /**
     * node() with no indexes is the root; node(1,0) is the first child of the second top-level
     * node.
     */
    DefaultMutableTreeNode node(int... path) {
        DefaultMutableTreeNode n=(DefaultMutableTreeNode)tree.getModel().getRoot();
        for (int i : path) n=(DefaultMutableTreeNode)n.getChildAt(i);
        return n;
    }

    /**
     * Selecting in the tree is what enables or disables the actions; returns the node's object.
     */
    Object select(int... path) {
        tree.setSelectionPath(new TreePath(node(path).getPath()));
        return node(path).getUserObject();
    }

    OmeaObjectId id(long key) {
        return session.palio().pool("patches").getObjectId(key);
    }

    Object attribute(long key,String name) throws Exception {
        return session.palio().context().get(id(key)).getAttribute(name);
    }

    Icon icon(int... path) {
        // Renders the node as an unselected, unfocused leaf and reads the icon of the JLabel the
        // renderer returns.
        return ((JLabel)tree.getCellRenderer().getTreeCellRendererComponent(tree,node(path),false,false,true,0,false)).getIcon();
    }

    /**
     * Fills the form and presses OK on the event thread, then reports whether the dialog still
     * shows: true means OK did not close it. A description of n zero chars has length n.
     */
    static boolean stays(StandardFormFrame frame,String name,int descriptionLength) throws Exception {
        edt(() -> {
            frame.getForm().setField("name",name);
            frame.getForm().setField("description",new String(new char[descriptionLength]));
            frame.ok();
        });
        return frame.isVisible();
    }

    @Test
    public void treeNestsSortsShowsStateAndReloadsOnRefresh() throws Exception {
        create();
        // Patch 3 is the first top-level node and patch 2 sits under the second, so the tree nests
        // by parent.
        assertEquals(id(3),node(0).getUserObject());
        assertEquals(id(2),node(1,0).getUserObject());
        assertSame(PalioEnvironment.icon_types[0],icon(0));
        assertSame(PalioEnvironment.icon_types[1],icon(1));
        // The tree is not told of a patch opened through the session: it still shows 3 top-level
        // nodes until refresh, after which the new patch, key 5, comes first.
        session.openPatch(null,"Alpha",null);
        assertEquals(3,node().getChildCount());
        action("generics.refresh").actionPerformed(null);
        assertEquals(id(5),node(0).getUserObject());
    }

    @Test
    public void newPatchValidatesAndOpensUnderPresetParent() throws Exception {
        create();
        // With nothing selected the parent field starts empty, and OK with name Top creates
        // top-level patch 5.
        StandardFormFrame frame=open(action("patches.create"),Patches.CreatePatchFrame.class);
        assertNull(frame.getForm().getField("parent"));
        assertFalse(stays(frame,"Top",0));
        assertNull(attribute(5,"parent"));
        // Selecting patch 1 presets it as parent in the next dialog.
        select(1);
        frame=open(action("patches.create"),Patches.CreatePatchFrame.class);
        assertEquals(id(1),frame.getForm().getField("parent"));
        // Limits traced here: an empty name, a 101-character name and a 4001-character description
        // keep the dialog open, while a 4000-character description is accepted and creates patch 6
        // under patch 1.
        assertTrue(stays(frame,"",0));
        assertTrue(stays(frame,new String(new char[101]),0));
        assertTrue(stays(frame,"Tax",4001));
        assertFalse(stays(frame,"Tax",4000));
        assertEquals(id(1),attribute(6,"parent"));
    }

    @Test
    public void closeEndsPatchAndDisablesItsActions() throws Exception {
        create();
        Action close=action("patches.close"),activate=action("patches.set-active");
        // Both actions are off on the first top-level node and on for the third, which is patch 4.
        select(0);
        assertFalse(close.isEnabled()||activate.isEnabled());
        select(2);
        assertTrue(close.isEnabled()&&activate.isEnabled());
        close.actionPerformed(null);
        assertNotNull(attribute(4,"endDate"));
        // Selecting away and back makes the selector check the now-closed patch again.
        select(1);
        select(2);
        assertFalse(close.isEnabled()||activate.isEnabled());
    }

    @Test
    public void setAndClearActiveMoveTheFlag() throws Exception {
        create();
        select(1);
        // Activating patch 1 sets the current patch and widens its icon from 16 to 32 pixels.
        action("patches.set-active").actionPerformed(null);
        assertEquals((Long)1L,session.getCurrentPatch());
        assertEquals(32,icon(1).getIconWidth());
        // The wide icon survives rebuilding the selector.
        create();
        assertEquals(32,icon(1).getIconWidth());
        // Called directly with nothing selected; it clears the current patch to null and the icon
        // returns to 16 pixels.
        action("patches.set-inactive").actionPerformed(null);
        assertNull(session.getCurrentPatch());
        assertEquals(16,icon(1).getIconWidth());
    }

    @Test
    public void setActiveOnRemovedPatchShowsErrorAndKeepsFlag() throws Exception {
        create();
        select(1);
        action("patches.set-active").actionPerformed(null);
        select(2);
        // Removing patch 4 from the context makes the server's lookup fail inside set-active.
        session.palio().context().remove(id(4));
        action("patches.set-active").actionPerformed(null);
        assertTrue(error("generics.error"));
        // The failed call leaves patch 1 current, with its 32-pixel icon.
        assertEquals((Long)1L,session.getCurrentPatch());
        assertEquals(32,icon(1).getIconWidth());
    }
}
