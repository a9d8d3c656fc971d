package com.bugsnag.android;

/**
 * Stand-in for Bugsnag's ANR plugin, an error-reporting service that is not rebuilt here: a(plugin)
 * starts its ANR reporting, which here only marks it started.
 */
public class AnrPlugin {
    public boolean started;

    public static void a(AnrPlugin plugin) {
        plugin.started = true;
    }
}
