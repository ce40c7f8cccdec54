// The start (stubs/host): `mvn -q test-compile exec:java` starts the backend replacement and the
// app under Robolectric, prints the screen, then reads commands from standard input until its end
// or `quit`. Its name does not end in Test, so Surefire leaves it alone.
package com.fenlarix.qz.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    private static final String HELP = "commands: screen | click <id or text> [position] | type <id> <text> | item <id> <position>"
            + " | scroll <id> | back | start <activity> [name=value ...] | shot <file.png> | pick <file> | link <url> | page <handler or -> [data]"
            + " | launch | quit";

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Driver driver = Driver.start();
        System.out.print(driver.screen());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            String[] words = line.split(" ", 3);
            String arg = words.length > 1 ? words[1] : null;
            String rest = words.length > 2 ? words[2] : null;
            try {
                switch (words[0]) {
                    case "screen":
                        System.out.print(driver.screen());
                        break;
                    case "click":
                        // a last word that is a number is the position among views of that id or text
                        String target = line.substring(6).trim();
                        int space = target.lastIndexOf(' ');
                        if (space > 0 && target.substring(space + 1).matches("\\d+")) {
                            System.out.print(driver.click(target.substring(0, space), Integer.parseInt(target.substring(space + 1))));
                        } else {
                            System.out.print(driver.click(target));
                        }
                        break;
                    case "type":
                        System.out.print(driver.type(arg, rest == null ? "" : rest));
                        break;
                    case "item":
                        System.out.print(driver.item(arg, Integer.parseInt(rest)));
                        break;
                    case "scroll":
                        System.out.print(driver.scroll(arg));
                        break;
                    case "back":
                        System.out.print(driver.back());
                        break;
                    case "start":
                        System.out.print(driver.startActivity(arg, rest == null ? new String[0] : rest.trim().split("\\s+")));
                        break;
                    case "shot":
                        System.out.print(driver.shot(arg));
                        break;
                    case "pick":
                        System.out.print(driver.pick(line.substring(5).trim()));
                        break;
                    case "link":
                        System.out.print(driver.link(arg));
                        break;
                    case "page":
                        System.out.print(driver.page(arg, rest));
                        break;
                    case "launch":
                        System.out.print(driver.launch());
                        break;
                    default:
                        System.out.println(HELP);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace();
            }
        }
    }
}
