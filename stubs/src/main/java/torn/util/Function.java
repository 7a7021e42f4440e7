// Stand-in, torn: a function object of a given arity.
package torn.util;

public abstract class Function {
    public Function(int arity) {
    }

    public Object invoke() {
        throw new UnsupportedOperationException();
    }

    public Object invoke(Object arg) {
        throw new UnsupportedOperationException();
    }
}
