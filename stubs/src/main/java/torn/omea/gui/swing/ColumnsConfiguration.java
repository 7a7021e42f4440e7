// Stand-in, torn: table columns, a slot with a title.
package torn.omea.gui.swing;

public class ColumnsConfiguration {
    public final Column[] columns;

    public ColumnsConfiguration(Column[] columns) {
        this.columns=columns;
    }

    public static class Column {
        public final String slot,title;

        public Column(String slot,String title) {
            this.slot=slot;
            this.title=title;
        }

        public Column(String slot,String title,int min,int width,int max) {
            this(slot,title);
        }
    }
}
