package com.cmcm.cmgame.report;

/** Stand-in for com.cmcm.cmgame.report.do_ of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: its obfuscated name and the nested event type callers hand on. */
public class do_ {
    /** A game-start report event handed to the game page. */
    public static class do__2 {
    }
}
