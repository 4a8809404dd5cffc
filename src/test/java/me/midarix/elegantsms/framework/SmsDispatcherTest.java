/*
 * Registers one annotated module per test and checks matching, case handling, argument conversion,
 * priority order and regex logging through the dispatcher's public calls.
 */
package me.midarix.elegantsms.framework;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import me.midarix.elegantsms.annotations.*;
import org.junit.jupiter.api.Test;

class SmsDispatcherTest {

    @RegexDebug
    public static class Module implements SmsModule {
        final List<String> calls = new ArrayList<>();

        @SmsQuery("add {a} to {b}")
        @RegexDebug(false)
        public void add(int a, Long b) {
            calls.add("add " + (a + b));
        }

        @SmsQuery("last {values}")
        public void last(@ArrayDelim("+") int[] values) {
            calls.add("last " + values[values.length - 1]);
        }

        @SmsQuery("Echo {text}")
        @CaseSensitive
        public void echo(String text) {
            calls.add("echo " + text);
        }

        @SmsQuery("on {date}")
        @DispatchPriority(Priority.LOWEST)
        public void low(LocalDate date) {
            calls.add("low " + date);
        }

        /**
         * All three "on {date}" handlers match the same message; the no-argument ones ignore the
         * captured group.
         */
        @SmsQuery("on {date}")
        public void normal() {
            calls.add("default");
        }

        @SmsQuery("on {date}")
        @DispatchPriority(Priority.HIGHEST)
        public void high() {
            calls.add("high");
        }
    }

    private final Module module = new Module();
    private final SmsDispatcher dispatcher = new SmsDispatcher();

    SmsDispatcherTest() {
        dispatcher.register(module);
    }

    @Test
    void matchesCaseAndConvertsParameters() {
        assertTrue(dispatcher.dispatch("ADD 2 to 40"));
        assertTrue(dispatcher.dispatch("last 1+2+3"));
        // Fails because echo is case-sensitive and its template starts with "Echo".
        assertFalse(dispatcher.dispatch("echo Hi"));
        assertTrue(dispatcher.dispatch("Echo MiXed"));
        assertEquals(List.of("add 42", "last 3", "echo MiXed"), module.calls);
    }

    @Test
    void usesPutConverterInPriorityOrder() {
        // The map is live, so low can convert its date on the next dispatch.
        dispatcher.getConverterMap().put(LocalDate.class, LocalDate::parse);
        assertTrue(dispatcher.dispatch("on 2026-12-17"));
        // Order follows priority: highest, then default, then lowest.
        assertEquals(List.of("high", "default", "low 2026-12-17"), module.calls);
    }

    @Test
    void unmatchedOrRejectedMessagesCallNothing() {
        // No text follows " to ", and the second group needs at least one character.
        assertFalse(dispatcher.dispatch("add 2 to"));
        // The pattern matches, but "one" is expected to fail int conversion, so add is skipped.
        assertFalse(dispatcher.dispatch("add one to 2"));
        assertTrue(module.calls.isEmpty());
    }

    @Test
    void logsRegexUnlessSilenced() {
        List<String> logged = new ArrayList<>();
        // The filter records each message and returns true from add, so records still pass.
        Logger.getLogger(SmsDispatcher.class.getName()).setFilter(record -> logged.add(record.getMessage()));
        new SmsDispatcher().register(module);
        // Six query methods, minus add, which RegexDebug(false) silences despite the class-level
        // annotation.
        assertEquals(5, logged.size());
        assertTrue(logged.stream().anyMatch(m -> m.contains("Echo {text}") && m.contains("(.+?)")));
    }
}
