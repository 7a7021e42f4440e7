/*
 * Base of the Swing tests: each test gets a fresh server loaded from stubs/data.txt and a writable
 * session, and every window is disposed afterwards. Helpers find components and actions by type
 * and text, wait for windows that actions open, and run code on the event thread. Subclasses set
 * pane before calling action.
 */
package solvitix.types;

import java.awt.*;

import javax.swing.*;

import org.junit.After;
import org.junit.Before;

import server.Server;
import solvitix.project.Session;
import solvitix.util.Language;

public abstract class UiTest {
    Server server;
    Session session;
    JComponent pane;

    @Before
    public void start() throws Exception {
        server=new Server("stubs/data.txt");
        // Building the session also makes it Session.current, which the add action uses.
        session=new Session(server,false);
    }

    @After
    public void closeWindows() throws Exception {
        // Disposes on the event thread so dialogs left open do not reach the next test.
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    // The first component of the type below c, or the action of a button; with the text if one is given.
    static <T> T find(Container c,Class<T> type,String text) {
        for (Component k : c.getComponents()) {
            // For Action, buttons are matched through the action they carry, so toolbar actions
            // are found by their names.
            Object o=type==Action.class&&k instanceof JButton?((JButton)k).getAction():k;
            // Actions compare their NAME value and anything else is cast to AbstractButton for
            // getText, so a text search expects a button or an action.
            if (type.isInstance(o)&&(text==null||text.equals(o instanceof Action?((Action)o).getValue(Action.NAME):((AbstractButton)o).getText()))) return type.cast(o);
            // Depth first: a component's descendants are searched before its later siblings.
            T found=k instanceof Container?find((Container)k,type,text):null;
            if (found!=null) return found;
        }
        return null;
    }

    Action action(String key) {
        // Gives null when no button carries an action with that text, which the read-only test
        // relies on.
        return find(pane,Action.class,Language.getText(key));
    }

    static <T extends Window> T visible(Class<T> type) {
        for (Window w : Window.getWindows()) if (type.isInstance(w)&&w.isVisible()) return type.cast(w);
        return null;
    }

    static boolean error(String key) {
        // Checks only the first visible dialog that Window.getWindows returns.
        Dialog d=visible(Dialog.class);
        return d!=null&&Language.getText(key).equals(d.getTitle());
    }

    // Runs a modal dialog's action on the event thread and returns the dialog once it shows.
    static <T extends Window> T open(Action action,Class<T> type) throws Exception {
        // invokeLater, not invokeAndWait, because a modal dialog would block the caller until
        // closed.
        SwingUtilities.invokeLater(() -> action.actionPerformed(null));
        // Polls up to 100 times, 50 ms apart, about 5 seconds; after that visible gives null.
        for (int i=0;i<100&&visible(type)==null;i++) Thread.sleep(50);
        return visible(type);
    }

    static void edt(Runnable r) throws Exception {
        // Blocks until r has run; an exception from r comes back wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }
}
