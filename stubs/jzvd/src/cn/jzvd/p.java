/*
 * Stand-in for the JiaoZi video player (cn.jzvd; the served AAR can't fit the app's obfuscated
 * calls): keeps which player is the current one, i.e. the one that was last started and not released
 * since. b() returns it, or null.
 */
package cn.jzvd;

public class p {

    private static Jzvd current;

    private p() {
    }

    /** The current player, or null. */
    public static Jzvd b() {
        return current;
    }

    static void a(Jzvd player) {
        current = player;
    }
}
