// Stand-in, torn: comparators, nulls first.
package torn.omea.gui;

import java.util.*;

public class Comparators {
    public static final Comparator comparable=Comparator.nullsFirst(Comparator.naturalOrder());
    public static final Comparator default_ascending=comparable;
}
