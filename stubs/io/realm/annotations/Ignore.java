// Stand-in for the Realm database (io.realm), a working in-memory replacement: the @Ignore field
// annotation. Marks a field that is not stored: stored objects and copies from the store hold the
// field's default.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
