// Stand-in, torn: a change of a form's data.
package torn.gui.form;

public class FormEvent {
    private final boolean userAction;

    public FormEvent(boolean userAction) {
        this.userAction=userAction;
    }

    public boolean isUserAction() {
        return userAction;
    }
}
