// Stand-in, palio: a dialog of a form.
package palio.application.gui;

import java.awt.*;
import javax.swing.*;

import palio.application.util.*;
import torn.gui.form.*;

public abstract class StandardFormFrame extends JDialog {
    private final JLabel message=new JLabel(" ");
    private Form form;

    public StandardFormFrame(String title,int width) {
        super((Frame)null,title);
    }

    protected abstract Form createForm();

    protected abstract boolean performAction();

    protected boolean canShowFrame() {
        return !isVisible();
    }

    public Form getForm() {
        return form;
    }

    protected void setParentFrameFromComponent(Component parent) {
        setLocationRelativeTo(parent);
    }

    protected void setupFrame() {
        form=createForm();
        JButton ok=new JButton(CommonsLanguage.getText("generics.ok")),cancel=new JButton(CommonsLanguage.getText("generics.cancel"));
        ok.addActionListener(e -> ok());
        cancel.addActionListener(e -> dispose());
        JPanel buttons=new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        message.setForeground(Color.RED);
        add((Component)form);
        add(Swing.borderVertical(2,message,buttons,null),BorderLayout.SOUTH);
    }

    public void ok() {
        String error=form.check();
        message.setText(error==null?" ":error);
        if (error==null&&performAction()) dispose();
    }

    public void showFrame() {
        if (!canShowFrame()) return;
        message.setText(" ");
        setVisible(true);
    }
}
