/*
 * Describes List of elementType as a ParameterizedType built at run time, so a JSON library can
 * read a list whose element class is known only as a Class value. The type has no owner type.
 */
package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;T&gt; for Gson, T given at run time.
 */
public class ListTypeImpl implements ParameterizedType {
    private final Class<?> elementType;

    public ListTypeImpl(Class<?> elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
