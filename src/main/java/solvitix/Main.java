/*
 * Starts the client: builds a session on the server named by the first argument, read-only when
 * the second is exactly "readonly", then lays out one window on the Swing event thread. The window
 * has the patches selector on the left and, on the right, the version list above the files of the
 * selected version. The versions selector is passed to VersionFiles, so picking a version there
 * fills the lower table, as VersionFilesTest shows.
 */
package solvitix;

import javax.swing.*;

import server.*;
import solvitix.project.*;
import solvitix.types.*;
import solvitix.util.*;

import palio.application.gui.*;

import torn.omea.framework.core.*;
import torn.omea.framework.models.*;
import torn.omea.gui.*;
import torn.omea.gui.functions.*;
import torn.omea.gui.models.*;
import torn.omea.gui.models.lists.*;
import torn.omea.gui.selectors.*;
import torn.omea.gui.swing.*;

public class Main {
    public static void main(String[] args) throws Exception {
        // args[0] is required: with no arguments this throws ArrayIndexOutOfBoundsException before
        // any window opens. Any second argument other than "readonly" gives a writable session.
        final Session session=new Session(new Server(args[0]),args.length>1&&args[1].equals("readonly"));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Selector versions=versions(session.palio());
                JSplitPane files=new JSplitPane(JSplitPane.VERTICAL_SPLIT,versions.getPane(),new VersionFiles(session.palio()).createSelectionPane(versions).getPane());
                // Leaves 150 pixels for the version list above the file table.
                files.setDividerLocation(150);
                JFrame frame=new JFrame(Language.getText("main.title"));
                frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,new Patches(session).createSelector().getPane(),files));
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(900,600);
                frame.setVisible(true);
            }
        });
    }

    /**
     * A one-column list of every version, by name.
     */
    public static Selector versions(PalioEnvironment palio) {
        OmeaObjectSetModel items=palio.all("versions");
        DefaultContentModel<OmeaObjectId> content=new DefaultContentModel<OmeaObjectId>(Spaces.omeaPool(palio.pool("versions")));
        content.add("name",Functions.converter(items,palio.context()).attribute("name"));
        // Rows are kept in ascending order of the name slot, the one column shown.
        ObjectListModel list=(ObjectListModel)new SetBasedListModel((ObjectSetModel)items,content.extractSlot("name"),Comparators.default_ascending);
        CommonTable table=new CommonTable(list,content,new ColumnsConfiguration(new ColumnsConfiguration.Column[]{
            new ColumnsConfiguration.Column("name",Language.getText("versions.title"))
        }));
        // The selector exposes the scroll pane as its pane and reports selections from the same
        // set that fills the list.
        return new TableSelector(table,new JScrollPane(table),list,(ObjectSetModel)items);
    }
}
