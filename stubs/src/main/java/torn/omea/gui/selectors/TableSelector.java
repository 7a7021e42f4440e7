// Stand-in, torn: a table's selected object.
package torn.omea.gui.selectors;

import javax.swing.*;

import torn.omea.gui.models.*;
import torn.omea.gui.models.lists.*;

public class TableSelector extends Selector {
    private boolean autoSelection=true;

    public TableSelector(JTable table,JComponent pane,ObjectListModel list,ObjectSetModel set) {
        super(pane);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row=table.getSelectedRow();
            select(row<0?null:list.getObjects().get(row));
        });
        list.addListener(() -> {
            if (autoSelection&&table.getSelectedRow()<0&&table.getRowCount()>0) table.setRowSelectionInterval(0,0);
        });
    }

    public void setAutoSelectionEnabled(boolean enabled) {
        autoSelection=enabled;
    }
}
