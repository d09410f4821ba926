// Stand-in for Xiaomi MiPush's thrift message-type enum (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public enum a_2 {Registration, UnRegistration, Subscription, UnSubscription, SendMessage, AckMessage, SetConfig, ReportFeedback, Notification, Command}
