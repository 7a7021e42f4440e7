// Stand-in, torn: a kind of object.
package torn.omea.gui;

public class ObjectSpace {
}
