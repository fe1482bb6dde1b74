// Stand-in for the loaders' annotation event buses (Forge, FML): the host's one dispatcher behind them.
package host;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

/** Posts each event to every listener whose one parameter accepts it. */
public class Bus {

    private record Listener(Class<?> type, Consumer<Object> handler) {}

    private final Class<? extends Annotation> marker;
    private final List<Listener> listeners = new ArrayList<>();

    /** marker is the loader's own SubscribeEvent annotation. */
    public Bus(Class<? extends Annotation> marker) {
        this.marker = marker;
    }

    /** An object's annotated instance methods, or a class's annotated static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            // Methods with other than one parameter are skipped here; Forge's bus throws on them.
            if (m.isAnnotationPresent(marker) && Modifier.isStatic(m.getModifiers()) == statics
                    && m.getParameterCount() == 1) {
                listeners.add(new Listener(m.getParameterTypes()[0], event -> invoke(m, statics ? null : target, event)));
            }
        }
    }

    /** The listener's event type is read from the consumer's own parameter. */
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()),
                (Consumer<Object>) listener));
    }

    /**
     * No priorities or cancelling here, unlike Forge.
     */
    public void post(Object event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type().isInstance(event)) l.handler().accept(event);
        }
    }

    private static void invoke(Method m, Object target, Object event) {
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
