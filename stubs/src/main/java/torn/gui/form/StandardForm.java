// Stand-in, torn: a form, a row a field.
package torn.gui.form;

import java.awt.*;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.text.*;

import torn.util.*;

public class StandardForm extends JPanel implements Form {
    private final Map<String,JComponent> fields=new LinkedHashMap<String,JComponent>();
    private final List<Object[]> validators=new ArrayList<Object[]>();
    private final List<FormListener> listeners=new ArrayList<FormListener>();
    private boolean setting=false;

    public StandardForm() {
        super(new GridBagLayout());
    }

    private void add(String name,String label,JComponent editor) {
        GridBagConstraints c=new GridBagConstraints();
        c.gridy=getComponentCount();
        c.anchor=GridBagConstraints.NORTHWEST;
        c.fill=GridBagConstraints.HORIZONTAL;
        if (label!=null&&!(editor instanceof JCheckBox)) add(new JLabel(label),c);
        c.gridx=1;
        c.weightx=1;
        add(editor instanceof JTextArea?new JScrollPane(editor):editor,c);
        if (name==null) return;
        fields.put(name,editor);
        if (editor instanceof ItemSelectable) ((ItemSelectable)editor).addItemListener(e -> {
            if (!setting) fire(true);
        });
    }

    private void fire(boolean userAction) {
        for (FormListener l : listeners) l.dataChanged(new FormEvent(userAction));
    }

    public void addStringField(String name,String label,int rows) {
        add(name,label,new JTextField(20));
    }

    public void addTextAreaField(String name,String label,int rows,int width) {
        add(name,label,new JTextArea(rows,20));
    }

    public void addYesNoField(String name,String label) {
        add(name,label,new JCheckBox(label));
    }

    public void addChoiceField(String name,String label,JComboBox editor) {
        add(name,label,editor);
    }

    public void addBevelSeparator() {
        add(null,null,new JSeparator());
    }

    public void addFieldValidator(String name,Function validator) {
        validators.add(new Object[]{name,validator});
    }

    public void addFormListener(FormListener l) {
        listeners.add(l);
    }

    public void setRendererForField(String name,ListCellRenderer renderer) {
        ((JComboBox)fields.get(name)).setRenderer(renderer);
    }

    public void setFieldToolTipText(String name,String text) {
        fields.get(name).setToolTipText(text);
    }

    public void setFieldEditable(String name,boolean editable) {
        fields.get(name).setEnabled(editable);
    }

    public Object getField(String name) {
        JComponent editor=fields.get(name);
        if (editor instanceof JComboBox) return ((JComboBox)editor).getSelectedItem();
        if (editor instanceof AbstractButton) return ((AbstractButton)editor).isSelected();
        return ((JTextComponent)editor).getText();
    }

    public void setField(String name,Object value) {
        JComponent editor=fields.get(name);
        setting=true;
        if (editor instanceof JComboBox) ((JComboBox)editor).setSelectedItem(value);
        else if (editor instanceof AbstractButton) ((AbstractButton)editor).setSelected(Boolean.TRUE.equals(value));
        else ((JTextComponent)editor).setText(value==null?"":value.toString());
        setting=false;
        fire(false);
    }

    public Collection<String> getFields() {
        return fields.keySet();
    }

    public String check() {
        for (Object[] v : validators) {
            Object error=((Function)v[1]).invoke(getField((String)v[0]));
            if (error!=null) return v[0]+": "+error;
        }
        return null;
    }
}
