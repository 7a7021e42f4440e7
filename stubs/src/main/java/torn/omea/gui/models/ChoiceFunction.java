// Stand-in, torn: the value whose key is the result.
package torn.omea.gui.models;

public class ChoiceFunction implements ObjectFunctionModel<Object,Object> {
    private final ObjectFunctionModel function;
    private final Object[] values,keys;

    public ChoiceFunction(ObjectFunctionModel function,Object[] values,Object[] keys) {
        this.function=function;
        this.values=values;
        this.keys=keys;
    }

    public Object getResult(Object object) {
        Object key=function.getResult(object);
        for (int i=0;i<keys.length;i++) if (keys[i].equals(key)) return values[i];
        return null;
    }
}
