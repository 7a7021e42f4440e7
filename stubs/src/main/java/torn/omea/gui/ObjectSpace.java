// Stand-in, torn: describes what objects a function takes or gives.
package torn.omea.gui;

public class ObjectSpace {
}
