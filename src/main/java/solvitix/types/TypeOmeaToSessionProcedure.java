/*
 * Base for actions tied to a version selector: the selected id's key goes to the static current
 * session, and a server failure becomes an error dialog titled by the subclass.
 */
package solvitix.types;

import java.awt.event.*;

import solvitix.project.*;

import palio.application.util.*;

import torn.gui.*;
import torn.omea.framework.core.std.*;
import torn.omea.framework.errors.*;
import torn.omea.gui.selectors.*;
import torn.util.*;

public class TypeOmeaToSessionProcedure {
    /**
     * Has the server create a full version file of the selected version.
     */
    public static abstract class AbstractVersioningAction extends ExtendedAction {
        private final Selector versionSelector;

        public AbstractVersioningAction(String name,Property description,Property menuItemIcon,Property smallIcon,Selector versionSelector) {
            super(name,description,menuItemIcon,smallIcon);
            this.versionSelector=versionSelector;
        }

        protected abstract String actionTitle();

        protected abstract String actionErrorTitle();

        public void actionPerformed(ActionEvent e) {
            Object version=versionSelector.getSelectedItem();
            // Does nothing when nothing is selected or the item is not a SimplePool id; the key is
            // cast to the Long that Session expects.
            if (version instanceof SimplePool.Id)
                try {
                    // Goes through Session.current, so it acts on the session made last.
                    Session.current.createVersionFile((Long)((SimplePool.Id)version).getKey());
                }
                catch (OmeaException e1) {
                    Messages.showErrorMessage(actionErrorTitle(),e1);
                }
        }
    }
}
