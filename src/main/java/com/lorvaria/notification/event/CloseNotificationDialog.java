package com.lorvaria.notification.event;

/** Posted on EventBus when the in-app weather pop-up closes, so the next queued message can show. */
public class CloseNotificationDialog {
}
