package solvitix.gui;

import javax.swing.*;

import palio.application.gui.*;

import torn.omea.gui.selectors.*;

public class MenuFactory {
    /**
     * The selector's pane under a bar of the title and two toolbars; the selection stays the selector's.
     */
    public static Selector appendSmallTopMenu(final Selector selector,String title,Object[] actions,Object[] rightActions) {
        // The title goes west, actions in the middle and rightActions east. The null south leaves
        // nothing under the pane.
        return new Selector(Swing.borderVertical(2,
            Swing.borderHorizontal(2,new JLabel(title),Swing.staticToolbar(actions),Swing.staticToolbar(rightActions)),
            selector.getPane(),
            null)) {
            public Object getSelectedItem() {
                return selector.getSelectedItem();
            }

            // Listeners go to the wrapped selector, so they fire on its selection changes.
            public void addObjectSelectionListener(SelectedObjectListener listener) {
                selector.addObjectSelectionListener(listener);
            }
        };
    }
}
