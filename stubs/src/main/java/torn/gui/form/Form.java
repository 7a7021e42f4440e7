// Stand-in, torn: a form of named fields.
package torn.gui.form;

import java.util.*;

public interface Form {
    Object getField(String name);

    void setField(String name,Object value);

    Collection<String> getFields();

    String check();
}
