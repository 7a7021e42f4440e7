// Stand-in, torn: listens to a form.
package torn.gui.form;

public interface FormListener {
    void fieldAdded(FormEvent e);

    void dataChanged(FormEvent e);
}
