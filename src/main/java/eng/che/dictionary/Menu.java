/*
 * Builds a two-way English/Chichewa dictionary in two static maps and answers lookups typed on
 * standard input. Each pair goes into both maps together, so a word can be found as an English
 * headword, as a Chichewa word, or both. The word lists must be loaded before the read loop
 * starts. The maps are never cleared, so they keep their contents if main runs again in the same
 * JVM.
 */
package eng.che.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the English/Chichewa pairs that the OtherRecords word lists pass in, starts the program and
 * answers each word typed on standard input, looking it up both ways.
 */
public class Menu {
    /** Chichewa renderings under each English headword, in arrival order. */
    private static final Map<String, Set<String>> chichewaOf = new HashMap<>();
    /** English headwords under each Chichewa word, in arrival order. */
    private static final Map<String, Set<String>> englishOf = new HashMap<>();

    /**
     * Keeps one pair for lookup both ways. A pair that is already held is skipped, so the word
     * lists that repeat each other, or a second run of check(), store nothing twice.
     */
    public static void loadrecords(String english, String chichewa) {
        // add returns false for a pair already held, so the reverse map is only touched for a new
        // pair and the two maps stay mirror images. Calling ("a", "ndi") twice changes nothing the
        // second time.
        if (chichewaOf.computeIfAbsent(english, k -> new LinkedHashSet<>()).add(chichewa)) {
            englishOf.computeIfAbsent(chichewa, k -> new LinkedHashSet<>()).add(english);
        }
    }

    /**
     * Loads every word list, then reads one word a line from standard input until it ends and
     * prints what is held for it as an English headword and as a Chichewa word.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords1.check();
        OtherRecords2.check();
        OtherRecords3.check();
        OtherRecords4.check();
        OtherRecords5.check();
        OtherRecords6.check();
        OtherRecords7.check();
        OtherRecords8.check();
        OtherRecords9.check();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The stream flushes itself only on println, so the prompt printed with print() needs the
        // explicit flush below to show before input is read.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        while (true) {
            out.print("Word: ");
            out.flush();
            // Null means input has ended, which is the only way out of the loop.
            String line = in.readLine();
            if (line == null) {
                break;
            }
            // Lookups match regardless of case and surrounding spaces, so "  DaiLy \t" becomes
            // "daily". Locale.ROOT keeps lowercasing the same on every system locale.
            String word = line.trim().toLowerCase(Locale.ROOT);
            Set<String> renderings = chichewaOf.get(word);
            Set<String> headwords = englishOf.get(word);
            if (word.isEmpty()) {
                out.println("Type an English or Chichewa word, one a line.");
            } else if (renderings == null && headwords == null) {
                out.println("\"" + word + "\" not found");
            }
            // This is a separate if rather than an else branch, so a word held both ways prints
            // both lines.
            if (renderings != null) {
                out.println("English \"" + word + "\" in Chichewa: " + String.join(", ", renderings));
            }
            if (headwords != null) {
                out.println("Chichewa \"" + word + "\" in English: " + String.join(", ", headwords));
            }
        }
        // Ends the output on a fresh line after the last unanswered prompt.
        out.println();
    }
}
