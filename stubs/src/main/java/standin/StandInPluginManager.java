// Stand-in for the Paper server's plugin manager (org.bukkit.plugin.PluginManager): plug-ins by name and event dispatch.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StandInPluginManager implements PluginManager {

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public synchronized void addPlugin(@NotNull Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    @Override
    public synchronized @Nullable Plugin getPlugin(@NotNull String name) {
        return plugins.get(name);
    }

    @Override
    public void callEvent(@NotNull Event event) {
        // No thread check is made here; the server's plugin manager throws an
        // IllegalStateException when an asynchronous event is fired from the main thread or a
        // synchronous one from another thread.
        for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
            if (!registration.getPlugin().isEnabled()) {
                continue;
            }
            try {
                registration.callEvent(event);
            } catch (EventException exp) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + registration.getPlugin().getDescription().getFullName(), exp.getCause());
            } catch (Throwable exp) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + registration.getPlugin().getDescription().getFullName(), exp);
            }
        }
    }

    @Override
    public void registerEvents(@NotNull Listener listener, @NotNull Plugin plugin) {
        // Listeners are registered even for a plugin that is not enabled; the server throws
        // IllegalPluginAccessException in that case.
        Set<Method> methods = new LinkedHashSet<>();
        for (Method method : listener.getClass().getMethods()) {
            methods.add(method);
        }
        for (Method method : listener.getClass().getDeclaredMethods()) {
            methods.add(method);
        }
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                plugin.getLogger().severe(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \"" + method.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            Class<? extends Event> eventClass = method.getParameterTypes()[0].asSubclass(Event.class);
            method.setAccessible(true);
            EventExecutor executor = (target, event) -> {
                if (!eventClass.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException exp) {
                    throw new EventException(exp.getCause());
                } catch (IllegalAccessException exp) {
                    throw new EventException(exp);
                }
            };
            getHandlerList(eventClass).register(new RegisteredListener(listener, executor, handler.priority(), plugin, handler.ignoreCancelled()));
        }
    }

    private static HandlerList getHandlerList(Class<? extends Event> eventClass) {
        for (Class<?> type = eventClass; type != null && Event.class.isAssignableFrom(type) && type != Event.class; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("getHandlerList");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return (HandlerList) method.invoke(null);
                }
            } catch (NoSuchMethodException ignored) {
            } catch (ReflectiveOperationException exp) {
                throw new IllegalStateException("Unable to read the handler list of " + eventClass.getName(), exp);
            }
        }
        // The server throws IllegalPluginAccessException with this message, where this code throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("Unable to find handler list for event " + eventClass.getName() + ". Static getHandlerList method required!");
    }
}
