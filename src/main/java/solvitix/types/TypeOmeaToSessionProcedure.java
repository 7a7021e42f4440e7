package solvitix.types;

import java.awt.event.ActionEvent;

import solvitix.project.Session;

import palio.application.util.Messages;

import torn.gui.ExtendedAction;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.gui.selectors.Selector;
import torn.util.Property;

public class TypeOmeaToSessionProcedure {
    /**
     * Has the server create a full version file of the selected version.
     */
    public static abstract class AbstractVersioningAction extends ExtendedAction {
        private final Selector versionSelector;

        public AbstractVersioningAction(String name,Property a,Property b,Property c,Selector versionSelector) {
            super(name,a,b,c);
            this.versionSelector=versionSelector;
        }

        protected abstract String actionTitle();

        protected abstract String actionErrorTitle();

        public void actionPerformed(ActionEvent e) {
            Object version=versionSelector.getSelectedItem();
            if (version instanceof SimplePool.Id)
                try {
                    Session.current.createVersionFile((Long)((SimplePool.Id)version).getKey());
                }
                catch (OmeaException e1) {
                    Messages.showErrorMessage(actionErrorTitle(),e1);
                }
        }
    }
}
