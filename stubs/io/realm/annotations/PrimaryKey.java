// Stand-in for the Realm database (io.realm), a working in-memory replacement: the @PrimaryKey
// field annotation. Marks the field whose value identifies a stored object: insertOrUpdate
// replaces the stored object with an equal key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
