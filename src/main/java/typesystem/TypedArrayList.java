/*
 * ArrayList of TypeArgumentNode that is also a TypeArgumentList; its lookup and remove overrides
 * answer not-found for any argument that is not a TypeArgumentNode, then delegate.
 */
package typesystem;

import java.util.ArrayList;

public final class TypedArrayList extends ArrayList<TypeArgumentNode> implements TypeArgumentList {
    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof too, so contains(null) is false even if the list holds a null
        // element.
        if (!(obj instanceof TypeArgumentNode)) {
            return false;
        }
        return super.contains((TypeArgumentNode) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof TypeArgumentNode)) {
            return -1;
        }
        return super.indexOf((TypeArgumentNode) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof TypeArgumentNode)) {
            return -1;
        }
        return super.lastIndexOf((TypeArgumentNode) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof TypeArgumentNode)) {
            return false;
        }
        return super.remove((TypeArgumentNode) obj);
    }

    /**
     * i is the initial capacity passed to ArrayList.
     */
    public TypedArrayList(int i) {
        super(i);
    }
}
