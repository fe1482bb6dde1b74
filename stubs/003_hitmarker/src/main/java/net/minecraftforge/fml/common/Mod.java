// Stand-in for Forge 1.20.1's @Mod: the host constructs the class as FML does.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** The class's static @SubscribeEvent methods go on MinecraftForge.EVENT_BUS on these sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /**
         * No bus element here, unlike Forge's.
         */
        String modid() default "";

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
    }
}
