// Stand-in for Mixin's host part, not Mixin: reads a mixin config, loads its classes and records each
// @Inject handler by target method; the stand-in targets run their HEAD handlers through head().
package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    private record Handler(Object mixin, Method method, boolean cancellable) {}

    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    /** Applies a config from the classpath; a handler whose target method is missing fails here. */
    public static void addConfiguration(String config) {
        try (Reader r = new InputStreamReader(Mixins.class.getResourceAsStream("/" + config), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            for (String side : new String[]{"mixins", "client"})
                if (json.has(side))
                    for (JsonElement name : json.getAsJsonArray(side))
                        load(Class.forName(json.get("package").getAsString() + "." + name.getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException("Mixin config " + config + ": " + e.getMessage(), e);
        }
    }

    private static void load(Class<?> mixin) throws ReflectiveOperationException {
        // Handlers run on this one mixin instance; real Mixin merges them into the target class,
        // where this is the target object.
        Object instance = mixin.getDeclaredConstructor().newInstance();
        for (Class<?> target : mixin.getAnnotation(Mixin.class).value())
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null) continue;
                m.setAccessible(true);
                for (String name : inject.method()) {
                    // Descriptors are dropped, so overloads match by name alone, unlike Mixin.
                    String method = name.replaceAll("\\(.*", "");
                    if (Arrays.stream(target.getDeclaredMethods()).noneMatch(t -> t.getName().equals(method)))
                        throw new NoSuchMethodException(mixin.getName() + ": " + target.getName() + " has no " + method);
                    HANDLERS.computeIfAbsent(target.getName() + "." + method, k -> new ArrayList<>())
                            .add(new Handler(instance, m, inject.cancellable()));
                }
            }
    }

    /** Runs the HEAD handlers of target's method with its arguments; true when one cancelled it. */
    public static boolean head(Object target, String method, Object... args) {
        // Every @Inject runs here at the head, whatever its at point says.
        for (Handler h : HANDLERS.getOrDefault(target.getClass().getName() + "." + method, List.of())) {
            CallbackInfo ci = new CallbackInfo(method, h.cancellable());
            Object[] all = Arrays.copyOf(args, args.length + 1);
            all[args.length] = ci;
            try {
                h.method().invoke(h.mixin(), all);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }
}
