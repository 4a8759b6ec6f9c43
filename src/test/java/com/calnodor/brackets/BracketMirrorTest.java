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
}
