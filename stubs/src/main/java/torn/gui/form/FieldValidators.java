// Stand-in, torn: validators give an error or null.
package torn.gui.form;

import torn.util.*;

public class FieldValidators {
    public static Function notNull() {
        return new Function(1) {
            public Object invoke(Object value) {
                return value==null||"".equals(value)?"a value is required":null;
            }
        };
    }

    public static Function maxChars(final int n) {
        return new Function(1) {
            public Object invoke(Object value) {
                return value!=null&&value.toString().length()>n?"at most "+n+" characters":null;
            }
        };
    }
}
