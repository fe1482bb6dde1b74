// Stand-in for Forge 1.7.10's @SideOnly.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention here; FML's is RUNTIME.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
    Side value();
}
