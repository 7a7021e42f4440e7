// Stand-in, palio: choice fields.
package palio.application.gui;

import java.util.*;
import javax.swing.*;

import palio.application.util.*;
import torn.gui.form.*;

public class FormUtils {
    public static void addChoiceField(StandardForm form,String name,String labelKey,boolean required,ListModel choices,Object unused) {
        Vector items=new Vector();
        if (!required) items.add(null);
        for (int i=0;i<choices.getSize();i++) items.add(choices.getElementAt(i));
        form.addChoiceField(name,CommonsLanguage.getText(labelKey),new JComboBox(items));
    }
}
