// Stand-in, palio: error dialogs that do not block.
package palio.application.util;

import java.awt.*;
import javax.swing.*;

import torn.omea.gui.models.*;

public class Messages {
    public static void showErrorMessage(String title,Exception e) {
        JDialog d=new JOptionPane(e.getMessage(),JOptionPane.ERROR_MESSAGE).createDialog(CommonsLanguage.getText(title==null?"generics.error":title));
        d.setModal(false);
        d.setVisible(true);
    }

    public static void showErrorMessage(Exception e) {
        showErrorMessage(null,e);
    }

    public static void showTransferErrors(Component c,ObjectTransferModel transfers) {
    }
}
