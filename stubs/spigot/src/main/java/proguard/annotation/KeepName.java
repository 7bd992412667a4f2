/*
 * Stand-in for ProGuard's KeepName annotation, which no registry here serves: it only marks names
 * the obfuscator must keep, and does nothing at run time.
 */
package proguard.annotation;

import java.lang.annotation.*;

@Documented
@Retention( RetentionPolicy.CLASS )
@Target( { ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR } )
public @interface KeepName
{}
