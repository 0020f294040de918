/*
 * Converts an object into a map from its public instance field names to their non-null values
 * using reflection; a null object yields an empty map.
 */
package com.dratania.ofa.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * utils for objects and map conversion
 */
public class ObjectFieldMap {

    public static Map toMap(Object object) {

        Map result = new HashMap();
        if (object == null)
            return result;
        
        // getFields returns public fields only, inherited ones included.
        Field[] fields = object.getClass().getFields();
        for (Field f : fields) {
            try {
                if (!Modifier.isStatic(f.getModifiers())) {// skip static fields
                    Object fieldValue = f.get(object);
                    if (fieldValue != null) {
                        result.put(f.getName(), fieldValue);
                    }
                }
            }
            catch (Exception e) {
                // A field that fails to read is skipped.
                continue;
            }
        }
        return result;
    }
}
