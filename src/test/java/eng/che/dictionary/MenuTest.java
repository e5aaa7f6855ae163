/*
 * Drives Menu.main as a whole program by swapping System.in and System.out, feeding typed lines
 * and capturing everything printed. Each check looks for one complete output line in the captured
 * text. Because Menu's maps are static, later runs in the same JVM reuse the pairs already loaded,
 * and their output depends on loadrecords skipping pairs it already holds.
 */
package eng.che.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MenuTest {
    /** Runs the program on the typed lines and returns what it prints. */
    private static String run(String typed) throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Both sides use UTF-8 to match Menu's own reader and writer, so non-ASCII letters such as
        // ŵ and é survive the round trip.
        System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void englishWordShowsAllItsRenderings() throws Exception {
        // The expected order is the order in which the pairs arrived, as kept by LinkedHashSet.
        assertTrue(run("daily\n").contains(
                "English \"daily\" in Chichewa: tsiku lililonse, tsiku ndi tsiku, wamba\n"));
    }

    @Test
    public void chichewaWordShowsAllItsHeadwords() throws Exception {
        assertTrue(run("kuti\n").contains("Chichewa \"kuti\" in English: about, against, around, at, in,"
                + " into, on, to, upon, by, for, of, onto, or so, per, that, versus\n"));
    }

    @Test
    public void pairRepeatedAcrossWordListsIsShownOnce() throws Exception {
        assertTrue(run("a\n").contains("English \"a\" in Chichewa: mmodzi, ndi\n"));
    }

    @Test
    public void renderingsCarryNoStrayComma() throws Exception {
        String printed = run("eventually\nmwachibadwa\n");
        assertTrue(printed.contains("English \"eventually\" in Chichewa: m'kupita, pamapeto pake, pomaliza pake\n"));
        assertTrue(printed.contains("Chichewa \"mwachibadwa\" in English: instinct, naturally, of course\n"));
    }

    @Test
    public void wordHeldBothWaysShowsBoth() throws Exception {
        String printed = run("pa\n");
        assertTrue(printed.contains("English \"pa\" in Chichewa: abambo, bambo\n"));
        // Only the start of this list is checked; the trailing comma shows that more headwords
        // follow.
        assertTrue(printed.contains("Chichewa \"pa\" in English: against, at, by,"));
    }

    @Test
    public void typedNonAsciiWordsAreFound() throws Exception {
        String printed = run("chiŵerengero\nrésumé\n");
        assertTrue(printed.contains("Chichewa \"chiŵerengero\" in English: relation, proportion, ratio\n"));
        assertTrue(printed.contains("English \"résumé\" in Chichewa: pitilizani\n"));
    }

    @Test
    public void capitalsAndSurroundingSpacesStillMatch() throws Exception {
        // Runs main twice. Equal output requires the second load to add nothing and the lookup to
        // trim and lowercase the input.
        assertEquals(run("daily\n"), run("  DaiLy \t\n"));
    }

    @Test
    public void unknownWordAndBlankLineGetTheirMessages() throws Exception {
        // The second line holds only spaces, which trim to an empty word and produce the hint
        // instead of "not found".
        String printed = run("zzzz\n   \n");
        assertTrue(printed.contains("\"zzzz\" not found\n"));
        assertTrue(printed.contains("Type an English or Chichewa word, one a line.\n"));
    }
}
