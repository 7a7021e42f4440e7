// Stand-in, torn: whether a function's result is null.
package torn.omea.gui.models;

public class IsNullFeature implements ObjectFunctionModel<Object,Boolean> {
    private final ObjectFunctionModel function;

    public IsNullFeature(ObjectFunctionModel function) {
        this.function=function;
    }

    public Boolean getResult(Object object) {
        return function.getResult(object)==null;
    }
}
