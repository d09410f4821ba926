package com.obraren.tool.statistics.internal.crashreport;

/** How the crash reporter tells the user of a report: not at all, with a toast, or with a notification. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
