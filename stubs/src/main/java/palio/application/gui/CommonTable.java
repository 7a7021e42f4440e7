// Stand-in, palio: a table of a list, a column a slot.
package palio.application.gui;

import javax.swing.*;
import javax.swing.table.*;

import torn.omea.gui.models.*;
import torn.omea.gui.models.lists.*;
import torn.omea.gui.swing.*;

public class CommonTable extends JTable {
    public CommonTable(ObjectListModel list,ObjectContentModel content,ColumnsConfiguration configuration) {
        final ColumnsConfiguration.Column[] columns=configuration.columns;
        AbstractTableModel model=new AbstractTableModel() {
            public int getRowCount() {
                return list.getObjects().size();
            }

            public int getColumnCount() {
                return columns.length;
            }

            public String getColumnName(int column) {
                return columns[column].title;
            }

            public Object getValueAt(int row,int column) {
                return ObjectFunctionModel.value(content.extractSlot(columns[column].slot),list.getObjects().get(row));
            }
        };
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListener(model::fireTableDataChanged);
    }
}
