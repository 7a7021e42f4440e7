// Stand-in, palio: border panels and toolbars.
package palio.application.gui;

import java.awt.*;
import javax.swing.*;

public class Swing {
    public static JPanel borderHorizontal(int gap,Component west,Component center,Component east) {
        return border(gap,west,center,east,BorderLayout.WEST,BorderLayout.EAST);
    }

    public static JPanel borderVertical(int gap,Component north,Component center,Component south) {
        return border(gap,north,center,south,BorderLayout.NORTH,BorderLayout.SOUTH);
    }

    private static JPanel border(int gap,Component first,Component center,Component last,String firstPlace,String lastPlace) {
        JPanel panel=new JPanel(new BorderLayout(gap,gap));
        if (first!=null) panel.add(first,firstPlace);
        panel.add(center);
        if (last!=null) panel.add(last,lastPlace);
        return panel;
    }

    public static JToolBar staticToolbar(Object[] actions) {
        JToolBar toolbar=new JToolBar();
        toolbar.setFloatable(false);
        for (Object a : actions) toolbar.add((Action)a);
        return toolbar;
    }
}
