// Stand-in, torn: a function object of a given arity.
package torn.util;

public abstract class Function {
    public final int arity;

    public Function(int arity) {
        this.arity=arity;
    }

    public Object invoke() {
        throw new UnsupportedOperationException("arity "+arity);
    }

    public Object invoke(Object arg) {
        throw new UnsupportedOperationException("arity "+arity);
    }
}
