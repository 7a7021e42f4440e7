// Stand-in, palio: the common actions.
package palio.application.util;

import java.awt.event.*;
import javax.swing.*;

import palio.application.gui.*;
import torn.gui.*;
import torn.omea.gui.models.*;
import torn.omea.gui.selectors.*;
import torn.util.*;

public class ActionBuilder {
    public static Action action_create_frame(Selector selector,Function factory,ActionLocale names) {
        return new ExtendedAction(names.creation()) {
            public void actionPerformed(ActionEvent e) {
                ((StandardFormFrame)factory.invoke()).showFrame();
            }
        };
    }

    public static Action action_delete(Selector selector,Function delete,ActionLocale names) {
        Action action=new ExtendedAction(names.deletion()) {
            public void actionPerformed(ActionEvent e) {
                delete.invoke(selector.getSelectedItem());
            }
        };
        enableWhenItemSelected(selector,action);
        return action;
    }

    public static Action defaultRefreshAction(ObjectSetModel set) {
        return new ExtendedAction(CommonsLanguage.getText("generics.refresh")) {
            public void actionPerformed(ActionEvent e) {
                set.refresh();
            }
        };
    }

    public static void enableWhenItemSelected(Selector selector,Action action) {
        action.setEnabled(selector.getSelectedItem()!=null);
        selector.addObjectSelectionListener((previous,next) -> action.setEnabled(next!=null));
    }
}
