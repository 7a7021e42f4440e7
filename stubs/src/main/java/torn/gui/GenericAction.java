// Stand-in, torn: an action that runs a function.
package torn.gui;

import java.awt.event.*;

import torn.util.*;

public class GenericAction extends ExtendedAction {
    private final Function function;

    public GenericAction(String name,Property a,Property b,Property c,Function function) {
        super(name,a,b,c);
        this.function=function;
    }

    public void actionPerformed(ActionEvent e) {
        function.invoke();
    }
}
