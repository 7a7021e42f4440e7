// Stand-in, torn: a value that can't be read now.
package torn.omea.gui.models;

public class TemporaryUnavailableException extends RuntimeException {
}
