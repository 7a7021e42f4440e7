/*
 * Checks the version list and the file table that follows its selection: listing a version's
 * files, adding a full version file, deleting, and the execution dialog with its options, in
 * writable and read-only sessions. Executions are read back from the server's executed list.
 */
package solvitix.types;

import static org.junit.Assert.*;

import javax.swing.*;

import org.junit.Test;

import solvitix.Main;
import solvitix.project.Session;
import torn.gui.form.Form;
import torn.omea.gui.selectors.Selector;

public class VersionFilesTest extends UiTest {
    JTable versions,files;

    /**
     * Takes the session so the read-only test can pass its own.
     */
    void create(Session s) {
        Selector v=Main.versions(s.palio());
        pane=new VersionFiles(s.palio()).createSelectionPane(v).getPane();
        versions=find(v.getPane(),JTable.class,null);
        files=find(pane,JTable.class,null);
    }

    /**
     * Row indexes, not keys; a negative file leaves the file table's selection alone.
     */
    void select(int version,int file) {
        versions.setRowSelectionInterval(version,version);
        if (file>=0) files.setRowSelectionInterval(file,file);
    }

    String executed() throws Exception {
        // Polls up to 100 times, 50 ms apart, for the first recorded execution; if none comes,
        // get(0) throws IndexOutOfBoundsException.
        for (int i=0;i<100&&server.executed.isEmpty();i++) Thread.sleep(50);
        return server.executed.get(0);
    }

    @Test
    public void tableListsFilesOfSelectedVersion() {
        create(session);
        // With no version selected the file table is empty.
        assertEquals(0,files.getRowCount());
        select(1,-1);
        // Version row 1 has two files, read from column 1: the full file, then the update.
        assertEquals("Full version 1.1",files.getValueAt(0,1));
        assertEquals("Update from 1.0 to 1.1",files.getValueAt(1,1));
        versions.clearSelection();
        assertEquals(0,files.getRowCount());
    }

    @Test
    public void addCreatesFullFileShownAfterRefreshOrShowsError() throws Exception {
        create(session);
        Action add=action("generics.add");
        // add stays off until a version is selected.
        assertFalse(add.isEnabled());
        select(2,-1);
        assertTrue(add.isEnabled());
        add.actionPerformed(null);
        // Right after add the table still has one row; only after refresh does row 0 read Full
        // version 2.0.
        assertEquals(1,files.getRowCount());
        action("generics.refresh").actionPerformed(null);
        assertEquals("Full version 2.0",files.getValueAt(0,1));
        // Removing version 3 from the context makes the server's check fail, so the second add
        // shows the error dialog.
        session.palio().context().remove(session.palio().pool("versions").getObjectId(3L));
        add.actionPerformed(null);
        assertTrue(error("files.create.error-title"));
    }

    @Test
    public void deleteDropsSelectedFile() {
        create(session);
        select(0,0);
        action("files.delete").actionPerformed(null);
        action("generics.refresh").actionPerformed(null);
        // The first version had only the deleted file, so after refresh its table is empty.
        assertEquals(0,files.getRowCount());
    }

    @Test
    public void executeSendsOptionsSetToYesAfterResetOnEachOpening() throws Exception {
        create(session);
        Action execute=action("files.execute-title");
        select(1,-1);
        // execute needs a file row, not just a version.
        assertFalse(execute.isEnabled());
        select(1,1);
        VersionFiles.VersionFileExecutionFrame frame=open(execute,VersionFiles.VersionFileExecutionFrame.class);
        JCheckBox privileges=find(frame,JCheckBox.class,"Ignore privileges"),roles=find(frame,JCheckBox.class,"Ignore roles");
        edt(() -> {
            privileges.doClick();
            find(frame,JCheckBox.class,"Delete all").doClick();
        });
        // Ticking Ignore privileges also ticks and locks Ignore roles.
        assertTrue(roles.isSelected()&&!roles.isEnabled());
        edt(frame::ok);
        // Only options set to yes are sent, in this order; file 3 is the second file of version
        // 1.1, and a writable session sends source false.
        assertEquals("execute file 3 version 1.1 source false options [delete-all, ignore-privs, ignore-roles]",executed());
        // roles still belongs to the first opening, so the dialog is reused, and reopening resets
        // every field to false and unlocks roles.
        Form form=open(execute,VersionFiles.VersionFileExecutionFrame.class).getForm();
        for (String field : form.getFields()) assertEquals(false,form.getField(field));
        assertTrue(roles.isEnabled());
    }

    @Test
    public void executeOfRemovedFileShowsErrorWithoutDialog() throws Exception {
        create(session);
        select(0,0);
        // Dropping file 1 behind the table makes the action fail before any dialog shows.
        session.dropVersionFile(1L);
        action("files.execute-title").actionPerformed(null);
        assertTrue(error("generics.error"));
        assertNull(visible(VersionFiles.VersionFileExecutionFrame.class));
    }

    @Test
    public void readOnlyOffersOnlyExecutionOfTheSource() throws Exception {
        create(new Session(server,true));
        // A read-only session has no add or delete buttons, so action gives null.
        assertNull(action("generics.add"));
        assertNull(action("files.delete"));
        select(0,0);
        // Read-only execution of file 1 goes out with source true and no options.
        edt(open(action("files.execute-title"),VersionFiles.VersionFileExecutionFrame.class)::ok);
        assertEquals("execute file 1 version 1.0 source true options []",executed());
    }
}
