package no.midatix.ateacommunity.data;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation that specifies the main {@link android.os.Handler}.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MainHandler {
}
