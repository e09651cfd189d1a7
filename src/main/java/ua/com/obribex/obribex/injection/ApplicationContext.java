/*
 * Qualifier marking a Context binding as the application-wide context.
 */
package ua.com.obribex.obribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
