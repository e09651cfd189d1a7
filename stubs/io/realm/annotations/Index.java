// Stand-in for the Realm database (io.realm), a working in-memory replacement: the @Index field
// annotation. Marks a field as indexed; the schema reports it through hasIndex.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
