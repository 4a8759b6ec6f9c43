/*
 * Tests BracketMirrorKt.mirror. Outside an escape it swaps each square or curly bracket for its
 * partner and leaves parentheses alone, after trimming. A bracket followed by a backslash comes
 * out as that backslash and then the unchanged bracket, as in "x}[\y" becoming "x{\[y".
 */
package com.calnodor.brackets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BracketMirrorTest {
    @Test
    public void mirrorsSquareAndCurlyBracketsAndTrims() {
        assertEquals("]a{b}[", BracketMirrorKt.mirror("  [a}b{]  "));
        assertEquals("(x) ]1[", BracketMirrorKt.mirror("(x) [1]"));
        assertEquals("", BracketMirrorKt.mirror("   "));
    }

    @Test
    public void keepsEscapedBracketsAsTheyStand() {
        assertEquals("\\[", BracketMirrorKt.mirror("[\\"));
        assertEquals("\\}x", BracketMirrorKt.mirror("}\\x"));
    }

    // A bracket right before an escaped one mirrors as usual; the escaped one is handled once.
    @Test
    public void mirrorsTheBracketBeforeAnEscapedOne() {
        assertEquals("x{\\[y", BracketMirrorKt.mirror("x}[\\y"));
        assertEquals("[\\[z", BracketMirrorKt.mirror("][\\z"));
    }
}
