/*
 * Turns public methods marked with SmsQuery into regex-backed handlers and routes messages to
 * them. register compiles each template and keeps handlers sorted by descending priority; dispatch
 * tries every handler in that order, converts the captured groups into arguments through the
 * shared converter map, and invokes each one that matches and converts.
 */
package me.midarix.elegantsms.framework;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import me.midarix.elegantsms.annotations.*;
import me.midarix.elegantsms.util.TypeConverterFactory;
import me.midarix.elegantsms.util.TypeConverterMap;

public class SmsDispatcher {

    private static final Logger LOGGER = Logger.getLogger(SmsDispatcher.class.getName());

    private final TypeConverterMap converterMap = TypeConverterFactory.createDefaultConverterMap();
    /**
     * Re-sorted after each register call; the sort is stable, so equal priorities keep insertion
     * order.
     */
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(SmsModule module, Method method, Pattern pattern, int priority) {
    }

    public void register(SmsModule module) {
        RegexDebug classDebug = module.getClass().getAnnotation(RegexDebug.class);
        for (Method method : module.getClass().getMethods()) {
            SmsQuery query = method.getAnnotation(SmsQuery.class);
            if (query == null) {
                continue;
            }
            // Placeholder names are dropped and literal pieces quoted, so "add {a} to {b}" splits
            // into "add ", " to " and "" and becomes two lazy groups; the -1 limit keeps that
            // trailing empty piece, without which the last group would be lost. Groups bind to
            // parameters by position.
            String regex = Arrays.stream(query.value().split("\\{\\w+}", -1))
                    .map(Pattern::quote)
                    .collect(Collectors.joining("(.+?)"));
            RegexDebug debug = method.getAnnotation(RegexDebug.class);
            // A method-level RegexDebug wins either way; without one, a class-level one with a
            // true value turns logging on.
            if (debug == null ? classDebug != null && classDebug.value() : debug.value()) {
                LOGGER.info("Query \"" + query.value() + "\" as regex: " + regex);
            }
            // Matching ignores case, including non-ASCII letters, unless the method carries
            // CaseSensitive.
            int flags = method.isAnnotationPresent(CaseSensitive.class)
                    ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
            DispatchPriority priority = method.getAnnotation(DispatchPriority.class);
            handlers.add(new Handler(module, method, Pattern.compile(regex, flags),
                    priority == null ? Priority.DEFAULT : priority.value()));
        }
        handlers.sort((a, b) -> Integer.compare(b.priority(), a.priority()));
    }

    public boolean dispatch(String message) {
        boolean handled = false;
        for (Handler handler : handlers) {
            Matcher matcher = handler.pattern().matcher(message);
            // matches() needs the whole message to fit, so the last lazy group still runs to the
            // end.
            if (!matcher.matches()) {
                continue;
            }
            Object[] args;
            try {
                // Any conversion failure just skips this handler.
                args = convert(handler.method().getParameters(), matcher);
            } catch (RuntimeException e) {
                continue;
            }
            try {
                handler.method().invoke(handler.module(), args);
            } catch (ReflectiveOperationException e) {
                // An exception from the handler ends dispatch, rethrown unwrapped when unchecked.
                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e);
            }
            handled = true;
        }
        return handled;
    }

    private Object[] convert(Parameter[] parameters, Matcher matcher) {
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < args.length; i++) {
            // More parameters than groups make group() throw; extra groups are ignored, as for a
            // no-argument handler. A type with no converter makes get return null and the call
            // throw.
            String text = matcher.group(i + 1);
            ArrayDelim delim = parameters[i].getAnnotation(ArrayDelim.class);
            if (delim == null) {
                args[i] = converterMap.get(parameters[i].getType()).convert(text);
                continue;
            }
            Class<?> type = parameters[i].getType().getComponentType();
            // The delimiter is quoted, so "+" splits literally: "1+2+3" gives three pieces.
            String[] pieces = text.split(Pattern.quote(delim.value()));
            args[i] = Array.newInstance(type, pieces.length);
            for (int j = 0; j < pieces.length; j++) {
                Array.set(args[i], j, converterMap.get(type).convert(pieces[j]));
            }
        }
        return args;
    }

    public TypeConverterMap getConverterMap() {
        return converterMap;
    }

}
