// Stand-in, torn: a function over objects.
package torn.omea.gui.models;

public interface ObjectFunctionModel<P,R> {
    R getResult(P object) throws TemporaryUnavailableException;

    static Object value(ObjectFunctionModel function,Object object) {
        try {
            return function==null?null:function.getResult(object);
        }
        catch (TemporaryUnavailableException e) {
            return null;
        }
    }
}
