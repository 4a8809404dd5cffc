/*
 * Reads lines from standard input and passes each to an SmsDispatcher holding this class's
 * annotated handlers, printing a notice when none runs. Both "hello {name}" handlers match the
 * same text, so greet runs first because of its higher priority, then count.
 */
import java.util.Scanner;
import java.util.stream.IntStream;
import me.midarix.elegantsms.annotations.*;
import me.midarix.elegantsms.framework.*;

public class Example implements SmsModule {

    @SmsQuery("add {a} to {b}")
    public void add(int a, int b) {
        System.out.println(a + " + " + b + " = " + (a + b));
    }

    /**
     * For "sum 1,2,3" the captured text splits on commas into {1, 2, 3}, printing sum = 6.
     */
    @SmsQuery("sum {values}")
    public void sum(@ArrayDelim(",") int[] values) {
        System.out.println("sum = " + IntStream.of(values).sum());
    }

    @SmsQuery("hello {name}")
    @DispatchPriority(Priority.HIGHEST)
    public void greet(String name) {
        System.out.println("Hello, " + name);
    }

    @SmsQuery("hello {name}")
    public void count(String name) {
        System.out.println(name.length() + " letters");
    }

    public static void main(String[] args) {
        SmsDispatcher dispatcher = new SmsDispatcher();
        dispatcher.register(new Example());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String message = in.nextLine();
            if (!dispatcher.dispatch(message)) {
                System.out.println("unhandled: " + message);
            }
        }
    }

}
