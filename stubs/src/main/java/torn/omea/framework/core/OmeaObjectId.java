// Stand-in, torn: the id of an object in an OmeaContext.
package torn.omea.framework.core;

public interface OmeaObjectId {
}
